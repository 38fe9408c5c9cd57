import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.solrono.doc.StandardDialog;

/**
 *	Clipboard Dialog
 *
 */
public class ClipboardDialog extends StandardDialog
{
	protected JEditorPane clipTextArea;

	public ClipboardDialog(boolean modal)
	{
		super(200, 200, new JFrame(), "Clipboard", modal);
	}

	protected void setupInterface()
	{
		super.setupInterface();

		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.NORTH;

		// get the contents
		EntryVector clipboardEntries = KeeperWindow.getClipboardContents();

		// make the text area and add it to the panel
	    // The text is HTML because it comes from styleDisplay.
	    clipTextArea = new JEditorPane("text/html", getEntryText(clipboardEntries));
	    clipTextArea.setEditable(false);
		clipTextArea.setFont(defaultFont);
		c.weighty = c.weightx = 1.0;
		c.insets = new Insets(2, 2, 2, 2);
	    c.fill = GridBagConstraints.BOTH;
	    // With horizontal scrolling off, the HTML is laid out to the viewport width.
	    JScrollPane scrollPane = new JScrollPane(clipTextArea,
	    		JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		gridBag.setConstraints(scrollPane, c);
	    getContentPane().add(scrollPane);

		// add a WindowListener
		addWindowListener(new ClipboardAdapter(this));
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
 		for (int i = 0; i < entries.size(); i++)
		{
			// Always uses the styled MLA form, regardless of the current settings.
			text += (entries.getEntry(i).styleDisplay("MLA") +
								Entry.newline + Entry.newline);
		}

		return text;
	}

	// close adapter. Disposes the dialog when it is closed.
	static class ClipboardAdapter extends WindowAdapter
	{
		private final ClipboardDialog owner;

		ClipboardAdapter(ClipboardDialog owner)
		{
			this.owner = owner;
		}

		public void windowClosing(WindowEvent evt)
		{
			// Disposing fires windowClosed, which the application listener uses to re-enable the
			// menu item.
			owner.dispose();
		}
	}
}
