/*
 * Edits an ordered list of author names, showing one name at a time in first and last text fields
 * above a list of all names with buttons to add and remove names. names and the list's items stay
 * in step by index, and curAuthorIndex marks the name being edited. The fields are written back
 * into names only when the panel moves away from that name or when getAuthor is called.
 * authorListActionListen is cleared while the code itself changes the list, so list events from
 * those changes are not taken as the user picking a name.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import org.solrono.doc.panel.StandardPanel;

/**
 *	AuthorPanel class.
 *
 */
public class AuthorPanel extends StandardPanel implements ActionListener
{
	protected NameListPanel nlPanel;
	protected JTextField first, last;
	protected NameVector names;
	protected int curAuthorIndex = 0;
	protected boolean authorListActionListen = true;

	public AuthorPanel(int aWidth, int aHeight)
	{
		super(aWidth, aHeight);

		// Starts with one blank name so that index 0 is valid when setupInterface reads it.
		names = new NameVector();
		names.add(new Name("", ""));

		setupInterface();
	}

	protected void setupInterface()
	{
		Font nameLabelFont = new Font("Dialog", Font.PLAIN, 9);
		super.setupInterface();

		c.gridwidth = 1;
		createLabel(" First:").setFont(nameLabelFont);
		c.gridwidth = GridBagConstraints.REMAINDER;
		createLabel("Last:").setFont(nameLabelFont);

		c.gridwidth = 1;
		first = createTextField(names.getName(curAuthorIndex).first, 0,
								minSize.width / 2);
		c.gridwidth = GridBagConstraints.REMAINDER;
		last = createTextField(names.getName(curAuthorIndex).last, 0,
								minSize.width / 2);

		nlPanel = new NameListPanel(minSize.width - 4, minSize.height / 2);
		nlPanel.moreButn.addActionListener(this);
		nlPanel.fewerButn.addActionListener(this);
		nlPanel.authorList.addActionListener(this);
		c.fill = GridBagConstraints.HORIZONTAL;
		gridBag.setConstraints(nlPanel, c);
		add(nlPanel);
	}

	// update the name associated with the text fields
	public void updateName()
	{
		names.setElementAt(new Name(first.getText(), last.getText()),
																curAuthorIndex);
		// Replaces the label in place: the new label goes in at the index, pushing the old one to
		// index + 1, which is then removed.
		nlPanel.authorList.insertItemAt(first.getText() + " " + last.getText(),
										curAuthorIndex);
		nlPanel.authorList.removeItemAt(curAuthorIndex + 1);
	}

   /**
	*	Handle action commands.
	*/
    public void actionPerformed(ActionEvent e)
    {
    	if (e.getSource() == nlPanel.moreButn)
	    {
			authorListActionListen = false;
			// update name
			updateName();
			// add the new name
			names.insertElementAt(new Name("", ""), curAuthorIndex + 1);
			// add to list
			nlPanel.authorList.insertItemAt(" ", curAuthorIndex + 1);
	    	first.setText("");
	    	last.setText("");
	    	curAuthorIndex++;
	    	nlPanel.fewerButn.setEnabled(true);
	    	nlPanel.authorList.setEnabled(true);
	    	nlPanel.authorList.setSelectedIndex(curAuthorIndex);
			authorListActionListen = true;
	    }
	    else if (e.getSource() == nlPanel.fewerButn)
	    {
			authorListActionListen = false;
	    	// remove name
	    	names.removeElementAt(curAuthorIndex);
	    	// remove name from listbox
	    	nlPanel.authorList.removeItemAt(curAuthorIndex);
	    	// Removing the last name steps back one; for example, with three names at index 2, two
	    	// remain and the index becomes 1.
	    	if (curAuthorIndex == names.size()) curAuthorIndex--;
	    	// get new name
	    	first.setText(names.getName(curAuthorIndex).first);
	    	last.setText(names.getName(curAuthorIndex).last);
	    	// update list area
	    	if (names.size() <= 1)
	    	{
	    		nlPanel.fewerButn.setEnabled(false);
	    		nlPanel.authorList.setEnabled(false);
	    	}
			authorListActionListen = true;
	    }
		else if (authorListActionListen &&
				e.getSource() == nlPanel.authorList)
		{
			// update name
			updateName();
			curAuthorIndex = nlPanel.authorList.getSelectedIndex();
	    	first.setText(names.getName(curAuthorIndex).first);
	    	last.setText(names.getName(curAuthorIndex).last);
		}
	}

	public void setAuthor(NameVector aAuthors)
	{
		if (aAuthors == null || aAuthors.isEmpty())
		{
			return;
		}

		// Works on a clone of the given vector rather than the caller's own; a null or empty
		// vector leaves the panel as it was.
		names = (NameVector)aAuthors.clone();
		authorListActionListen = false;
		nlPanel.authorList.removeAllItems();
		for (int i = 0; i < names.size(); i++)
		{
			nlPanel.authorList.addItem(names.getName(i).first + " " +
										names.getName(i).last);
		}
		if (names.size() > 1)
    	{
    		nlPanel.fewerButn.setEnabled(true);
    		nlPanel.authorList.setEnabled(true);
    	}
		else
		{
			nlPanel.fewerButn.setEnabled(false);
			nlPanel.authorList.setEnabled(false);
		}
		curAuthorIndex = nlPanel.authorList.getSelectedIndex();
		first.setText(names.getName(curAuthorIndex).first);
		last.setText(names.getName(curAuthorIndex).last);
		authorListActionListen = true;
	}

	public NameVector getAuthor()
	{
		// Saves the fields into the current slot first, because edits there are otherwise stored
		// only on switching names.
		names.setElementAt(new Name(first.getText(), last.getText()),
																curAuthorIndex);
		return names;
	}
}
