/*
 * A two-page entry form for a literary criticism record. setupInterface creates every input
 * component once and then adds only the first page's components. The Next or Prev button clears
 * the panel and rebuilds it with the other page, toggling first each time. Because the component
 * objects outlive each rebuild, typed values survive paging back and forth. setEntry fills the
 * page-specific fields from a LitCrit. getEntry reads them back and either builds a LitCrit or,
 * when entryClassName names another class, asks the plugin loader for that class, passing the same
 * ten arguments in the same order.
 */
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.solrono.doc.panel.SpacerPanel;
import org.solrono.doc.panel.StandardTextField;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    LitCritPanel
//  Purpose  This class is responsible for getting the input for a literary criticism
//           book
//
//////////////////////////////////////////////////////////////////////////////////////

public class LitCritPanel extends EntryPanel
                          implements ActionListener

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  // Entry fields

  protected JTextField critYear;
  protected JTextField series;
  protected AuthorPanel editor;
  protected JTextField volume;
  protected JTextField location;
  protected JTextField publisher;
  protected JTextField year;

  /**
   * Created in setupInterface and placed on the second page with no insets.
   */
  protected PagesPanel pages;
  /**
   * Holds whichever page button is currently shown; a new button is made on every page switch.
   */
  protected JButton switchButn;

  /**
   * True while the first page (author through volume) is displayed.
   */
  protected boolean first = true;       // First interface

  ////////////////////////////////////////////////////////////////////////////////////
  //  LitCritPanel  Creates this class

  public LitCritPanel()
  {
    super();
    // With the name "LitCrit", getEntry builds a LitCrit directly instead of going through the
    // plugin loader.
    entryClassName = "LitCrit";
  }

  public LitCritPanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight, aEntryClassName);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates appropriate interface for LitCrit instance

  protected void setupInterface()

  {
    // Create components

    author = new AuthorPanel(minSize.width - 4, 48);

    // A column count of 0 makes addTextField stretch the field across the row; critYear and year
    // use 4 and volume 2, so those keep a fixed width.
    title = new StandardTextField(0, minSize.width);
    critYear = new StandardTextField(4, minSize.width);
    series = new StandardTextField(0, minSize.width);
    editor = new AuthorPanel(minSize.width - 4, 48);
    volume = new StandardTextField(2, minSize.width);
    publisher = new StandardTextField(0, minSize.width);
    location = new StandardTextField(0, minSize.width);
    year = new StandardTextField(4, minSize.width);
    pages = new PagesPanel(minSize.width - 4, 25);

    // Start interface

    setupFirstInterface();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  addTextField  Adds a text field to this panel

  public void addTextField(JTextField field)

  {
    // Add entry

    c.insets = new Insets(0, 2, 2, 2);

    // For example, critYear has 4 columns and gets fill NONE, while title has 0 and fills
    // horizontally.
    if (field.getColumns() == 0) c.fill = GridBagConstraints.HORIZONTAL;
    else                         c.fill = GridBagConstraints.NONE;

    gridBag.setConstraints(field, c);
    this.add(field);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupFirstInterface  Entry fields for the interface

  public void setupFirstInterface()

  {
    // Restores the base constraints at the start of every rebuild.
    setupConstraints();

    // Add fields to interface

    createLabel("Author:");
    // The author panel spans the row with no insets, unlike the padded text fields.
    c.insets = new Insets(0, 0, 0, 0);
    c.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(author, c);
    this.add(author);

    createLabel("Title:");
    addTextField(title);
    createLabel("Year criticism published:");
    addTextField(critYear);
    createLabel("Series:");
    addTextField(series);
    createLabel("Volume:");
    addTextField(volume);

    // Add button

    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.SOUTHEAST;
    // The button sits at the bottom right and weighty 1.0 gives its row the spare height.
    c.weighty = 1.0;

    // The button registers this panel as its listener, and actionPerformed finds it by identity
    // with switchButn.
    switchButn = createButton("Next", getClass().getResource("Resources/nextButn.gif"), getClass().getResource("Resources/nextButnr.gif"));
    switchButn.addActionListener(this);

    // Restores horizontal fill and zero vertical weight so the spacer row does not also claim
    // spare height.
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weighty = 0.0;

    // Add spacer panel

    createSpacerPanel(minSize.width - 4, 1);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupLastInterface  Entry fields for the interface

  public void setupLastInterface()

  {
    setupConstraints();

    // Add fields to interface

    createLabel("Editor:");
    c.insets = new Insets(0, 0, 0, 0);
    c.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(editor, c);
    this.add(editor);

    createLabel("Publisher:");
    addTextField(publisher);
    createLabel("Location:");
    addTextField(location);
    createLabel("Year:");
    addTextField(year);

    // Clears the insets that addTextField set for the year field.
    c.insets = new Insets(0, 0, 0, 0);
    gridBag.setConstraints(pages, c);
    this.add(pages);

    // Add button

    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.SOUTHEAST;
    c.weighty = 1.0;

    switchButn = createButton("Prev", getClass().getResource("Resources/prevButn.gif"), getClass().getResource("Resources/prevButnr.gif"));
    switchButn.addActionListener(this);

    c.fill = GridBagConstraints.HORIZONTAL;
    c.weighty = 0.0;

    // Add spacer panel

    createSpacerPanel(minSize.width - 4, 1);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  createSpacerPanel  Adds spacer panel to manager

  protected SpacerPanel createSpacerPanel(int aWidth, int aHeight)

  {
    SpacerPanel aPanel = new SpacerPanel(aWidth, aHeight);

    // The spacer ends both the row and the column, so it closes the layout.
    c.gridwidth = c.gridheight = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;

    gridBag.setConstraints(aPanel, c);
    this.add(aPanel);

    return aPanel;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setEntry  Resets each interface component's value

  public void setEntry(Entry aEntry)

  {
    super.setEntry(aEntry);

    // Other entry types leave these fields as they were.
    if (aEntry instanceof LitCrit)
    {
      // Numeric fields are shown as text, so a zero value shows as "0".
      critYear.setText(String.valueOf(((LitCrit) aEntry).critYear));
      series.setText(((LitCrit) aEntry).series);
      editor.setAuthor(((LitCrit) aEntry).editor);
      volume.setText(String.valueOf(((LitCrit) aEntry).volume));
      location.setText(((LitCrit) aEntry).location);
      publisher.setText(((LitCrit) aEntry).publisher);
      year.setText(String.valueOf(((LitCrit) aEntry).year));
      pages.setPages(((LitCrit) aEntry).pages);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public Entry getEntry()

  {
    int entryCritYear = intFromField(critYear);
    int entryVolume   = intFromField(volume);
    int entryYear     = intFromField(year);

    // Return appropriate instance

    if (entryClassName.compareTo("LitCrit") != 0)
    {
      // These types must match, in order, a constructor of the plugin class; the int values are
      // boxed in the args array.
      Class[] argsClass = {
        NameVector.class,
        String.class,
        int.class,
        String.class,
        NameVector.class,
        int.class,
        String.class,
        String.class,
        int.class,
        String.class
      };

      Object[] args = {
        author.getAuthor(),
        title.getText(),
        entryCritYear,
        series.getText(),
        editor.getAuthor(),
        entryVolume,
        location.getText(),
        publisher.getText(),
        entryYear,
        pages.getPages()
      };

      return (Entry) BookKeeper.loader.loadPlugin(entryClassName, argsClass, args);
    }

    return new LitCrit(
        author.getAuthor(),
        title.getText(),
        entryCritYear,
        series.getText(),
        editor.getAuthor(),
        entryVolume,
        location.getText(),
        publisher.getText(),
        entryYear,
        pages.getPages()
      );
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  actionPerformed  Changes back and forth between interface

  public void actionPerformed(ActionEvent e)

  {
    if (e.getSource() == switchButn)
    {
      // Removing the components does not discard them, so their contents come back when the page
      // is rebuilt.
      removeAll();

      // first is still true while the first page shows, so the switch goes to the last page.
      if (first) setupLastInterface();
      else setupFirstInterface();

      first = !first;

      // The child set changed, so the layout is redone before repainting.
      validate();
      repaint();
    }
  }
}
