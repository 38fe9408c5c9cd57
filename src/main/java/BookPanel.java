import javax.swing.JTextField;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    BookPanel
//  Purpose  This class is responsible for getting the input for a book
//
//////////////////////////////////////////////////////////////////////////////////////

public class BookPanel extends EntryPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  // Entry fields

  protected JTextField publisher;
  protected JTextField location;
  protected JTextField year;

  ////////////////////////////////////////////////////////////////////////////////////
  //  BookPanel  Creates this class

  public BookPanel()
  {
    super();
    entryClassName = "Book";
  }

  public BookPanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight, aEntryClassName);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates appropriate interface for Book instance

  protected void setupInterface()

  {
    setupAuthorTitle();

    createLabel("Publisher:");
    publisher = createTextField(0);
    createLabel("Location:");
    location = createTextField(0);
    createLabel("Year:");
    year = createTextField(4);

    createSpacerPanel(minSize.width - 4, 1);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setEntry  Resets each interface component's value

  public void setEntry(Entry aEntry)

  {
    super.setEntry(aEntry);

    if (aEntry instanceof Book)
    {
      publisher.setText(((Book) aEntry).publisher);
      location.setText(((Book) aEntry).location);
      year.setText(String.valueOf(((Book) aEntry).year));
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public Entry getEntry()

  {
    int entryYear = intFromField(year);

    // Return appropriate instance

    if (entryClassName.compareTo("Book") != 0)
    {
      // Types must match the plugin constructor's parameters by position.
      Class[] argsClass = {NameVector.class, String.class, String.class, String.class, int.class};
      Object[] args = {author.getAuthor(), title.getText(), publisher.getText(),
                       location.getText(), entryYear};

      return (Entry) BookKeeper.loader.loadPlugin(entryClassName, argsClass, args);
    }

    return new Book(author.getAuthor(), title.getText(), publisher.getText(),
                    location.getText(), entryYear);
  }
}
