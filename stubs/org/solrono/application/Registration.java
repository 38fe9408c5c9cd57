package org.solrono.application;

/**
 * STAND-IN for the maker's registration check, which is not part of this
 * source. It refuses every name and code: no code registers the program.
 */
public class Registration {
    public static boolean check(String name, String code) {
        return false;
    }
}
