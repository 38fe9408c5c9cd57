package org.solrono.doc.panel;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * An empty panel that takes up room in a layout.
 */
public class SpacerPanel extends JPanel {
    public SpacerPanel(int aWidth, int aHeight) {
        setPreferredSize(new Dimension(aWidth, aHeight));
        setMinimumSize(new Dimension(aWidth, aHeight));
    }
}
