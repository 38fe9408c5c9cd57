import java.util.Vector;

/**
 *	StringVector class. A Vector of Strings.
 *
 */
public class StringVector extends Vector
{
	public String getString(int index)
	{
		return (String)elementAt(index);
	}
}
