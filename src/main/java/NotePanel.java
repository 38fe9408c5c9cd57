import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    NotePanel
//  Purpose  This class is responsible for getting the input for a note
//
//////////////////////////////////////////////////////////////////////////////////////

public class NotePanel extends EntryPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  // Entry fields (a note has no author)

  protected JComboBox sourceChoice;   // "No Source", then the window's entries
  protected JTextArea messageArea;
  protected PagesPanel pages;

  ////////////////////////////////////////////////////////////////////////////////////
  //  NotePanel  Creates this class

  public NotePanel()
  {
    super();
    entryClassName = "Note";
    fitInterface();
  }

  public NotePanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight, aEntryClassName);
    fitInterface();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  fitInterface  Keeps the source choice at the panel's width however long the
  //                entries are, and gives the message room (also in EndnotePanel)

  protected void fitInterface()

  {
    Dimension size = new Dimension(minSize.width - 4, sourceChoice.getPreferredSize().height);

    sourceChoice.setPreferredSize(size);
    sourceChoice.setMinimumSize(size);
    messageArea.setRows(6);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates appropriate interface for Note instance

  protected void setupInterface()

  {
    setupConstraints();

    // Entry i of the window is choice i + 1; notes show as "-", which counts as no source.

    createLabel("Source:");
    sourceChoice = new JComboBox();
    sourceChoice.addItem("No Source");

    if (docWindow != null)
    for (int i = 0; i < docWindow.entries.size(); i++)
    {
      Entry theEntry = docWindow.entries.getEntry(i);

      sourceChoice.addItem(Entry.formatHierarchy(theEntry.display(), theEntry));
    }

    gridBag.setConstraints(sourceChoice, c);
    this.add(sourceChoice);

    createLabel("Title:");
    title = createTextField(0);

    createLabel("Message:");
    messageArea = new JTextArea();
    messageArea.setLineWrap(true);
    messageArea.setWrapStyleWord(true);

    JScrollPane scrollPane = new JScrollPane(messageArea,
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    c.insets = new Insets(0, 2, 2, 2);
    c.fill = GridBagConstraints.BOTH;
    c.weighty = 1.0;
    gridBag.setConstraints(scrollPane, c);
    this.add(scrollPane);
    c.weighty = 0.0;

    pages = new PagesPanel(minSize.width - 4, 25);
    addPanel(pages);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setEntry  Resets each interface component's value

  public void setEntry(Entry aEntry)

  {
    super.setEntry(aEntry);

    if (aEntry instanceof Note)
    {
      sourceChoice.setSelectedIndex(((Note) aEntry).source + 1);
      messageArea.setText(((Note) aEntry).message);
      pages.setPages(((Note) aEntry).pages);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public Entry getEntry()

  {
    int sourceIndex = 0;

    if (!"-".equals(sourceChoice.getSelectedItem()))
      sourceIndex = sourceChoice.getSelectedIndex();

    // Return appropriate instance

    if (entryClassName.compareTo("Note") != 0)
    {
      // Types must match the plugin constructor's parameters by position.
      Class[] argsClass = {String.class, int.class, String.class, String.class};
      Object[] args = {title.getText(), sourceIndex - 1, messageArea.getText(), pages.getPages()};

      return (Entry) BookKeeper.loader.loadPlugin(entryClassName, argsClass, args);
    }

    return new Note(title.getText(), sourceIndex - 1, messageArea.getText(), pages.getPages());
  }
}
