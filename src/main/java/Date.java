import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *	Date class.
 *
 */
public class Date implements Cloneable
{
	/**
	 * Zero means unset for each part. A set month must be 1 to 12.
	 */
	protected int day, month, year;
	protected static String[] MONTHSARRAY = {"January","February","March",
			"April","May","June","July","August","September","October",
			"November","December"};
	protected static String style = "mmm. dd yyyy";

   /**
	*	Create an empty date.
	*/
	public Date()
	{
		year = 0;
		month = 0;
		day = 0;
	}

   /**
	*	Create a new date.
	*/
	public Date(int aDay, int aMonth, int aYear) {
		day = aDay;
		month = aMonth;
		year = aYear;
	}

   /**
	*	Copy constructor.
	*/
	public Date(Date aDate) {
		day = aDate.day;
		month = aDate.month;
		year = aDate.year;
	}

   /**
	*	Creates a copy of the Date. The user should cast the returned Object to a
	*	Date.
	*/
	public synchronized Object clone()
	{
		return new Date(this);
	}

   /**
	*	Return the date in accord with the current style, without an ending
	*	period. Returns "n.d." if no part of the date is set.
	*/
	public String display()
	{
		String displayString = "";
		if (month != 0) {
			// A month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
			displayString += MONTHSARRAY[month - 1];
			if (style.startsWith("mmm.")) {
				displayString = displayString.substring(0, 3);
				// May is already three letters, so it gets no period: 5 gives "May", 2 gives
				// "Feb.".
				if (month != 5) {
					displayString += ".";
				}
			}
		}
		// Unset parts are skipped. Day 7, month 2, year 1999 gives "Feb. 7 1999", and month 0 with
		// year 1999 gives " 1999".
		if (day != 0) {
			displayString += " " + day;
		}
		if (year != 0) {
			displayString += " " + year;
		}

		// Only when day, month and year are all zero.
		if (displayString.equals("")) {
			return "n.d.";
		}

		return displayString;
	}

   /**
	*	Sets the date.
	*/
	public void set(int aDay, int aMonth, int aYear)
	{
		day = aDay;
		month = aMonth;
		year = aYear;
	}

	public int getDay()
	{
		return day;
	}

	public int getMonth()
	{
		return month;
	}

	public int getYear()
	{
		return year;
	}

   /**
	*	Set the style. A style starting with "mmm." abbreviates the month.
	*/
	public static void setStyle(String aStyle)
	{
		// Static, so the change applies to every Date.
		style = aStyle;
	}

   /**
	* Write the Date to the DataOutputStream.
	*/
	public void write(DataOutputStream fout) throws IOException
	{
		// Written as day, month, year. read() must use the same order.
		fout.writeInt(day);
		fout.writeInt(month);
		fout.writeInt(year);
	}

   /**
	* Read the Date from the DataInputStream.
	*/
	public void read(DataInputStream fin) throws IOException
	{
		day = fin.readInt();
		month = fin.readInt();
		year = fin.readInt();
	}
}
