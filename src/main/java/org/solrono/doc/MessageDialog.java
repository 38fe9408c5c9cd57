/*
 * Shows a modal information box titled "Message" with no parent window.
 */
package org.solrono.doc;

import javax.swing.JOptionPane;

/**
 * Modal message box.
 */
public class MessageDialog {
    public static void showMessage(String message) {
        JOptionPane.showMessageDialog(null, message, "Message", JOptionPane.INFORMATION_MESSAGE);
    }
}
