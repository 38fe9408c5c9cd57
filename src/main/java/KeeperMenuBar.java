import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.solrono.application.Application;
import org.solrono.doc.DocMenuBar;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    KeeperMenuBar
//  Purpose  This class is the menubar for the BookKeeper application window
//
//////////////////////////////////////////////////////////////////////////////////////

public class KeeperMenuBar extends DocMenuBar

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  protected JMenu view, help; // View and help menu

  /**
   * The file-menu and help-menu items stay null when showFileOptions is false, because their setup
   * methods return early.
   */
  protected JMenuItem fileExportText, fileExportHTML, filePrint;
  protected JMenuItem editCopy, editPaste, editSelectAll, editShowClipboard;
  protected JMenuItem viewList, viewHierarchy;
  protected JMenuItem viewSortByAuthor, viewSortByTitle;
  protected JMenuItem helpManual, helpRegister, helpFeedback;

  /**
   * Field initializers run only after the superclass constructor returns, so the one-argument
   * constructor hands on to the two-argument one, which sets this flag before setupInterface runs.
   */
  protected boolean showFileOptions = true;   // Allow hiding of help and file menus

  ////////////////////////////////////////////////////////////////////////////////////
  //  KeeperMenuBar  Creates the menu bar for this class

  public KeeperMenuBar(ActionListener aListener)
  {
    this(aListener, true);
  }

  /**
   * The flag is assigned before setupInterface runs, so setupFileMenu and setupHelpMenu already
   * see the caller's choice.
   */
  public KeeperMenuBar(ActionListener aListener, boolean showFileOptions)

  {
    this.showFileOptions = showFileOptions;

    setupInterface(aListener);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates menu bar components

  public void setupInterface(ActionListener aListener)

  {
    // View and Help are added after whatever the base setup adds, so they follow it in the bar.
    super.setupInterface(aListener);

    setupViewMenu();
    setupHelpMenu();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupFileMenu  Creates the file menu interface

  public void setupFileMenu()

  {
    // When hidden, file and all its items are left unassigned by this method.
    if (! showFileOptions) return;

    // Create component

    file = new JMenu("File", true);

    fileNew = createAccMenuItem("New", KeyEvent.VK_N);
    fileOpen = createAccMenuItem("Open...", KeyEvent.VK_O);
    fileClose = createAccMenuItem("Close", KeyEvent.VK_W);
    fileSave = createAccMenuItem("Save", KeyEvent.VK_S);
    fileSaveAs = createMenuItem("Save As...");

    // Same S key as Save, plus Shift on top of the platform menu shortcut modifier.
    fileSaveAs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
      KeyEvent.SHIFT_MASK | Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));

    fileExportText = createAccMenuItem("Export as TEXT...", KeyEvent.VK_T);
    fileExportHTML = createAccMenuItem("Export as HTML...", KeyEvent.VK_X);
    filePrint = createAccMenuItem("Print...", KeyEvent.VK_P);
    // Quit is created on every platform, so the field is never null even when the item is not
    // added.
    fileQuit = createAccMenuItem("Quit", KeyEvent.VK_Q);

    // Add to component

    this.add(file);
    file.add(fileNew);
    file.add(fileOpen);
    file.add(fileClose);

    file.addSeparator();

    file.add(fileSave);
    file.add(fileSaveAs);

    file.addSeparator();

    file.add(fileExportText);
    file.add(fileExportHTML);

    file.addSeparator();

    file.add(filePrint);

    // Quit is not added on Mac OS X

    if ( ! Application.MACOSX)
    {
      file.addSeparator();
      file.add(fileQuit);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupEditMenu  Creates the edit menu interface

  public void setupEditMenu()

  {
    // Create component

    edit = new JMenu("Edit", true);

    editCopy = createAccMenuItem("Copy", KeyEvent.VK_C);
    editPaste = createAccMenuItem("Paste", KeyEvent.VK_V);
    editSelectAll = createAccMenuItem("Select All", KeyEvent.VK_A);
    editShowClipboard = createMenuItem("Show Clipboard");
    editSettings = createMenuItem("Settings...");

    // Copy and Select All start disabled and are switched on through setCopyEnabled and
    // setSelectAllEnabled. Paste is enabled only if the shared clipboard exists and has contents.
    editCopy.setEnabled(false);
    editPaste.setEnabled(KeeperWindow.clipboard != null &&
                         KeeperWindow.clipboard.getContents(this) != null);
    editSelectAll.setEnabled(false);

    // Add to component

    this.add(edit);
    edit.add(editCopy);
    edit.add(editPaste);
    edit.add(editSelectAll);
    edit.add(editShowClipboard);
    edit.addSeparator();
    edit.add(editSettings);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupViewMenu  Creates menu elements for "View" menu

  public void setupViewMenu()

  {
    // Create component

    view = new JMenu("View", true);
    view.addActionListener(listener);

    viewList = createMenuItem("as List");
    viewHierarchy = createMenuItem("as Hierarchy");

    viewSortByAuthor = createMenuItem("Sort by Author");
    viewSortByTitle = createMenuItem("Sort by Title");

    // Add to component

    this.add(view);
    view.add(viewList);
    view.add(viewHierarchy);
    view.addSeparator();
    view.add(viewSortByAuthor);
    view.add(viewSortByTitle);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupHelpMenu  Creates menu elements for "Help" menu

  public void setupHelpMenu()

  {
    // The same flag hides Help as well as File, leaving the help items null.
    if (! showFileOptions) return;

    // Create component

    help = new JMenu("Help", true);
    helpManual = createAccMenuItem("Manual...", KeyEvent.VK_M);
    helpRegister = createAccMenuItem("Register...", KeyEvent.VK_R);
    helpFeedback = createAccMenuItem("Send Feedback...", KeyEvent.VK_F);

    // Add to component

    this.add(help);
    help.add(helpManual);
    help.addSeparator();
    help.add(helpRegister);
    help.add(helpFeedback);
    help.addActionListener(listener);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setCopyEnabled  Sets the enabled state of the copy button

  public void setCopyEnabled(boolean enable)
  {
    // Assumes setupEditMenu has already assigned editCopy.
    editCopy.setEnabled(enable);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setPasteEnabled  Sets the enabled state of the paste button

  public static void setPasteEnabled(boolean enable)

  {
    // Enable paste on all KeeperWindows's menubars

    if (menubars != null)
    for (int i = 0; i < menubars.size(); i++)
    if (menubars.get(i) instanceof KeeperMenuBar)
      ((KeeperMenuBar) menubars.get(i)).editPaste.setEnabled(enable);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setSelectAllEnabled  Sets the enabled state of the select all item

  public void setSelectAllEnabled(boolean enable)
  {
    editSelectAll.setEnabled(enable);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setShowClipboardEnabled  Sets the enabled state of the show clipboard item

  public static void setShowClipboardEnabled(boolean enable)

  {
    // Enable showClipboard on all KeeperWindows's menubars

    if (menubars != null)
    for (int i = 0; i < menubars.size(); i++)
    if (menubars.get(i) instanceof KeeperMenuBar)
      ((KeeperMenuBar) menubars.get(i)).editShowClipboard.setEnabled(enable);
  }

}
// KeeperMenuBar
