/*
 * Models criticism reprinted in a series. It adds the criticism year, series, editors, volume, and
 * the reprint's location, publisher, year and pages to the Entry data. display and styleDisplay
 * both pass the Entry text and a details string to cite, and styleDisplay first runs the series
 * through styleTitle. write and read stream these fields after the Entry part in the same order,
 * so a change to one needs the same change to the other.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	LitCrit class. Extends Entry. Literary criticism reprinted in a series.
 *
 */
public class LitCrit extends Entry
{
	protected int critYear;
	protected String series;
	protected NameVector editor;
	protected int volume;
	protected String location;
	protected String publisher;
	protected int year;
	protected String pages;

   /**
	*	Create an empty entry.
	*/
	public LitCrit()
	{
		series = "";
		// An empty editor list lets details and write use editor without a null check, while
		// critYear, volume and year stay 0.
		editor = new NameVector();
		location = "";
		publisher = "";
		pages = "";
	}

   /**
	*	Copy constructor.
	*/
	public LitCrit(LitCrit aLitCrit)
	{
		super(aLitCrit);

		critYear = aLitCrit.critYear;
		series = aLitCrit.series;
		// Clones the editor list so adding or removing editors in the copy leaves the original's
		// list unchanged.
		editor = (NameVector)aLitCrit.editor.clone();
		volume = aLitCrit.volume;
		location = aLitCrit.location;
		publisher = aLitCrit.publisher;
		year = aLitCrit.year;
		pages = aLitCrit.pages;
	}

   /**
	*	Create a new entry.
	*/
	public LitCrit(NameVector aAuthors, String aTitle, int aCritYear,
					String aSeries, NameVector aEditor, int aVolume, String aLocation,
					String aPublisher, int aYear, String aPages)
	{
		super(aAuthors, aTitle);

		critYear = aCritYear;
		series = aSeries;
		editor = (NameVector)aEditor.clone();
		volume = aVolume;
		location = aLocation;
		publisher = aPublisher;
		year = aYear;
		pages = aPages;
	}

	public synchronized Object clone()
	{
		return new LitCrit(this);
	}

   /**
	*	Return the year of the criticism, the series, editors and volume, then
	*	the publication and pages.
	*/
	protected String details(String aSeries)
	{
		String editors = joinNames(editor, false);
		// Zero critYear, zero volume and an empty editor string are left out; with critYear 1990,
		// volume 0 and no editors the text starts "1990. Rpt. in " + aSeries + ". " and goes
		// straight on to location.
		return (critYear != 0 ? critYear + ". " : "") + "Rpt. in " + aSeries + ". " +
				(editors.length() > 0 ? "Ed. " + editors + ". " : "") +
				(volume != 0 ? "Vol. " + volume + ". " : "") +
				location + ": " + publisher + formatInt(year) + ". " + pages;
	}

	public String display(String style)
	{
		return cite(style, super.display(style), details(series));
	}

	public String styleDisplay(String style)
	{
		return cite(style, super.styleDisplay(style), details(styleTitle(series)));
	}

	public void write(DataOutputStream fout) throws IOException
	{
		super.write(fout);

		fout.writeInt(critYear);
		writeString(fout, series);
		writeNames(fout, editor);
		fout.writeInt(volume);
		writeString(fout, location);
		writeString(fout, publisher);
		fout.writeInt(year);
		writeString(fout, pages);
	}

	public void read(DataInputStream fin) throws IOException
	{
		super.read(fin);

		critYear = fin.readInt();
		series = readString(fin);
		editor = readNames(fin);
		volume = fin.readInt();
		location = readString(fin);
		publisher = readString(fin);
		year = fin.readInt();
		pages = readString(fin);
	}
}
