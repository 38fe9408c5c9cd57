import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import org.solrono.doc.DocSettings;
import org.solrono.doc.DocWindow;
import org.solrono.doc.ErrorDialog;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    KeeperWindow
//  Purpose  This class is the document window: it shows, edits, saves, exports and
//           prints the entries of one document
//
//////////////////////////////////////////////////////////////////////////////////////

public class KeeperWindow extends DocWindow
                          implements Printable

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  Class variables

  public static boolean inApplet = false;  // Running in the applet: no file and help menus
  public static Clipboard clipboard;       // The program's own clipboard, made at the first copy

  protected static final String INDENT = "        ";  // Indent of a note under its source

  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  public EntryVector entries = new EntryVector();       // The entries of the document
  public KeeperSettings settings = new KeeperSettings(); // The settings of the document

  /**
   * The rows are the entries themselves, in the order shown (the hierarchy puts each note
   * under its source), so the selected values are the selected entries.
   */
  protected JList list;
  protected KeeperMenuBar menus;
  protected String defaultFamily;    // The list's own font family, used for "Default"

  ////////////////////////////////////////////////////////////////////////////////////
  //  KeeperWindow  Creates an untitled window, or one that opens a document

  public KeeperWindow(int aWidth, int aHeight)
  {
    super(aWidth, aHeight);

    setupInterface();
    setSettings(settings);
  }

  public KeeperWindow(int aWidth, int aHeight, String fileName)
  {
    this(aWidth, aHeight, new File(fileName));
  }

  public KeeperWindow(int aWidth, int aHeight, File aFile)
  {
    this(aWidth, aHeight);

    try {
      open(aFile);
    }
    catch (Exception e)
    {
      // Whatever was read before the failure is shown; the window stays untitled.
      setSettings(settings);
      ErrorDialog.showError(e, "The file " + aFile.getName() + " could not be read.");
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setupInterface  Creates the menu bar, the entry list and the buttons below it

  protected void setupInterface()

  {
    menus = new KeeperMenuBar(this, ! inApplet);
    setJMenuBar(menus);

    list = new JList();
    defaultFamily = list.getFont().getFamily();

    list.setCellRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList aList, Object value, int index,
                                                    boolean selected, boolean focus)
      {
        applyStyles();
        return super.getListCellRendererComponent(aList,
          indent(value) + ((Entry) value).display(settings.style), index, selected, focus);
      }
    });

    list.addListSelectionListener(e -> menus.setCopyEnabled(! list.isSelectionEmpty()));

    // A double-click edits the entry

    list.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2) editEntry();
      }
    });

    JPanel buttons = new JPanel();
    String[] names = {"New Entry", "Edit Entry", "Delete"};

    for (int i = 0; i < names.length; i++)
    {
      JButton button = new JButton(names[i]);
      button.addActionListener(this);
      buttons.add(button);
    }

    getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  actionPerformed  Handles the buttons and the menu commands of the document

  public void actionPerformed(ActionEvent e)

  {
    String command = e.getActionCommand();

    try {
      if (command.equals("New Entry")) new EntryDialog(this, null).show();
      else if (command.equals("Edit Entry")) editEntry();
      else if (command.equals("Delete")) deleteEntries();
      else if (command.equals("Copy")) copy();
      else if (command.equals("Paste")) paste();
      else if (command.equals("Select All"))
      {
        if (! entries.isEmpty()) list.setSelectionInterval(0, entries.size() - 1);
      }
      else if (command.equals("Settings..."))
        new KeeperSettingsDialog(settings, this, "Settings", true).show();
      else if (command.equals("as List") || command.equals("as Hierarchy"))
      {
        settings.view = command.equals("as List") ? "list" : "hierarchy";
        refresh();
      }
      else if (command.equals("Sort by Author") || command.equals("Sort by Title"))
      {
        sort(command.equals("Sort by Author") ? "author" : "title");
        refresh();
      }
      else if (command.equals("Save") && file != null) save(file);
      else if (command.startsWith("Save"))  // "Save As...", or "Save" while untitled
      {
        File aFile = askFile("Save As", getTitle());
        if (aFile == null) return;

        save(aFile);
        setFile(aFile);
      }
      else if (command.equals("Export as TEXT..."))
      {
        File aFile = askFile("Export as TEXT", getTitle() + ".txt");
        if (aFile != null) exportText(aFile);
      }
      else if (command.equals("Export as HTML..."))
      {
        File aFile = askFile("Export as HTML", getTitle() + ".html");
        if (aFile != null) exportHTML(aFile);
      }
      else if (command.equals("Print..."))
      {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        if (job.printDialog()) job.print();
      }
      else super.actionPerformed(e);
    }
    catch (IOException | PrinterException x)
    {
      ErrorDialog.showError(x, command + " failed.");
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  askFile  Asks for a file to write; null when cancelled

  protected File askFile(String title, String name)

  {
    FileDialog dialog = new FileDialog(this, title, FileDialog.SAVE);
    dialog.setFile(name);
    dialog.show();

    return dialog.getFile() == null ? null : new File(dialog.getDirectory(), dialog.getFile());
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  setSettings  Applies the settings to the window and refreshes the list

  public void setSettings(DocSettings aSettings)

  {
    settings = (KeeperSettings) aSettings;

    applyStyles();
    list.setFont(new Font(settings.font.equals("Default") ? defaultFamily : settings.font,
                          Font.PLAIN, settings.fontSize));

    if (settings.sortAuto) sort(settings.sortMethod);
    refresh();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  applyStyles  Sets the static date, title and entry styles to this window's

  protected void applyStyles()

  {
    Date.setStyle(settings.dateStyle);
    Entry.titleStyle = settings.titleStyle;
    Entry.currentStyle = settings.style;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  refresh  Fills the list as a list or as a hierarchy

  protected void refresh()

  {
    Vector rows = new Vector();

    for (int i = 0; i < entries.size(); i++)
    {
      Entry entry = entries.getEntry(i);

      if (indent(entry).length() == 0) rows.add(entry);

      // In the hierarchy an entry that a note can cite is followed by the notes citing it

      if (settings.view.equals("hierarchy") && ! Entry.formatHierarchy("", entry).equals("-"))
      for (int j = 0; j < entries.size(); j++)
      if (entries.get(j) instanceof Note && ((Note) entries.get(j)).source == i)
        rows.add(entries.get(j));
    }

    list.setListData(rows);
    menus.setSelectAllEnabled(! entries.isEmpty());
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  indent  Indent of an entry's row: notes with a source are indented in the hierarchy

  protected String indent(Object entry)

  {
    return settings.view.equals("hierarchy") && entry instanceof Note &&
           ((Note) entry).source >= 0 ? INDENT : "";
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  editEntry  Edits the selected entry

  protected void editEntry()

  {
    Entry entry = (Entry) list.getSelectedValue();

    if (entry != null) new EntryDialog(this, entry).show();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  addEntry  Appends an entry, or sorts it in when sorting automatically

  public void addEntry(Entry aEntry)

  {
    entries.add(aEntry);

    // The entries are already in order, so a stable sort puts the new one in its place

    if (settings.sortAuto) sort(settings.sortMethod);
    refresh();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  replaceEntry  Puts the new entry at the old one's index, so notes keep citing it

  public void replaceEntry(Entry oldEntry, Entry newEntry)

  {
    int index = entries.indexOf(oldEntry);

    // removeElementAt and insertElementAt, not set, so the new entry gets its owner

    entries.removeElementAt(index);
    entries.insertElementAt(newEntry, index);
    refresh();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  deleteEntries  Deletes the selected entries; notes citing them lose their source

  protected void deleteEntries()

  {
    Vector old = new Vector(entries);

    entries.removeAll(list.getSelectedValuesList());
    remap(entries, old, entries, 0);
    refresh();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  sort  Sorts the entries by "author" or by "title", case-insensitively

  protected void sort(String method)

  {
    Vector old = new Vector(entries);

    entries.sort(Comparator.comparing((Object e) -> sortKey((Entry) e, method),
                                      String.CASE_INSENSITIVE_ORDER));
    remap(entries, old, entries, 0);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  sortKey  First author's last and first name, or the title when sorting by title or
  //           when the authors are all blank

  protected static String sortKey(Entry entry, String method)

  {
    if (method.equals("title") || Entry.joinNames(entry.authors, false).isEmpty()) return entry.title;

    // "\0" sorts below every character, so the last name decides first

    return entry.authors.getName(0).last + "\0" + entry.authors.getName(0).first;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  remap  Points each note in notes, whose source indexes into oldList, at the same
  //         entry's index in newList plus offset (-1 when newList lacks it)

  protected static void remap(List notes, List oldList, List newList, int offset)

  {
    for (int i = 0; i < notes.size(); i++)
    if (notes.get(i) instanceof Note)
    {
      Note note = (Note) notes.get(i);
      int index = note.source < 0 ? -1 : newList.indexOf(oldList.get(note.source));

      note.source = index < 0 ? -1 : index + offset;
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  copy  Puts copies of the selected entries on the clipboard

  protected void copy()

  {
    List selected = list.getSelectedValuesList();
    EntryVector copies = new EntryVector();

    for (int i = 0; i < selected.size(); i++)
      copies.add(((Entry) selected.get(i)).clone());

    remap(copies, entries, selected, 0);

    if (clipboard == null) clipboard = new Clipboard("BookKeeper");
    clipboard.setContents(new Entries(copies), null);

    KeeperMenuBar.setPasteEnabled(true);
    applyStyles();    // the clipboard dialog shows the copies in this window's styles
    fireAction(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "COPY"));
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  paste  Appends copies of the clipboard's entries

  protected void paste()

  {
    EntryVector contents = getClipboardContents();

    int start = entries.size();

    for (int i = 0; i < contents.size(); i++)
      entries.add(contents.getEntry(i).clone());

    remap(entries.subList(start, entries.size()), contents, contents, start);

    if (settings.sortAuto) sort(settings.sortMethod);
    refresh();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  getClipboardContents  The entries last copied; empty while nothing was copied

  public static EntryVector getClipboardContents()

  {
    return clipboard == null ? new EntryVector() : ((Entries) clipboard.getContents(null)).entries;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  open  Reads a document into this window, which then shows it as its file

  public void open(File aFile)
    throws Exception

  {
    try (DataInputStream fin = new DataInputStream(new BufferedInputStream(new FileInputStream(aFile))))
    {
      // The settings need the file's version before they read their layout

      settings.fileVersion = Entry.readString(fin);
      settings.read(fin);

      int count = fin.readInt();

      for (int i = 0; i < count; i++)
      {
        String className = Entry.readString(fin);

        // Plug-in classes come through the loader; the applet has none

        Entry entry = (Entry) (BookKeeper.loader != null ? BookKeeper.loader.loadPlugin(className)
                           : Class.forName(className).getDeclaredConstructor().newInstance());
        entry.read(fin);
        entries.add(entry);
      }
    }

    setFile(aFile);
    setSettings(settings);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  save  Writes the document: version, settings, then each entry after its class name

  public void save(File aFile)
    throws IOException

  {
    try (DataOutputStream fout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(aFile))))
    {
      Entry.writeString(fout, BookKeeper.version);
      settings.write(fout);
      fout.writeInt(entries.size());

      for (int i = 0; i < entries.size(); i++)
      {
        Entry.writeString(fout, entries.getEntry(i).getClass().getName());
        entries.getEntry(i).write(fout);
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  exported  The entries that the export setting names

  protected Vector exported()

  {
    Vector chosen = new Vector();

    for (int i = 0; i < entries.size(); i++)
    if (settings.export.equals("All") ||
        settings.export.equals(entries.get(i).getClass().getName() + " entries only"))
      chosen.add(entries.get(i));

    return chosen;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  exportText  Writes the exported entries as text, a blank line between entries

  public void exportText(File aFile)
    throws IOException

  {
    applyStyles();

    try (PrintWriter out = new PrintWriter(aFile))
    {
      Vector chosen = exported();

      for (int i = 0; i < chosen.size(); i++)
      {
        String text = ((Entry) chosen.get(i)).display(settings.style);

        if (settings.setColumnWidth)
          text = String.join(Entry.newline, wrap(text, settings.columnWidth, null));

        out.print((i > 0 ? Entry.newline : "") + text + Entry.newline);
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  exportHTML  Writes the exported entries in their styled form as an HTML page

  public void exportHTML(File aFile)
    throws IOException

  {
    applyStyles();

    try (PrintWriter out = new PrintWriter(aFile))
    {
      Vector chosen = exported();

      out.print("<html><head><title>" + getTitle() + "</title></head><body>" + Entry.newline);

      for (int i = 0; i < chosen.size(); i++)
        out.print(((Entry) chosen.get(i)).styleDisplay(settings.style) + Entry.newline);

      out.print("</body></html>" + Entry.newline);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  wrap  Breaks text into lines at spaces and line breaks; a line is at most width
  //        characters, or pixels when metrics are given, unless a single word is longer

  protected static Vector wrap(String text, int width, FontMetrics metrics)

  {
    Vector lines = new Vector();
    String[] paragraphs = text.split("\r?\n");

    for (int p = 0; p < paragraphs.length; p++)
    {
      String line = "";
      String[] words = paragraphs[p].split(" ");

      for (int i = 0; i < words.length; i++)
      {
        String next = line.length() == 0 ? words[i] : line + " " + words[i];

        if (line.length() > 0 &&
            (metrics == null ? next.length() : metrics.stringWidth(next)) > width)
        {
          lines.add(line);
          next = words[i];
        }
        line = next;
      }
      lines.add(line);
    }
    return lines;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  print  Prints the list's rows, wrapped to the page's width, a blank line between

  public int print(Graphics g, PageFormat format, int page)

  {
    applyStyles();
    g.setFont(list.getFont());

    FontMetrics metrics = g.getFontMetrics();
    Vector lines = new Vector();
    ListModel rows = list.getModel();

    for (int i = 0; i < rows.getSize(); i++)
    {
      Object entry = rows.getElementAt(i);
      String indent = indent(entry);
      Vector wrapped = wrap(((Entry) entry).display(settings.style),
                            (int) format.getImageableWidth() - metrics.stringWidth(indent), metrics);

      for (int j = 0; j < wrapped.size(); j++) lines.add(indent + wrapped.get(j));
      lines.add("");
    }

    int perPage = (int) format.getImageableHeight() / metrics.getHeight();
    int first = page * perPage;

    if (first >= lines.size()) return NO_SUCH_PAGE;

    for (int i = 0; i < perPage && first + i < lines.size(); i++)
      g.drawString((String) lines.get(first + i), (int) format.getImageableX(),
                   (int) format.getImageableY() + metrics.getAscent() + i * metrics.getHeight());

    return PAGE_EXISTS;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //
  //  Class    Entries
  //  Purpose  Holds the copied entries on the clipboard
  //
  ////////////////////////////////////////////////////////////////////////////////////

  static class Entries implements Transferable

  {
    static DataFlavor flavor = new DataFlavor(EntryVector.class, "Entries");

    EntryVector entries;

    Entries(EntryVector aEntries)
    {
      entries = aEntries;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
      return new DataFlavor[] {flavor};
    }

    public boolean isDataFlavorSupported(DataFlavor aFlavor)
    {
      return flavor.equals(aFlavor);
    }

    public Object getTransferData(DataFlavor aFlavor)
    {
      return entries;
    }
  }

}
// KeeperWindow
