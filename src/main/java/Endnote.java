/**
 *	Endnote class. Extends Note. Cites its source in the Endnotes form, or in
 *	the Endnotes Shortened form once an earlier endnote cited the same source.
 *
 */
public class Endnote extends Note
{
   /**
	*	Create an empty endnote.
	*/
	public Endnote()
	{
	}

   /**
	*	Copy constructor.
	*/
	public Endnote(Endnote aEndnote)
	{
		super(aEndnote);
	}

   /**
	*	Create a new endnote.
	*/
	public Endnote(String aTitle, int aSource, String aMessage, String aPages)
	{
		super(aTitle, aSource, aMessage, aPages);
	}

	public synchronized Object clone()
	{
		return new Endnote(this);
	}

   /**
	*	Return the endnote style of the source: shortened when an earlier
	*	endnote cites the same source.
	*/
	protected String sourceStyle(Entry aSource)
	{
		for (int i = 0; i < owner.indexOf(this); i++)
		{
			Entry other = owner.getEntry(i);
			if (other instanceof Endnote && ((Endnote)other).getSource() == aSource)
			{
				return "Endnotes Shortened";
			}
		}
		return "Endnotes";
	}

	public String display(String style)
	{
		Entry aSource = getSource();
		if (aSource == null) return super.display(style);

		return aSource.display(sourceStyle(aSource)) + pages + ".";
	}

	public String styleDisplay(String style)
	{
		Entry aSource = getSource();
		if (aSource == null) return super.styleDisplay(style);

		return "<p>" + aSource.styleDisplay(sourceStyle(aSource)) + pages + ".";
	}
}
