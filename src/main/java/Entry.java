import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	Entry class. The base of every entry type: its authors and title.
 *
 */
public abstract class Entry implements Cloneable
{
	public static String newline = System.getProperty("line.separator");
	/**
	 * The style of display() and the title style of styled output (0 underlined,
	 * 1 italicized). Static like Date's style: the window sets both.
	 */
	public static String currentStyle = "MLA";
	public static int titleStyle = 0;

	protected NameVector authors;
	protected String title;
	/**
	 * A plug-in names the built-in type it replaces; null in the built-in types.
	 */
	public String overrides = null;
	/**
	 * The entries this entry belongs to; a note's source indexes into them. Not saved.
	 */
	protected EntryVector owner;

   /**
	*	Create an empty entry.
	*/
	public Entry()
	{
		authors = new NameVector();
		title = "";
	}

   /**
	*	Copy constructor.
	*/
	public Entry(Entry aEntry)
	{
		authors = (NameVector)aEntry.authors.clone();
		title = aEntry.title;
		overrides = aEntry.overrides;
	}

   /**
	*	Create a new entry.
	*/
	public Entry(NameVector aAuthors, String aTitle)
	{
		authors = (NameVector)aAuthors.clone();
		title = aTitle;
	}

	public abstract Object clone();

   /**
	*	Return the entry in the current style.
	*/
	public String display()
	{
		return display(currentStyle);
	}

   /**
	*	Return the authors and title in String format (based on style).
	*/
	public String display(String style)
	{
		return format(style, title);
	}

   /**
	*	Return the authors and title in styled (HTML) format: the title is
	*	underlined or italicized, and each entry starts a paragraph except in the
	*	endnote forms, which another entry cites.
	*/
	public String styleDisplay(String style)
	{
		String text = format(style, styleTitle(title));
		return style.startsWith("Endnotes") ? text : "<p>" + text;
	}

	protected String format(String style, String aTitle)
	{
		if (style.startsWith("Endnotes"))
		{
			String names;
			if (style.endsWith("Shortened"))
			{
				names = authors.isEmpty() ? "" : authors.getName(0).last;
			}
			else
			{
				names = joinNames(authors, false);
			}
			return (names.length() > 0 ? names + ", " : "") + aTitle + " ";
		}

		String names = joinNames(authors, true);
		if (names.length() > 0) names += ". ";
		if (style.equals("Outline"))
		{
			return aTitle + ". " + names;
		}
		return names + aTitle + ". ";
	}

   /**
	*	Join the names: "Last, First" for the first one when inverted, "First
	*	Last" otherwise; "A and B", "A, and B" or "A, B, and C". Empty names are
	*	left out.
	*/
	public static String joinNames(NameVector names, boolean invertFirst)
	{
		StringVector parts = new StringVector();
		for (int i = 0; i < names.size(); i++)
		{
			String first = names.getName(i).first.trim();
			String last = names.getName(i).last.trim();
			if (first.length() == 0 || last.length() == 0)
			{
				if (first.length() + last.length() > 0) parts.add(first + last);
			}
			else if (invertFirst && parts.isEmpty())
			{
				parts.add(last + ", " + first);
			}
			else
			{
				parts.add(first + " " + last);
			}
		}

		String text = "";
		for (int i = 0; i < parts.size(); i++)
		{
			if (i > 0)
			{
				text += (parts.size() > 2 || invertFirst) ? ", " : " ";
				if (i == parts.size() - 1) text += "and ";
			}
			text += parts.getString(i);
		}
		return text;
	}

   /**
	*	Underline or italicize a title, as the title style says.
	*/
	public static String styleTitle(String text)
	{
		return titleStyle == 1 ? "<i>" + text + "</i>" : "<u>" + text + "</u>";
	}

   /**
	*	Follow the authors and title with the details: in parentheses for full
	*	endnotes, not at all for shortened ones, else ending in a period.
	*/
	protected static String cite(String style, String start, String details)
	{
		if (style.startsWith("Endnotes"))
		{
			return style.endsWith("Shortened") ? start : start + "(" + details + ") ";
		}
		return start + details + ".";
	}

   /**
	*	", n", or nothing for 0.
	*/
	public static String formatInt(int n)
	{
		return n == 0 ? "" : ", " + n;
	}

   /**
	*	Text for the list of sources: "-" for an entry that a note can't cite.
	*/
	public static String formatHierarchy(String text, Entry entry)
	{
		if (entry instanceof Note) return "-";
		return text;
	}

   /**
	* Write the entry to the DataOutputStream.
	*/
	public void write(DataOutputStream fout) throws IOException
	{
		writeNames(fout, authors);
		writeString(fout, title);
	}

   /**
	* Read the entry from the DataInputStream, in the order of write.
	*/
	public void read(DataInputStream fin) throws IOException
	{
		authors = readNames(fin);
		title = readString(fin);
	}

	public static void writeString(DataOutputStream fout, String text) throws IOException
	{
		fout.writeUTF(text);
	}

	public static String readString(DataInputStream fin) throws IOException
	{
		return fin.readUTF();
	}

	public static void writeNames(DataOutputStream fout, NameVector names) throws IOException
	{
		fout.writeInt(names.size());
		for (int i = 0; i < names.size(); i++)
		{
			writeString(fout, names.getName(i).first);
			writeString(fout, names.getName(i).last);
		}
	}

	public static NameVector readNames(DataInputStream fin) throws IOException
	{
		NameVector names = new NameVector();
		int count = fin.readInt();
		for (int i = 0; i < count; i++)
		{
			names.add(new Name(readString(fin), readString(fin)));
		}
		return names;
	}
}
