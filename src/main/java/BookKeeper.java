import com.apple.eio.FileManager;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.solrono.application.Application;
import org.solrono.doc.ErrorDialog;
import org.solrono.doc.MessageDialog;

/**
 *	Application class. Extends Application.
 *
 */
public class BookKeeper extends Application
{
	/**
	 * Created in main before the application is constructed; loadPlugins relies on it.
	 */
	public static PluginClassLoader loader;
	protected Image[] imgs;
	/**
	 * Set from the first command-line argument. Otherwise it falls back to the working directory
	 * on first use.
	 */
	protected static String appDir;

	ClipboardDialog clipboard;
	AboutDialog about;

   /**
	*	Sets up the application.
	*/
	public BookKeeper()
	{
		version = "2.0.0b11";
		versionCheck();
	}

   /**
	*	Set the application name.
	*/
	protected void setAppName()
	{
    	name = "BookKeeper";
	}

   /**
	*	Check current version.
	*
	*	@return		true if version OK, false otherwise
	*/
	protected boolean versionCheck()
	{
		// Only shows a message and returns false once the fixed expiry has passed.
		GregorianCalendar expireDate = new GregorianCalendar(2005, GregorianCalendar.APRIL, 25);
		if (expireDate.before(Calendar.getInstance()))
		{
			MessageDialog.showMessage("This beta has expired. Download " +
				"the newest version from: downloads.example/bookkeeper.");
			return false;
		}

		return true;
	}

   /**
	* Starts the application. Registers the entry types and styles, loads the
	* plugins and images, then starts the application.
	*/
	public void start()
	{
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
		// Built-in types must be registered before loadPlugins, which removes the built-in name
		// that a plugin overrides.
		KeeperSettings.addStyle("Outline");

		// load the plugins
		loadPlugins();

		// load images
		loadImages();

		// Runs last, after types, styles, plugins and images are all in place.
		super.start();
	}

   /**
	*	Create a new window.
	*/
	public void newWindow()
	{
		KeeperWindow w = new KeeperWindow(wWidth, wHeight);
		w.addActionListener(this);
		w.show();
	}

   /**
	*	Open a new window.
	*/
	public void openWindow()
	{
		Frame owner = new Frame();
		FileDialog dialog = new FileDialog(owner, "Open", FileDialog.LOAD);
		dialog.setFilenameFilter(new KeeperFilenameFilter());
		dialog.show();
		owner.dispose();
		// A null file means the dialog was cancelled, and no window is opened.
		if (dialog.getFile() != null)
		{
			String fileName = dialog.getDirectory() + dialog.getFile();
			KeeperWindow w = new KeeperWindow(wWidth, wHeight, fileName);
			w.addActionListener(this);
			w.show();
		}
	}

   /**
	*	Opens a window with a file.
	*
	*	@param		file		file to open
	*/
	public void openWindow(File file)
	{
		KeeperWindow w = new KeeperWindow(wWidth, wHeight, file);
		w.addActionListener(this);
		w.show();
	}

	public void actionPerformed(ActionEvent e)
	{
		// handle action commands
		if (e.getActionCommand().equals("Show Clipboard"))
		{
			// Only one clipboard dialog exists. Its menu item stays disabled until the dialog's
			// windowClosed event re-enables it.
			if (clipboard == null)
			{
				clipboard = new ClipboardDialog(false);
				clipboard.addWindowListener(new ClipboardListenerAdapter(this));
				clipboard.show();
				// Refreshed after showing so it reflects the clipboard at this moment.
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
			// A copy only refreshes a dialog that has already been created.
			if (clipboard != null) clipboard.update();
		}
		else if (e.getActionCommand().startsWith("Manual"))
		{
			showAboutDialog("Manual");
		}
		else if (e.getActionCommand().startsWith("Send Feedback"))
		{
			new FeedbackDialog("").show();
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
		private final BookKeeper owner;

		public ClipboardListenerAdapter(BookKeeper owner)
		{
			this.owner = owner;
		}

		public void windowClosed(WindowEvent e)
		{
			// Ignores close events from any other window.
			if (e.getWindow() == owner.clipboard)
			{
				KeeperMenuBar.setShowClipboardEnabled(true);
				owner.clipboard = null;
			}
		}
	}

   /**
	* Displays the About dialog box.
	*
	*	@param	title				Title of About dialog box.
	*/
	public void showAboutDialog(String title)
	{
		// show dialog box
		if (imgs != null)
		{
			// Nothing is shown until loadImages has run.
			String message;
			if (getRegistrationName() != null)
			{
				message = "Registered to: " + getRegistrationName();
			}
			else
			{
				message = "Unregistered Version";
			}
			// Built once, so its message and title are fixed at first display.
			if (about == null)
			{
				about = new AboutDialog(message, imgs, title, false);
			}
			about.show();
		}
    }

   /**
	* Sets the file type and creator of a preference file when running on
	* Mac OS X.
	*
	* @exception	IOException if there is a problem saving the file.
	*/
	protected void setPrefFileInfo(File theFile) throws IOException
	{
		// Type and creator are set only on Mac OS X. Elsewhere the file is left unchanged.
		if (MACOSX)
		{
			// set file type and creator
			FileManager.setFileTypeAndCreator(theFile.getPath(), 0x70726566, 0x424B6570);
		}
	}

   /**
	*	Load the plugins
	*/
	public void loadPlugins()
	{
		File pluginDir = new File(getPluginDirectory());
		// A missing plug-in folder just means no plugins are loaded.
		if (!pluginDir.exists() || !pluginDir.isDirectory())
		{
			return;
		}
		else
		{
			String[] fileList = pluginDir.list();
			for (int i = 0; i < fileList.length; i++)
			{
				if (fileList[i].endsWith(".class") &&
						!fileList[i].endsWith("Panel.class"))
				{
					// Strips the 6-character ".class" suffix: "Foo.class" becomes "Foo".
					String className = fileList[i].substring(
								0, fileList[i].length() - 6);
					Object plugin = loader.loadPlugin(className);

					// A null or non-Entry result is reported and not registered.
					if (plugin instanceof Entry)
					{
						// replace any Entry types that have the same
						// overrides name
						EntryDialog.removeEntryName(((Entry)plugin).overrides);
						EntryDialog.addEntryName(className);
					}
					else
					{
						ErrorDialog.showError("Class: " + className + " is not a subclass of Entry!");
					}
				}
			}
		}
	}

   /**
	*	Load images.
	*/
	public void loadImages()
	{
		if (imgs == null)
		{
			// Loaded only once. Index 0 and 1 are passed together to the About dialog.
			imgs = new Image[2];
			imgs[0] = getImage("about.gif");
			imgs[1] = getImage("about1.gif");
		}
	}

   /**
	*	Get images using a String name. Overridden to allow getting from Resources
	* 	folder.
	*	@param imageName name of the image to retrieve.
	*/
	public Image getImage(String imageName)
	{
		// All images are looked up under the Resources folder.
		return super.getImage("Resources/" + imageName);
	}

		public static String getPluginDirectory()
		{
			if (appDir == null)
			{
				appDir = System.getProperty("user.dir");
			}
			return appDir + System.getProperty("file.separator") + "Plug-ins" +
																System.getProperty("file.separator");

		}

   /**
	* Handles the About menu item selection.
	*/
	public void handleAbout() {
		showAboutDialog("About BookKeeper");
	}

	/**
	* Main entry point for application.
	*
	*	@param		args				Command line arguments.
	*/
	public static void main(String[] args)
	{
		// The first argument is the application directory. Any further arguments are files to
		// open.
		boolean argsExist = (args != null && args.length != 0);
		if (argsExist)
		{
			appDir = args[0];
			prefPath = appDir + System.getProperty("file.separator");
		}

		// Must come after appDir is set, since the plug-in path is built from it.
		loader = new PluginClassLoader(BookKeeper.getPluginDirectory());
		BookKeeper application = new BookKeeper();
		if (argsExist)
		{
			// load any files
			for (int i = 1; i < args.length; i++)
			{
				File aFile = new File(args[i]);
				// Files that do not exist are skipped silently. The others are opened before
				// start() runs.
				if (aFile.exists()) application.handleOpenFile(aFile);
			}
		}
		application.start();
	}
}
