import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.solrono.doc.panel.StandardPanel;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    EntryPanel
//  Purpose  This class is the base of the panels that get the input for an entry
//
//////////////////////////////////////////////////////////////////////////////////////

public abstract class EntryPanel extends StandardPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  protected AuthorPanel author;       // Authors (null in a note panel)
  protected JTextField title;         // Title
  protected String entryClassName;    // Name of the type getEntry builds

  /**
   * The window whose entries a note may cite. Set before a panel is built, because
   * setupInterface runs inside the constructors.
   */
  public static KeeperWindow docWindow;

  ////////////////////////////////////////////////////////////////////////////////////
  //  EntryPanel  Creates this class

  public EntryPanel()
  {
    super(300, 330);
    setupInterface();
  }

  public EntryPanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight);
    entryClassName = aEntryClassName;
    setupInterface();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupAuthorTitle  Starts the interface with the author and title fields

  protected void setupAuthorTitle()

  {
    setupConstraints();

    createLabel("Author:");
    author = new AuthorPanel(minSize.width - 4, 48);
    addPanel(author);

    createLabel("Title:");
    title = createTextField(0);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  addPanel  Adds a panel (authors, date, pages) across this panel

  protected void addPanel(JComponent aPanel)

  {
    c.insets = new Insets(0, 0, 0, 0);
    c.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(aPanel, c);
    this.add(aPanel);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setEntry  Resets the author and title to the entry's

  public void setEntry(Entry aEntry)

  {
    if (author != null) author.setAuthor(aEntry.authors);
    if (title != null) title.setText(aEntry.title);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public abstract Entry getEntry();
}
