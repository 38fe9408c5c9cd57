import java.util.Vector;

/**
 *	EntryVector class. A Vector of Entries; each entry added knows the vector
 *	as its owner, so that a note finds its source.
 *
 */
public class EntryVector extends Vector
{
	public Entry getEntry(int index)
	{
		return (Entry)elementAt(index);
	}

	public synchronized boolean add(Object aEntry)
	{
		((Entry)aEntry).owner = this;
		return super.add(aEntry);
	}

	public synchronized void insertElementAt(Object aEntry, int index)
	{
		((Entry)aEntry).owner = this;
		super.insertElementAt(aEntry, index);
	}
}
