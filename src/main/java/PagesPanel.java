import java.awt.GridBagConstraints;

import javax.swing.JTextField;

import org.solrono.doc.panel.StandardPanel;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    PagesPanel
//  Purpose  This class is responsible for getting the pages of an entry
//
//////////////////////////////////////////////////////////////////////////////////////

public class PagesPanel extends StandardPanel

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  protected JTextField pages;

  ////////////////////////////////////////////////////////////////////////////////////
  //  PagesPanel  Creates this panel

  public PagesPanel(int aWidth, int aHeight)

  {
    super(aWidth, aHeight);

    setupInterface();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Puts the label and the field on one row

  protected void setupInterface()

  {
    super.setupInterface();

    c.gridwidth = 1;
    createLabel("Pages:");
    c.gridwidth = GridBagConstraints.REMAINDER;
    pages = createTextField("", 0, minSize.width / 2);
  }

  public void setPages(String aPages)
  {
    pages.setText(aPages);
  }

  public String getPages()
  {
    return pages.getText();
  }
}
