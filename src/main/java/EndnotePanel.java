import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    EndnotePanel
//  Purpose  This class is responsible for getting the input for an endnote
//
//////////////////////////////////////////////////////////////////////////////////////

public class EndnotePanel extends NotePanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Brief description of other instance variables are located in base classes

  ////////////////////////////////////////////////////////////////////////////////////
  //  EndnotePanel  Creates this class

  public EndnotePanel()
  {
    super();
    // Set after super() so getEntry builds an Endnote directly instead of going through the plugin
    // loader.
    entryClassName = "Endnote";
  }

  public EndnotePanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight, aEntryClassName);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates appropriate interface for Endnote instance

  protected void setupInterface()

  {
    setupConstraints();

    // Add source choice choices

    createLabel("Source:");

    sourceChoice = new JComboBox();
    sourceChoice.addItem("No Source");

    // With no docWindow the list holds only "No Source". Otherwise entry i sits at combo index i +
    // 1, because "No Source" takes index 0.
    if (docWindow != null)
    for (int i = 0; i < docWindow.entries.size(); i++)
    {
      Entry theEntry = docWindow.entries.getEntry(i);

      sourceChoice.addItem(Entry.formatHierarchy(theEntry.display(), theEntry));
    }

    gridBag.setConstraints(sourceChoice, c);
    this.add(sourceChoice);

    // Add subject textfield

    createLabel("Title:");
    title = createTextField(0);

    // Add message TextArea

    createLabel("Message:");

    messageArea = new JTextArea();
    messageArea.setLineWrap(true);
    messageArea.setWrapStyleWord(true);

    // These settings stay in c for later components. The pages panel below resets only the insets,
    // so it also gets BOTH fill and weights of 1.0.
    c.insets = new Insets(0, 2, 2, 2);
    c.fill = GridBagConstraints.BOTH;
    c.weightx = c.weighty = 1.0;

    JScrollPane scrollPane = new JScrollPane(messageArea,
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    gridBag.setConstraints(scrollPane, c);
    this.add(scrollPane);

    // Add pages panel

    pages = new PagesPanel(minSize.width - 4, 25);

    c.insets = new Insets(0, 0, 0, 0);
    gridBag.setConstraints(pages, c);
    this.add(pages);

    createSpacerPanel(minSize.width - 4, 1);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public Entry getEntry()

  {
    int sourceIndex = 0;

    if (sourceChoice.getSelectedItem() != "-")
      sourceIndex = sourceChoice.getSelectedIndex();

    // Return appropriate instance

    if (entryClassName.compareTo("Endnote") != 0)
    {
      // Types must match the plugin constructor's parameters in order: String title, int source,
      // String message, String pages.
      Class[] argsClass = {
        String.class,
        int.class,
        String.class,
        String.class
      };

      // Index 0 ("No Source") becomes -1, and combo index i + 1 becomes entry index i.
      Object[] args = {
        title.getText(),
        sourceIndex - 1,
        messageArea.getText(),
        pages.getPages()
      };

      return (Entry) BookKeeper.loader.loadPlugin(entryClassName, argsClass, args);
    }

    return new Endnote(title.getText(),
      sourceIndex - 1, // Source choices - 1 = the index in entries
      messageArea.getText(),
      pages.getPages());
  }
}
