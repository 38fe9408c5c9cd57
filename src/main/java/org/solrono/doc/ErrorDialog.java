package org.solrono.doc;

import javax.swing.JOptionPane;

/**
 * Modal error message box.
 */
public class ErrorDialog {
    public static void showError(String message) {
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows the message followed by the exception's own text.
     */
    public static void showError(Exception e, String message) {
        showError(message + "\n" + e);
    }
}
