/*
 * Builds dialogs whose components stack one per row in a GridBagLayout, each anchored top-left
 * with a two-pixel margin. The constructor prepares the layout and its single shared constraints
 * object, then calls setupInterface, where a subclass adds components through the create methods.
 * Only after that are the size set and the dialog placed relative to the parent. Every create
 * method sets fill before registering its component, because the shared constraints would
 * otherwise keep the value left by the previous call.
 */
package org.solrono.doc;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A dialog laid out with a GridBagLayout. Subclasses add their components in
 * setupInterface, which the constructor calls.
 */
public class StandardDialog extends JDialog implements ActionListener {
    protected Frame parent;
    protected Font defaultFont = new Font("Dialog", Font.PLAIN, 12);

    // layout
    protected GridBagLayout gridBag;
    /**
     * Shared by every create method; setConstraints takes a copy per component, so later changes
     * affect only components added afterwards.
     */
    protected GridBagConstraints c;

    public StandardDialog(int aWidth, int aHeight, Frame aParent, String title, boolean modal) {
        super(aParent, title, modal);
        parent = aParent;

        gridBag = new GridBagLayout();
        c = new GridBagConstraints();
        getContentPane().setLayout(gridBag);

        c.anchor = GridBagConstraints.NORTHWEST;
        // REMAINDER ends the row after each component, so components stack in the order they are
        // added.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(2, 2, 2, 2);

        // An overriding setupInterface runs before the subclass's own field initializers and
        // constructor body, so it can rely only on the fields set up above.
        setupInterface();

        setSize(aWidth, aHeight);
        setLocationRelativeTo(aParent);
    }

    protected void setupInterface() {
    }

    protected JLabel createLabel(String name) {
        JLabel aLabel = new JLabel(name);
        aLabel.setFont(defaultFont);
        c.fill = GridBagConstraints.NONE;

        gridBag.setConstraints(aLabel, c);
        getContentPane().add(aLabel);

        return aLabel;
    }

    protected JCheckBox createCheckBox(String name, boolean checked) {
        JCheckBox aBox = new JCheckBox(name, checked);
        aBox.setFont(defaultFont);
        c.fill = GridBagConstraints.NONE;

        gridBag.setConstraints(aBox, c);
        getContentPane().add(aBox);

        return aBox;
    }

    public JComboBox createComboBox() {
        return addComboBox(new JComboBox());
    }

    public JComboBox createComboBox(Object[] items) {
        return addComboBox(new JComboBox(items));
    }

    private JComboBox addComboBox(JComboBox aChoice) {
        // Only combo boxes stretch across the row; the other create methods reset fill to NONE.
        c.fill = GridBagConstraints.HORIZONTAL;

        gridBag.setConstraints(aChoice, c);
        getContentPane().add(aChoice);

        return aChoice;
    }

    protected JTextField createTextField(int columns) {
        JTextField aField = new JTextField(columns);
        c.fill = GridBagConstraints.NONE;

        gridBag.setConstraints(aField, c);
        getContentPane().add(aField);

        return aField;
    }

    /**
     * The button reports to this dialog's actionPerformed.
     */
    protected JButton createButton(String name) {
        JButton aButn = new JButton(name);
        aButn.addActionListener(this);
        c.fill = GridBagConstraints.NONE;

        gridBag.setConstraints(aButn, c);
        getContentPane().add(aButn);

        return aButn;
    }

    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Unparsable text gives 0.
     */
    protected long longFromField(JTextField field) {
        try {
            // Surrounding spaces are ignored, so " 42 " gives 42; "", "4x" or a number past the
            // long range reach the catch and give 0.
            return Long.parseLong(field.getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
