package org.solrono.doc.panel;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * A combo box of a fixed preferred width.
 */
public class StandardComboBox extends JComboBox {
    protected int width;

    public StandardComboBox(int aWidth) {
        width = aWidth;
    }

    public Dimension getPreferredSize() {
        return new Dimension(width, super.getPreferredSize().height);
    }
}
