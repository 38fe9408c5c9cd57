import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.solrono.applet.Launcher;

/**
 *	Application class. Extends Launcher.
 *
 */
public class BookKeeperApplet extends Launcher
{
	AppletClipboardDialog clipboard;

	public String getAppletInfo()
	{
		return "BookKeeper by Sam Doe.";
	}

   /**
	* Starts the applet, then registers the entry types and styles.
	*/
	public void start()
	{
		// Here the base start runs first. No plugins are loaded in the applet.
		super.start();

		// add book types
		EntryDialog.addEntryName("Book");
		EntryDialog.addEntryName("Endnote");
		EntryDialog.addEntryName("Newspaper");
		EntryDialog.addEntryName("Periodical");
		EntryDialog.addEntryName("LitCrit");
		EntryDialog.addEntryName("Note");
		EntryDialog.addEntryName("Web");

		// add styles
		KeeperSettings.addStyle("MLA");
		KeeperSettings.addStyle("Outline");
	}

   /**
	* Launches a new window in applet mode.
	*/
	public void launchWindow()
	{
		// Must be set before super.launchWindow so the window it creates runs in applet mode.
		KeeperWindow.inApplet = true;

		super.launchWindow();

		// add the extra menu items
		updateWindowMenu();
	}

	public void actionPerformed(ActionEvent e)
	{
		// handle action commands
		if (e.getActionCommand().equals("Show Clipboard"))
		{
			// Same single-dialog rule as the application: the menu item is disabled until the
			// dialog closes.
			if (clipboard == null)
			{
				clipboard = new AppletClipboardDialog(false);
				clipboard.addWindowListener(new ClipboardListenerAdapter(this));
				clipboard.show();
				clipboard.update();
				KeeperMenuBar.setShowClipboardEnabled(false);
			}
			else
			{
				clipboard.show();
			}
		}
		else if (e.getActionCommand().equals("COPY"))
		{
			// Only refreshes a dialog that already exists.
			if (clipboard != null) clipboard.update();
		}
		else
		{
			super.actionPerformed(e);
		}
	}

	/**
	 * 	A window listener for the clipboard.
	 *
	 */
	public static class ClipboardListenerAdapter extends WindowAdapter
	{
		private final BookKeeperApplet owner;

		public ClipboardListenerAdapter(BookKeeperApplet owner)
		{
			this.owner = owner;
		}

		public void windowClosed(WindowEvent e)
		{
			// Ignores close events from other windows.
			if (e.getWindow() == owner.clipboard)
			{
				KeeperMenuBar.setShowClipboardEnabled(true);
				owner.clipboard = null;
			}
		}
	}
}
