/*
 * A dialog that edits one KeeperSettings object in place. The constructor stores the object and
 * builds a grid of labelled combo boxes, check boxes and a text field, each preloaded from its
 * fields. Pressing OK copies every control's value back into that same object, hands it to the
 * parent window's setSettings, and closes. Cancel only closes, so the object keeps its old values.
 * Two check boxes enable or disable their dependent control through itemStateChanged. The
 * overridden createLabel and createComboBox set column span and horizontal weight in the shared
 * constraints before delegating, so each row gets a narrow label followed by a stretched combo
 * box.
 */
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.solrono.doc.DocWindow;
import org.solrono.doc.StandardDialog;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    KeeperSettingsDialog
//  Purpose  This class is the dialog window for the settings of a document window
//
//////////////////////////////////////////////////////////////////////////////////////

public class KeeperSettingsDialog extends StandardDialog
                                          implements ItemListener

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  protected KeeperSettings settings;          // Settings being edited
  protected JButton okButn, cancelButn;      // "OK" and "Cancel" button

  protected JCheckBox    sortAutoBox;
  protected JComboBox    sortMethodComboBox;
  protected JComboBox    styleJComboBox;    // Style of footnote
  protected JComboBox    exportJComboBox;   // Export entries
  protected JCheckBox    columnWidthBox;    // Set column width
  protected JTextField   columnWidthField;  // Column field when set

  protected JComboBox    titleStyleJComboBox; // Title style
  protected JComboBox    dateStyleJComboBox;  // Date style

  protected JComboBox    fontJComboBox;      // List of fonts
  protected JComboBox    fontSizeJComboBox;  // List of font sizes

  ////////////////////////////////////////////////////////////////////////////////////
  //  KeeperSettingsDialog  Constructor that saves parent to set back user's choice

  public KeeperSettingsDialog(KeeperSettings aSettings, KeeperWindow aParent, String title, boolean modal)

  {
    super(500, 250, aParent, title, modal);

    // The field must be assigned before setupInterface, because setupInterface reads settings
    // directly as well as through its parameter.
    settings = aSettings;
    setupInterface(settings);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates user interface for editing the settings

  protected void setupInterface(KeeperSettings aSettings)

  {
    c.anchor = GridBagConstraints.WEST;
    c.gridwidth = 1;

    sortAutoBox = createCheckBox("Auto sort entries by:", aSettings.sortAuto);
    sortAutoBox.addItemListener(this);

    sortMethodComboBox = createComboBox(new String[] {"author", "title"});
    sortMethodComboBox.setSelectedItem(settings.sortMethod);
    // Starts disabled unless auto sort is on; itemStateChanged keeps it in step with the check box
    // afterwards.
    sortMethodComboBox.setEnabled(aSettings.sortAuto);

    createLabel("Export:");

    exportJComboBox = createComboBox();
    // "All" comes first, then one item per entry name with " entries only" appended;
    // settings.export must equal one of these strings exactly to be selected.
    exportJComboBox.addItem("All");

    for (int i = 0; i < EntryDialog.entryNameList.size(); i++)
      exportJComboBox.addItem(EntryDialog.entryNameList.get(i)+" entries only");

    exportJComboBox.setSelectedItem(settings.export);

    createLabel("Entry style:");

    styleJComboBox = createComboBox();

    // Items come from the static style list that KeeperSettings.addStyle fills, so every dialog
    // shows the same styles.
    for (int i = 0; i < KeeperSettings.styleList.size(); i++)
      styleJComboBox.addItem(KeeperSettings.styleList.get(i));

    styleJComboBox.setSelectedItem(settings.style);

    createLabel("Title style:");

    titleStyleJComboBox = createComboBox(new String[] {"underlined", "italicized"});
    // titleStyle is stored as an index, 0 for underlined and 1 for italicized; OK reads it back
    // with getSelectedIndex.
    titleStyleJComboBox.setSelectedIndex(settings.titleStyle);

    createLabel("Date style:");

    dateStyleJComboBox = createComboBox(new String[] {"mmm. dd yyyy", "mmmmmm dd yyyy"});
    dateStyleJComboBox.setSelectedItem(settings.dateStyle);

    createLabel("Font:");

    // Calls the superclass version directly, bypassing this class's override, so the constraints
    // left by createLabel (one column, no extra width) stay in place and the size combo below ends
    // the row.
    fontJComboBox = super.createComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    fontJComboBox.setFont(new Font("Dialog", Font.PLAIN, 9));
    fontJComboBox.setSelectedItem(settings.font);

    fontSizeJComboBox = createComboBox(new String[] {"9", "10", "12", "14", "18", "24", "36"});
    // The items are strings, so the int is converted first; a stored size not in the list, e.g.
    // 11, matches no item.
    fontSizeJComboBox.setSelectedItem(Integer.toString(settings.fontSize));

    c.gridwidth = 1;
    // The check box takes one column and the width field below ends the row.
    columnWidthBox = createCheckBox("Limit column width of TEXT export", aSettings.setColumnWidth);
    columnWidthBox.addItemListener(this);

    c.gridwidth = GridBagConstraints.REMAINDER;
    columnWidthField = createTextField(3);
    columnWidthField.setText(String.valueOf(aSettings.columnWidth));
    columnWidthField.setEnabled(aSettings.setColumnWidth);

    // Weighty 1.0 gives the button row the spare height, and the anchors push Cancel to the bottom
    // left and OK to the bottom right.
    c.anchor = GridBagConstraints.SOUTHWEST;
    c.weighty = 1.0;
    c.gridwidth = GridBagConstraints.RELATIVE;

    cancelButn = createButton("Cancel");

    c.anchor = GridBagConstraints.SOUTHEAST;
    c.gridwidth = GridBagConstraints.REMAINDER;

    okButn = createButton("  OK  ");
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  actionPerformed  Methods that takes care of pressing specific buttons

  public void actionPerformed(ActionEvent e)

  {
    // "OK" button

    if (e.getSource() == okButn)
    {
      // The assignments below change the settings object directly.
      settings.sortAuto               = sortAutoBox.isSelected();
      // The combo items are all strings, so the casts hold.
      settings.sortMethod             = (String) sortMethodComboBox.getSelectedItem();
      settings.style                  = (String) styleJComboBox.getSelectedItem();
      settings.export                 = (String) exportJComboBox.getSelectedItem();
      settings.titleStyle             = titleStyleJComboBox.getSelectedIndex();
      settings.dateStyle              = (String) dateStyleJComboBox.getSelectedItem();
      settings.setColumnWidth         = columnWidthBox.isSelected();
      // longFromField's result is narrowed to an int here.
      settings.columnWidth = (int)    longFromField(columnWidthField);
      settings.font                   = (String) fontJComboBox.getSelectedItem();
      // The fixed size items are all digit strings, e.g. "14" parses to 14.
      settings.fontSize = Integer.valueOf((String) fontSizeJComboBox.getSelectedItem()).intValue();

      ((DocWindow) parent).setSettings(settings); // Set contents in window
      dispose();                                  // Dispose of this dialog
    } // "Cancel" button

    else if (e.getSource() == cancelButn)
    {
      dispose();
    } // Perform action in base class

    else
    {
      // Any other source goes to StandardDialog's own handling.
      super.actionPerformed(e);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  itemStateChanged  Enables the fields that depend on the check boxes

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == columnWidthBox)
    {
      // Keeps the width field usable only while the limit is checked.
      columnWidthField.setEnabled(columnWidthBox.isSelected());
    } else if (e.getSource() == sortAutoBox) {
      sortMethodComboBox.setEnabled(sortAutoBox.isSelected());
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  createLabel  Modifies creation of labels so that they take a single column

  protected JLabel createLabel(String name)

  {
    // Labels share a row with their control, so they take one cell and no extra width.
    c.gridwidth = 1;
    c.weightx = 0.0;

    return super.createLabel(name);
  }

  public JComboBox createComboBox()
  {
    // Ends the row and takes the extra width, so the combo stretches beside its label.
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;

    return super.createComboBox();
  }

  public JComboBox createComboBox(Object[] items)
  {
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;

    return super.createComboBox(items);
  }
}
