import java.awt.GridBagConstraints;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.solrono.doc.panel.StandardComboBox;
import org.solrono.doc.panel.StandardPanel;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    NameListPanel
//  Purpose  This class is responsible for getting name information from user input
//
//////////////////////////////////////////////////////////////////////////////////////

public class NameListPanel extends StandardPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  public JButton fewerButn, moreButn; // removeName and addName buttons
  public JComboBox authorList;        // List of names

  ////////////////////////////////////////////////////////////////////////////////////
  //  NameListPanel  Creates this panel

  public NameListPanel(int aWidth, int aHeight)

  {
    // The base panel is built before setupInterface adds components to it.
    super(aWidth, aHeight); // Initializes the StandardPanel

    setupInterface();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates the GUI components for this class

  protected void setupInterface()

  {
    super.setupInterface();

    // Create components

    c.weightx = 0.0;
    c.gridwidth = 1;

    // Created while gridwidth is 1 and weightx is 0, so both buttons keep their natural width and
    // share the row with the list.
    moreButn = createButton("More", getClass().getResource("Resources/addButn.gif"), getClass().getResource("Resources/addButnr.gif"));
    fewerButn = createButton("Fewer", getClass().getResource("Resources/removeButn.gif"), getClass().getResource("Resources/removeButnr.gif"));
    authorList = new StandardComboBox(minSize.width/2);
    // A blank placeholder keeps the combo box from ever being empty.
    authorList.addItem("");

    c.weightx = 1.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridBag.setConstraints(authorList, c);
    this.add(authorList);

    // Other information

    c.fill = GridBagConstraints.HORIZONTAL;
    createSpacerPanel(minSize.width - 4, 1);

    // With only the blank item present, nothing can be removed or chosen, so both start disabled.
    fewerButn.setEnabled(false);
    authorList.setEnabled(false);
  }
}
