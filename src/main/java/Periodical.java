/*
 * Models a periodical article as the Entry data plus the periodical's name, a volume number, a
 * Date and a pages string. display and styleDisplay share details, and styleDisplay first runs the
 * name through styleTitle before handing the result to cite. write and read stream the fields
 * after the Entry part in the same order, and read fills the existing date in place.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	Periodical class. Extends Entry. An article in a periodical.
 *
 */
public class Periodical extends Entry
{
	protected String periodical;
	protected int volume;
	protected Date date;
	protected String pages;

   /**
	*	Create an empty article.
	*/
	public Periodical()
	{
		periodical = "";
		date = new Date();
		pages = "";
	}

   /**
	*	Copy constructor.
	*/
	public Periodical(Periodical aPeriodical)
	{
		super(aPeriodical);

		periodical = aPeriodical.periodical;
		volume = aPeriodical.volume;
		date = (Date)aPeriodical.date.clone();
		pages = aPeriodical.pages;
	}

   /**
	*	Create a new article.
	*/
	public Periodical(NameVector aAuthors, String aTitle, String aPeriodical,
						int aVolume, Date aDate, String aPages)
	{
		super(aAuthors, aTitle);

		periodical = aPeriodical;
		volume = aVolume;
		date = aDate;
		pages = aPages;
	}

	public synchronized Object clone()
	{
		return new Periodical(this);
	}

	protected String details(String aPeriodical)
	{
		// A volume of 0 is left out, so volume 12 gives "Nature 12 (" + date.display() + "): " +
		// pages and volume 0 gives "Nature (" + date.display() + "): " + pages.
		return aPeriodical + (volume != 0 ? " " + volume : "") + " (" + date.display() +
				"): " + pages;
	}

	public String display(String style)
	{
		return cite(style, super.display(style), details(periodical));
	}

	public String styleDisplay(String style)
	{
		return cite(style, super.styleDisplay(style), details(styleTitle(periodical)));
	}

	public void write(DataOutputStream fout) throws IOException
	{
		super.write(fout);

		writeString(fout, periodical);
		fout.writeInt(volume);
		date.write(fout);
		writeString(fout, pages);
	}

	public void read(DataInputStream fin) throws IOException
	{
		super.read(fin);

		periodical = readString(fin);
		volume = fin.readInt();
		date.read(fin);
		pages = readString(fin);
	}
}
