/*
 * Shows a read-only dialog listing the entries held by KeeperWindow's clipboard, each formatted in
 * MLA style, with a selector that switches between plain display output and styled output.
 * setupInterface stacks the selector above a text area. Picking an option stores it in outputType
 * and calls update, which fetches the clipboard again and rebuilds the text through getEntryText.
 * Closing the window disposes the dialog.
 */
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.solrono.doc.StandardDialog;

/**
 *	Clipboard Dialog
 *
 */
public class AppletClipboardDialog extends StandardDialog implements
																ItemListener
{
	protected TextArea clipTextArea;
	protected Choice outputChoice;
	/**
	 * Holds one of the selector labels; getEntryText treats only "text" as plain and any other
	 * value as styled.
	 */
	protected String outputType;

	public AppletClipboardDialog(boolean modal)
	{
		super(200, 225, new JFrame(), "Clipboard", modal);
	}

	protected void setupInterface()
	{
		super.setupInterface();

		// set the output type
		outputType = "text";

		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.NORTH;

		// get the contents
		EntryVector clipboardEntries = KeeperWindow.getClipboardContents();

	    // The selector keeps its natural size, while the text area below switches to BOTH fill and
	    // full weight so it takes all spare room.
	    c.fill = GridBagConstraints.NONE;
		outputChoice = new Choice();
		outputChoice.add("text");
		outputChoice.add("HTML");
		// Starts the selector on the mode stored in outputType above, so the first text built
		// matches the option shown.
		outputChoice.select(outputType);
		outputChoice.addItemListener(this);
		gridBag.setConstraints(outputChoice, c);
		getContentPane().add(outputChoice);

		// make the text area and add it to the panel
	    clipTextArea = new TextArea(getEntryText(clipboardEntries), 10, 15,
	    															TextArea.SCROLLBARS_VERTICAL_ONLY);
	    clipTextArea.setEditable(false);
		clipTextArea.setFont(defaultFont);
		c.insets = new Insets(2, 2, 2, 2);
		c.weighty = c.weightx = 1.0;
	    c.fill = GridBagConstraints.BOTH;
		gridBag.setConstraints(clipTextArea, c);
	    getContentPane().add(clipTextArea);

		// add a WindowListener
		addWindowListener(new ClipboardAdapter(this));
	}

     // ItemListener interface
    public void itemStateChanged(ItemEvent e)
    {
    	if (e.getSource() == outputChoice &&
    			outputChoice.getSelectedItem() != null)
    	{
    		// set the output type
    		outputType = outputChoice.getSelectedItem();
			update();
    	}
    }

    // update
    public void update()
    {
    	// get the contents
		EntryVector clipboardEntries = KeeperWindow.getClipboardContents();

		// refresh the text area
	    clipTextArea.setText(getEntryText(clipboardEntries));
    }

    // get text
	public String getEntryText(EntryVector entries)
	{
 		String text = "";
 		// An empty clipboard yields an empty string; each entry is followed by two newlines, so
 		// entries are separated by a blank line.
 		for (int i = 0; i < entries.size(); i++)
		{
			if (outputType.equals("text"))
			{
				text += (entries.getEntry(i).display("MLA") + Entry.newline
						+ Entry.newline);
			}
			else
			{
				text += (entries.getEntry(i).styleDisplay("MLA") +
								Entry.newline + Entry.newline);
			}
		}

		return text;
	}

	// close adapter. Disposes the dialog when it is closed.
	static class ClipboardAdapter extends WindowAdapter
	{
		private final AppletClipboardDialog owner;

		ClipboardAdapter(AppletClipboardDialog owner)
		{
			this.owner = owner;
		}

		public void windowClosing(WindowEvent evt)
		{
			owner.dispose();
		}
	}
}
