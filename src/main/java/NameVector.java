import java.util.Vector;

/**
 *	NameVector class. A Vector of Names.
 *
 */
public class NameVector extends Vector
{
	public Name getName(int index)
	{
		return (Name)elementAt(index);
	}
}
