/*
 * Models a newspaper article as the Entry data plus the paper's name, a Date and a pages string.
 * Both display forms pass the Entry text and a "name date: pages" tail to cite, and the styled
 * form first runs the name through styleTitle. write and read handle these fields after the Entry
 * part in matching order.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	Newspaper class. Extends Entry. An article in a newspaper.
 *
 */
public class Newspaper extends Entry
{
	protected String newspaper;
	protected Date date;
	protected String pages;

   /**
	*	Create an empty article.
	*/
	public Newspaper()
	{
		newspaper = "";
		// read fills this Date in place rather than creating one, so the date must already exist
		// before reading.
		date = new Date();
		pages = "";
	}

   /**
	*	Copy constructor.
	*/
	public Newspaper(Newspaper aNewspaper)
	{
		super(aNewspaper);

		newspaper = aNewspaper.newspaper;
		date = (Date)aNewspaper.date.clone();
		pages = aNewspaper.pages;
	}

   /**
	*	Create a new article.
	*/
	public Newspaper(NameVector aAuthors, String aTitle, String aNewspaper,
						Date aDate, String aPages)
	{
		super(aAuthors, aTitle);

		newspaper = aNewspaper;
		date = aDate;
		pages = aPages;
	}

	public synchronized Object clone()
	{
		return new Newspaper(this);
	}

	public String display(String style)
	{
		return cite(style, super.display(style),
					newspaper + " " + date.display() + ": " + pages);
	}

	public String styleDisplay(String style)
	{
		return cite(style, super.styleDisplay(style),
					styleTitle(newspaper) + " " + date.display() + ": " + pages);
	}

	public void write(DataOutputStream fout) throws IOException
	{
		super.write(fout);

		writeString(fout, newspaper);
		date.write(fout);
		writeString(fout, pages);
	}

	public void read(DataInputStream fin) throws IOException
	{
		super.read(fin);

		newspaper = readString(fin);
		date.read(fin);
		pages = readString(fin);
	}
}
