import javax.swing.JTextField;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    PeriodicalPanel
//  Purpose  This class is responsible for getting the input for a periodical article
//
//////////////////////////////////////////////////////////////////////////////////////

public class PeriodicalPanel extends EntryPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  // Entry fields

  protected JTextField periodical;
  protected JTextField volume;
  protected DatePanel date;
  protected PagesPanel pages;

  ////////////////////////////////////////////////////////////////////////////////////
  //  PeriodicalPanel  Creates this class

  public PeriodicalPanel()
  {
    super();
    entryClassName = "Periodical";
  }

  public PeriodicalPanel(int aWidth, int aHeight, String aEntryClassName)
  {
    super(aWidth, aHeight, aEntryClassName);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates appropriate interface for Periodical instance

  protected void setupInterface()

  {
    setupAuthorTitle();

    createLabel("Periodical:");
    periodical = createTextField(0);
    createLabel("Volume:");
    volume = createTextField(2);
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

    if (aEntry instanceof Periodical)
    {
      periodical.setText(((Periodical) aEntry).periodical);
      volume.setText(String.valueOf(((Periodical) aEntry).volume));
      date.setDate(((Periodical) aEntry).date);
      pages.setPages(((Periodical) aEntry).pages);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getEntry  Returns Entry object made from information gotten from interface

  public Entry getEntry()

  {
    int entryVolume = intFromField(volume);

    // Return appropriate instance

    if (entryClassName.compareTo("Periodical") != 0)
    {
      // Types must match the plugin constructor's parameters by position.
      Class[] argsClass = {NameVector.class, String.class, String.class, int.class, Date.class,
                           String.class};
      Object[] args = {author.getAuthor(), title.getText(), periodical.getText(), entryVolume,
                       date.getDate(), pages.getPages()};

      return (Entry) BookKeeper.loader.loadPlugin(entryClassName, argsClass, args);
    }

    return new Periodical(author.getAuthor(), title.getText(), periodical.getText(),
                          entryVolume, date.getDate(), pages.getPages());
  }
}
