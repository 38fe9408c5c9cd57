/*
 * Base Swing panel that stacks child components in one GridBagLayout, with every create or add
 * method changing a single shared GridBagConstraints object before registering its component.
 * Settings left on that object carry over to each later component until some method overwrites
 * them, so the order of calls decides the final layout. setupInterface or setupConstraints must
 * run before any create method, because gridBag and c stay null until then. Helpers also read int
 * and double values from text fields and fall back to zero.
 */
package org.solrono.doc.panel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.solrono.application.Application;
import org.solrono.doc.ErrorDialog;

public class StandardPanel extends JPanel {
    // size variables
    protected Dimension minSize;
    
    // layout
    protected GridBagLayout gridBag;
    /**
     * Shared and changed cumulatively; gridwidth stays REMAINDER in every method here, so each
     * component ends its row and components stack vertically.
     */
    protected GridBagConstraints c;

    /**
     * Leaves minSize null, so getMinimumSize reports 0x0 and the two-argument createTextField
     * cannot be used; callers must pass a preferred width instead.
     */
    public StandardPanel() { }

    public StandardPanel(int aWidth, int aHeight) {
        minSize = new Dimension(aWidth, aHeight);
    }

    protected void setupInterface() {
        setupConstraints();
    }

    protected void setupConstraints() {
        gridBag = new GridBagLayout();
        c = new GridBagConstraints();

        setLayout(gridBag);

        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
    }

    /**
     * Sets weighty to 1.0 and fill to BOTH, and both stay on c; later components keep weighty 1.0
     * until createSpacerPanel sets it again.
     */
    public void addToCenter(Component comp) {
        // Constraints used for layout
        c.anchor = GridBagConstraints.CENTER;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.weightx = c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;

        gridBag.setConstraints(comp, c);
        add(comp);
    }

    public JLabel createLabel(String name) {
        JLabel aLabel = new JLabel(name);

        // Constraints used for layout
        c.insets = new Insets(0,1,0,0);
        // Keeps labels from taking extra width; the 0.0 stays for later components until a
        // zero-column text field, addToCenter or createSpacerPanel restores 1.0.
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;

        gridBag.setConstraints(aLabel, c);
        add(aLabel);

        return aLabel;	
    }

    /**
     * Unlike the other overload this leaves weightx unchanged, so the label uses whatever weight
     * the previous call left.
     */
    public JLabel createLabel(String name, Font aFont) {
        JLabel aLabel = new JLabel(name);
        aLabel.setFont(aFont);

        // Constraints used for layout
        c.insets = new Insets(2,0,0,0);
        c.fill = GridBagConstraints.NONE;

        gridBag.setConstraints(aLabel, c);
        add(aLabel);

        return aLabel;	
    }

    public JCheckBox createCheckBox(String name, boolean checked) {
        JCheckBox aBox = new JCheckBox(name, checked);

        // Constraints used for layout
        c.fill = GridBagConstraints.NONE;

        gridBag.setConstraints(aBox, c);
        add(aBox);

        return aBox;
    }

    protected JTextField createTextField(String text, int columns) {
        // Preferred width is the panel's minimum width less 4, so a panel built as 200 wide gives
        // fields 196 wide.
        return createTextField(text, columns, minSize.width - 4);
    }
    
    protected JTextField createTextField(String text, int columns,
                                         int prefWidth) {
        JTextField aField = new StandardTextField(text, columns, prefWidth);

        // Constraints used for layout
        c.insets = new Insets(0,2,2,2);
        // Zero columns makes the field stretch across the row; any other count keeps its natural
        // width, though weightx keeps its previous value.
        if(columns == 0) {
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;		
        } else {
            c.fill = GridBagConstraints.NONE;
        }

        gridBag.setConstraints(aField, c);
        add(aField);

        return aField;
    }

    protected JTextField createTextField(int columns) {
        return createTextField("", columns);
    }

    /**
     * No constraint is changed, so the combo box takes insets, fill and weights from whichever
     * create call ran last.
     */
    public JComboBox createComboBox() {
        JComboBox aChoice = new JComboBox();

        gridBag.setConstraints(aChoice, c);
        add(aChoice);

        return aChoice;
    }

    public JComboBox createComboBox(Object [] items) {
        JComboBox aChoice = new JComboBox(items);

        gridBag.setConstraints(aChoice, c);
        add(aChoice);

        return aChoice;
    }

    public JComboBox createComboBox(Vector items) {
        JComboBox aChoice = new JComboBox(items);

        gridBag.setConstraints(aChoice, c);
        add(aChoice);

        return aChoice;
    }

    protected JButton createButton(String name) {
        JButton aButn = new JButton(name);

        // Constraints used for layout
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(1,1,0,0);

        gridBag.setConstraints(aButn,c);
        add(aButn);

        return aButn;
    }

    /**
     * The toolkit resolves both URLs to images, which become the normal and pressed icons of the
     * overload below.
     */
    public JButton createButton(String name, URL imgURL, URL pImgURL) {
        return
            createButton(name,
                         Toolkit.getDefaultToolkit().getImage(imgURL),
                         Toolkit.getDefaultToolkit().getImage(pImgURL));
    }

    public JButton createButton(String name, Image img) {
        return createButton(name, img, null);
    }

    /**
     * A null pImg gives a button with no pressed icon; the border is not painted, so only the
     * image shows.
     */
    public JButton createButton(String name, Image img, Image pImg) {
        ImageIcon butnImageIcon  = new ImageIcon(img,name);
        ImageIcon pButnImageIcon = null;

        if(pImg != null)
            pButnImageIcon = new ImageIcon(pImg,name);

        JButton aButn;
        if (butnImageIcon != null) {
            aButn = new JButton(butnImageIcon);

            if(pButnImageIcon != null)
                aButn.setPressedIcon(pButnImageIcon);

            aButn.setBorderPainted(false);
        } else {
            aButn = new JButton(name);
        }

        gridBag.setConstraints(aButn, c);
        add(aButn);

        return aButn;
    }

    /**
     * Shows an error dialog and returns null when the resource is missing, so callers must check
     * the result before use.
     */
    protected static ImageIcon createImageIcon(String path,
                                               String description) {
        // Paths resolve relative to the Application class.
        URL imgURL = Application.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL, description);
        } else {
            ErrorDialog.showError("Couldn't find image file: " + path);
            return null;
        }
    }

    protected SpacerPanel createSpacerPanel(int aWidth, int aHeight) {
        SpacerPanel aPanel = new SpacerPanel(aWidth, aHeight);

        c.gridwidth = GridBagConstraints.REMAINDER;
        // Gridheight REMAINDER makes the spacer fill the remaining rows, and weighty 1.0 lets it
        // absorb spare vertical space.
        c.gridheight = GridBagConstraints.REMAINDER;
        c.weightx = c.weighty = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;

        gridBag.setConstraints(aPanel, c);
        add(aPanel);

        return aPanel;
    }

    public synchronized Dimension getMinimumSize() {
        if (minSize == null) {
            return new Dimension(0,0);
        } else {
            // Returns the stored Dimension itself, so a caller that changes it also changes this
            // panel's minimum size.
            return minSize;
        }
    }

    protected int intFromField(JTextField field) {
        int value;

        try {
            // Any parse failure yields 0: "12" gives 12, while "", "abc", "3.5" or a value beyond
            // the int range give 0.
            value = Integer.valueOf(field.getText()).intValue();
        } catch(Exception e) {
            value = 0;
        }

        return value;
    }

    protected double doubleFromField(JTextField field) {
        double value;

        try {
            // Double.valueOf accepts forms such as "1e3", giving 1000.0; text that cannot be
            // parsed gives 0.0.
            value = Double.valueOf(field.getText()).doubleValue();
        } catch(Exception e) {
            value = 0.0;
        }

        return value;
    }
}
