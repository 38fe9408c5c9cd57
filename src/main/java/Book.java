import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	Book class. Extends Entry.
 *
 */
public class Book extends Entry
{
	protected String publisher;
	protected String location;
	protected int year;

   /**
	*	Create an empty book.
	*/
	public Book()
	{
		location = "";
		publisher = "";
		year = 0;
	}

   /**
	*	Copy constructor.
	*/
	public Book(Book aBook)
	{
		super(aBook);

		publisher = new String(aBook.publisher); // copies string
		location = new String(aBook.location); // copies string
		year = aBook.year;
	}

   /**
	*	Create a new book.
	*/
	public Book(NameVector aAuthors, String aTitle, String aPublisher,
								String aLocation, int aYear)
	{
		super(aAuthors, aTitle);

		publisher = new String(aPublisher);
		location = new String(aLocation);
		// Years 1 to 99 are taken as 1900s: 87 becomes 1987. Zero, negatives and 100 and up are
		// kept as given.
		if (aYear > 0 && aYear <= 99)
		{
			year = 1900 + aYear;
		}
		else
		{
			year = aYear;
		}
	}

   /**
	*	Creates a copy of the Book. The user should cast the returned Object
	*	to a Book.
	*/
	public synchronized Object clone()
	{
		return new Book(this);
	}

   /**
	*	Return the book in String format (based on style).
	*/
	public String display(String style)
	{
		if (style.startsWith("Endnotes"))
		{
			// "Endnotes" is 8 characters. substring(9) skips it plus one separator, so "Endnotes
			// Shortened" matches. The length test keeps a bare "Endnotes" out of this branch.
			if (style.length() > 8 && style.substring(9).startsWith("Shortened"))
			{
				// shortened
				return super.display(style);
			}
			else
			{
				// Full endnotes put location, publisher and year in parentheses followed by a
				// space. The shortened form adds nothing.
				return super.display(style) + "(" + location + ": " + publisher +
									formatInt(year) + ") ";
			}
		}
		else
		{
			return super.display(style) + location + ": " + publisher +
									formatInt(year) + ".";
		}
	}

   /**
	*	Return the book in styled String format (based on style).
	*/
	public String styleDisplay(String style)
	{
		if (style.startsWith("Endnotes"))
		{
			if (style.length() > 8 && style.substring(9).startsWith("Shortened"))
			{
				// shortened
				return super.styleDisplay(style);
			}
			else
			{
				return super.styleDisplay(style) + "(" + location + ": " + publisher +
									formatInt(year) + ") ";
			}
		}
		else
		{
			return super.styleDisplay(style) + location + ": " + publisher +
									formatInt(year) + ".";
		}
	}

   /**
	* Write the entry to the DataOutputStream. Each subclass should be able to
	* write itself to the DataOutputStream.
	*/
	public void write(DataOutputStream fout) throws IOException
	{
		// The field order must match read(): base fields, then publisher, location, year.
		super.write(fout);

		writeString(fout, publisher);
		writeString(fout, location);
		fout.writeInt(year);
	}

   /**
	* Read the entry from the DataInputStream. Each subclass should be able to
	* read itself from the DataInputStream.
	*/
	public void read(DataInputStream fin) throws IOException
	{
		super.read(fin);

		publisher = readString(fin);
		location = readString(fin);
		year = fin.readInt();
	}
}
