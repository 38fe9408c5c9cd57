import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

import org.solrono.doc.DocSettings;
import org.solrono.doc.ErrorDialog;
import org.solrono.doc.MessageDialog;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    KeeperSettings
//  Purpose  This class contains the settings for each window
//
//////////////////////////////////////////////////////////////////////////////////////

public class KeeperSettings extends DocSettings

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  File version

  public String fileVersion = BookKeeper.version;  // Version of program that read file

  ////////////////////////////////////////////////////////////////////////////////////
  //  Instance variables

  public boolean sortAuto = false;          // Sort entries when added
  /**
   * These defaults also survive loading a pre-2.0.0 file, whose layout carries only the
   * column-width settings.
   */
  public String  sortMethod = "author";     // Sort method for sorting entries

  /**
   * Static and shared by every settings instance; the order of first registration is kept.
   */
  protected static StringVector styleList = new StringVector(); // Lists of all entry styles
  public String  style  = "MLA";            // Footnote style to use
  public String  view   = "list";           // Preferred view for document
  public String  export = "All";            // Entries to export only

  public int columnWidth = 80;              // Column width when exporting to text
  public boolean setColumnWidth = false;    // Limit column length when exporting

  public int titleStyle = 0;                // Underline/italicize
  public String dateStyle = "mmm. dd yyyy"; // Date format

  public String font = "Default";           // Font used to display entries in table
  public int fontSize = 12;                 // Font size of font used in table

  ////////////////////////////////////////////////////////////////////////////////////
  //  KeeperSettings  Constructor that just sets up style list

  public KeeperSettings()

  {
    // The first registered style replaces the "MLA" default. Styles added later do not change
    // instances that already exist.
    if (! styleList.isEmpty()) style = styleList.getString(0);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  write  Writes information to specified output stream

  public void write(DataOutputStream fout)
    throws IOException

  {
    // Write information

    fout.writeBoolean(sortAuto);
    // No version marker is written. The field order here must match the new-format branch of read
    // exactly.
    Entry.writeString(fout, sortMethod);

    Entry.writeString(fout, style);
    Entry.writeString(fout, view);

    Entry.writeString(fout, export);

    fout.writeInt(titleStyle);

    Entry.writeString(fout, dateStyle);

    fout.writeBoolean(setColumnWidth);
    fout.writeInt(columnWidth);

    Entry.writeString(fout, font);
    fout.writeInt(fontSize);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  read  Reads from specified input stream

  public void read(DataInputStream fin)

  {
    try {
      // fileVersion must hold the file's version before read is called. It starts as the program
      // version, so the new layout is the default. The comparison is lexicographic: "10.0.0" sorts
      // before "2.0.0".
      if (fileVersion.compareTo("2.0.0") < 0) // Read old settings using old layout
      {
        // Old layout is boolean, boolean, int. All other fields keep their current values.
        fin.readBoolean(); // ignored
        setColumnWidth = fin.readBoolean();
        columnWidth = fin.readInt();

        // Marks the settings as current, so the next write uses the new layout.
        fileVersion = BookKeeper.version; // File now in new format

        MessageDialog.showMessage("If this file is saved, it will be converted the current file version!");
      } else { // Read new format settings for version 2.0
        sortAuto = fin.readBoolean();
        sortMethod = Entry.readString(fin);

        style = Entry.readString(fin);
        view = Entry.readString(fin);
        export = Entry.readString(fin);

        titleStyle = fin.readInt();
        dateStyle = Entry.readString(fin);

        setColumnWidth = fin.readBoolean();
        columnWidth = fin.readInt();

        font = Entry.readString(fin);
        fontSize = fin.readInt();
      }
    }
    catch (IOException e)
    {
      // Fields read before the failure keep their new values and the rest keep their old ones. No
      // exception reaches the caller.
      ErrorDialog.showError(e, "The settings for this document might be corrupted!");
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  addStyle  Adds specified style to style list if it does not already exists

  public static void addStyle(String style)

  {
    // Linear scan. Objects.equals tolerates a null style, and a duplicate leaves the list
    // unchanged.
    boolean exists = false;

    for (int i = 0; i < styleList.size(); i++)
    if (Objects.equals(styleList.get(i), style))  exists = true;

    if (! exists) styleList.add(style);
  }

}
// KeeperSettings
