package org.solrono.doc.panel;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * A text field whose preferred width is prefWidth when it has no column count.
 */
public class StandardTextField extends JTextField {
    protected int prefWidth;

    public StandardTextField(String text, int columns, int prefWidth) {
        super(text, columns);
        this.prefWidth = prefWidth;
    }

    public StandardTextField(int columns, int prefWidth) {
        this("", columns, prefWidth);
    }

    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if (getColumns() == 0) size.width = prefWidth;
        return size;
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
}
