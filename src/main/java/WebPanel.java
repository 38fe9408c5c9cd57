import javax.swing.JTextField;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    WebPanel
//  Purpose  This class is responsible for getting the input for a web page
//
//////////////////////////////////////////////////////////////////////////////////////

public class WebPanel extends EntryPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  // Entry fields

  protected JTextField site;
  protected DatePanel published;
  protected DatePanel accessed;
  protected JTextField address;

  ////////////////////////////////////////////////////////////////////////////////////
  //  WebPanel  Creates this class

  public WebPanel()
  {
    super();
    entryClassName = "Web";
  }

  public WebPanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight, aEntryClassName);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates appropriate interface for Web instance

  protected void setupInterface()

  {
    setupAuthorTitle();

    createLabel("Site:");
    site = createTextField(0);
    createLabel("Published:");
    published = new DatePanel(minSize.width - 4, 40);
    addPanel(published);
    createLabel("Accessed:");
    accessed = new DatePanel(minSize.width - 4, 40);
    addPanel(accessed);
    createLabel("Address:");
    address = createTextField(0);

    createSpacerPanel(minSize.width - 4, 1);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setEntry  Resets each interface component's value

  public void setEntry(Entry aEntry)

  {
    super.setEntry(aEntry);

    if (aEntry instanceof Web)
    {
      site.setText(((Web) aEntry).site);
      published.setDate(((Web) aEntry).published);
      accessed.setDate(((Web) aEntry).accessed);
      address.setText(((Web) aEntry).address);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public Entry getEntry()

  {
    // Return appropriate instance

    if (entryClassName.compareTo("Web") != 0)
    {
      // Types must match the plugin constructor's parameters by position.
      Class[] argsClass = {NameVector.class, String.class, String.class, Date.class, Date.class,
                           String.class};
      Object[] args = {author.getAuthor(), title.getText(), site.getText(),
                       published.getDate(), accessed.getDate(), address.getText()};

      return (Entry) BookKeeper.loader.loadPlugin(entryClassName, argsClass, args);
    }

    return new Web(author.getAuthor(), title.getText(), site.getText(),
                   published.getDate(), accessed.getDate(), address.getText());
  }
}
