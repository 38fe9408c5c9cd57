import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	Web class. Extends Entry. A page on a web site.
 *
 */
public class Web extends Entry
{
	protected String site;
	protected Date published;
	protected Date accessed;
	protected String address;

   /**
	*	Create an empty page.
	*/
	public Web()
	{
		site = "";
		published = new Date();
		accessed = new Date();
		address = "";
	}

   /**
	*	Copy constructor.
	*/
	public Web(Web aWeb)
	{
		super(aWeb);

		site = aWeb.site;
		published = (Date)aWeb.published.clone();
		accessed = (Date)aWeb.accessed.clone();
		address = aWeb.address;
	}

   /**
	*	Create a new page.
	*/
	public Web(NameVector aAuthors, String aTitle, String aSite, Date aPublished,
				Date aAccessed, String aAddress)
	{
		super(aAuthors, aTitle);

		site = aSite;
		published = aPublished;
		accessed = aAccessed;
		address = aAddress;
	}

	public synchronized Object clone()
	{
		return new Web(this);
	}

   /**
	*	Return the site, the dates published and accessed, then the address in
	*	angle brackets (given as open and close).
	*/
	protected String details(String aSite, String open, String close)
	{
		return aSite + ". " + published.display() + ". " + accessed.display() + " " +
				open + address + close;
	}

	public String display(String style)
	{
		return cite(style, super.display(style), details(site, "<", ">"));
	}

	public String styleDisplay(String style)
	{
		return cite(style, super.styleDisplay(style), details(styleTitle(site), "&lt;", "&gt;"));
	}

	public void write(DataOutputStream fout) throws IOException
	{
		super.write(fout);

		writeString(fout, site);
		published.write(fout);
		accessed.write(fout);
		writeString(fout, address);
	}

	public void read(DataInputStream fin) throws IOException
	{
		super.read(fin);

		site = readString(fin);
		published.read(fin);
		accessed.read(fin);
		address = readString(fin);
	}
}
