import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.solrono.doc.ErrorDialog;
import org.solrono.doc.StandardDialog;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    EntryDialog
//  Purpose  This class is the dialog window for making a new entry or editing one
//
//////////////////////////////////////////////////////////////////////////////////////

public class EntryDialog extends StandardDialog
                         implements ItemListener

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  public static StringVector entryNameList = new StringVector();  // Registered types

  protected Entry entry;                  // Entry being edited, null for a new one
  protected JComboBox typeChoice;         // Type of the entry
  protected EntryPanel panel;             // Panel of the chosen type
  protected JButton okButn, cancelButn;   // "OK" and "Cancel" button

  ////////////////////////////////////////////////////////////////////////////////////
  //  EntryDialog  Creates the dialog; a null entry makes a new one

  public EntryDialog(KeeperWindow aWindow, Entry aEntry)

  {
    super(300, 400, aWindow, aEntry == null ? "New Entry" : "Edit Entry", true);

    // StandardDialog's constructor has run setupInterface before these fields were set.
    entry = aEntry;
    EntryPanel.docWindow = aWindow;
    setupInterface(aEntry == null ? entryNameList.getString(0) : aEntry.getClass().getName());

    pack();
    setLocationRelativeTo(aWindow);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Type choice, the panel of the type, then the buttons

  protected void setupInterface(String typeName)

  {
    c.gridwidth = 1;
    createLabel("Type:");

    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    typeChoice = createComboBox(entryNameList.toArray());
    typeChoice.setSelectedItem(typeName);
    typeChoice.addItemListener(this);

    // The panel is always the third component of the content pane.
    c.fill = GridBagConstraints.BOTH;
    c.weighty = 1.0;
    showPanel(typeName);

    c.weightx = c.weighty = 0.0;
    c.anchor = GridBagConstraints.SOUTHWEST;
    c.gridwidth = GridBagConstraints.RELATIVE;

    cancelButn = createButton("Cancel");

    c.weightx = 1.0;
    c.anchor = GridBagConstraints.SOUTHEAST;
    c.gridwidth = GridBagConstraints.REMAINDER;

    okButn = createButton("  OK  ");
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  showPanel  Puts the panel of the type in place of the current one

  protected void showPanel(String typeName)

  {
    EntryPanel newPanel = createPanel(typeName);

    if (newPanel == null) return;
    if (entry != null) newPanel.setEntry(entry);

    GridBagConstraints constraints = c;

    if (panel != null)
    {
      constraints = gridBag.getConstraints(panel);
      getContentPane().remove(panel);
    }

    panel = newPanel;
    getContentPane().add(panel, constraints, 2);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  createPanel  Builds the panel of a type: its own N + "Panel" class, else that of
  //               the type it overrides, building an N

  protected EntryPanel createPanel(String typeName)

  {
    // The applet has no plug-in loader.
    ClassLoader loader = BookKeeper.loader != null ? BookKeeper.loader : getClass().getClassLoader();

    try
    {
      try
      {
        return (EntryPanel) Class.forName(typeName + "Panel", true, loader)
          .getConstructor().newInstance();
      }
      catch (ClassNotFoundException exception)
      {
        String overrides = ((Entry) BookKeeper.loader.loadPlugin(typeName)).overrides;

        return (EntryPanel) Class.forName(overrides + "Panel", true, loader)
          .getConstructor(int.class, int.class, String.class).newInstance(300, 330, typeName);
      }
    }
    catch (Exception exception)
    {
      ErrorDialog.showError(exception, "No panel for the entry type " + typeName + ".");
      return null;
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  itemStateChanged  Shows the panel of the chosen type

  public void itemStateChanged(ItemEvent e)

  {
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      showPanel((String) typeChoice.getSelectedItem());
      pack();
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  actionPerformed  Methods that takes care of pressing specific buttons

  public void actionPerformed(ActionEvent e)

  {
    if (e.getSource() == okButn)
    {
      Entry newEntry = panel.getEntry();

      if (newEntry != null)
      {
        if (entry == null) ((KeeperWindow) parent).addEntry(newEntry);
        else ((KeeperWindow) parent).replaceEntry(entry, newEntry);
      }

      dispose();
    }
    else if (e.getSource() == cancelButn)
    {
      dispose();
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  addEntryName  Registers a type once

  public static void addEntryName(String name)

  {
    if (!entryNameList.contains(name)) entryNameList.add(name);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  removeEntryName  Unregisters a type (null removes nothing)

  public static void removeEntryName(String name)

  {
    entryNameList.remove(name);
  }
}
