import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	Note class. Extends Entry. A research note, which may cite a source.
 *
 */
public class Note extends Entry
{
	/**
	 * The index of the cited entry in the owner's entries, -1 for none.
	 */
	protected int source;
	protected String message;
	protected String pages;

   /**
	*	Create an empty note.
	*/
	public Note()
	{
		source = -1;
		message = "";
		pages = "";
	}

   /**
	*	Copy constructor.
	*/
	public Note(Note aNote)
	{
		super(aNote);

		source = aNote.source;
		message = aNote.message;
		pages = aNote.pages;
	}

   /**
	*	Create a new note.
	*/
	public Note(String aTitle, int aSource, String aMessage, String aPages)
	{
		title = aTitle;
		source = aSource;
		message = aMessage;
		pages = aPages;
	}

   /**
	*	Creates a copy of the Note. The user should cast the returned Object
	*	to a Note.
	*/
	public synchronized Object clone()
	{
		return new Note(this);
	}

   /**
	*	Return the cited entry, or null.
	*/
	public Entry getSource()
	{
		if (owner == null || source < 0 || source >= owner.size()) return null;
		return owner.getEntry(source);
	}

   /**
	*	Return the title and message, followed by the pages.
	*/
	public String display(String style)
	{
		return title + ". " + message + (pages.length() > 0 ? " (" + pages + ")" : "");
	}

	public String styleDisplay(String style)
	{
		return "<p>" + display(style);
	}

	public void write(DataOutputStream fout) throws IOException
	{
		super.write(fout);

		fout.writeInt(source);
		writeString(fout, message);
		writeString(fout, pages);
	}

	public void read(DataInputStream fin) throws IOException
	{
		super.read(fin);

		source = fin.readInt();
		message = readString(fin);
		pages = readString(fin);
	}
}
