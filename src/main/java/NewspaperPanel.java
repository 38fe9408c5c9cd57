import javax.swing.JTextField;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    NewspaperPanel
//  Purpose  This class is responsible for getting the input for a newspaper article
//
//////////////////////////////////////////////////////////////////////////////////////

public class NewspaperPanel extends EntryPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  // Entry fields

  protected JTextField newspaper;
  protected DatePanel date;
  protected PagesPanel pages;

  ////////////////////////////////////////////////////////////////////////////////////
  //  NewspaperPanel  Creates this class

  public NewspaperPanel()
  {
    super();
    entryClassName = "Newspaper";
  }

  public NewspaperPanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight, aEntryClassName);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates appropriate interface for Newspaper instance

  protected void setupInterface()

  {
    setupAuthorTitle();

    createLabel("Newspaper:");
    newspaper = createTextField(0);
    createLabel("Date:");
    date = new DatePanel(minSize.width - 4, 40);
    addPanel(date);
    pages = new PagesPanel(minSize.width - 4, 25);
    addPanel(pages);

    createSpacerPanel(minSize.width - 4, 1);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setEntry  Resets each interface component's value

  public void setEntry(Entry aEntry)

  {
    super.setEntry(aEntry);

    if (aEntry instanceof Newspaper)
    {
      newspaper.setText(((Newspaper) aEntry).newspaper);
      date.setDate(((Newspaper) aEntry).date);
      pages.setPages(((Newspaper) aEntry).pages);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public Entry getEntry()

  {
    // Return appropriate instance

    if (entryClassName.compareTo("Newspaper") != 0)
    {
      // Types must match the plugin constructor's parameters by position.
      Class[] argsClass = {NameVector.class, String.class, String.class, Date.class, String.class};
      Object[] args = {author.getAuthor(), title.getText(), newspaper.getText(),
                       date.getDate(), pages.getPages()};

      return (Entry) BookKeeper.loader.loadPlugin(entryClassName, argsClass, args);
    }

    return new Newspaper(author.getAuthor(), title.getText(), newspaper.getText(),
                         date.getDate(), pages.getPages());
  }
}
