/**
 *	Name class. A first and a last name.
 *
 */
public class Name
{
	public String first;
	public String last;

   /**
	*	Create a new name.
	*/
	public Name(String aFirst, String aLast)
	{
		first = aFirst;
		last = aLast;
	}
}
