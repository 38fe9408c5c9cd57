import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.solrono.doc.panel.StandardPanel;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    DatePanel
//  Purpose  This class is responsible for getting a date: day, month and year
//
//////////////////////////////////////////////////////////////////////////////////////

public class DatePanel extends StandardPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  protected JTextField day, year;
  protected JComboBox month;    // "" then the months, so the index is the month number

  ////////////////////////////////////////////////////////////////////////////////////
  //  DatePanel  Creates this panel

  public DatePanel(int aWidth, int aHeight)

  {
    super(aWidth, aHeight);

    setupInterface();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  A row of small labels over a row of fields

  protected void setupInterface()

  {
    Font labelFont = new Font("Dialog", Font.PLAIN, 9);
    super.setupInterface();

    c.gridwidth = 1;
    createLabel(" Day:").setFont(labelFont);
    createLabel(" Month:").setFont(labelFont);
    c.gridwidth = GridBagConstraints.REMAINDER;
    createLabel(" Year:").setFont(labelFont);

    c.gridwidth = 1;
    day = createTextField(2);
    month = createComboBox();
    month.addItem("");
    for (int i = 0; i < Date.MONTHSARRAY.length; i++) month.addItem(Date.MONTHSARRAY[i]);

    // The last column takes the extra width, so the fields stay at the left.
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    year = createTextField(4);
  }

  public void setDate(Date aDate)
  {
    day.setText(String.valueOf(aDate.getDay()));
    month.setSelectedIndex(aDate.getMonth());
    year.setText(String.valueOf(aDate.getYear()));
  }

  public Date getDate()
  {
    return new Date(intFromField(day), month.getSelectedIndex(), intFromField(year));
  }
}
