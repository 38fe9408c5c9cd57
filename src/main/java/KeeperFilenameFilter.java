import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    KeeperFilenameFilter
//  Purpose  This class lets the open dialog show only folders and BookKeeper documents
//
//////////////////////////////////////////////////////////////////////////////////////

/**
 * Documents have no extension of their own, so a document is recognised by its content: it
 * starts with the version string of the program that saved it, as KeeperWindow.save writes it
 * with Entry.writeString (DataOutputStream.writeUTF), e.g. "2.0.0b11".
 */
public class KeeperFilenameFilter implements FilenameFilter

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  accept  Accepts folders and files that start with a version string

  public boolean accept(File dir, String name)

  {
    File file = new File(dir, name);

    if (file.isDirectory()) return true;

    try (DataInputStream fin = new DataInputStream(new FileInputStream(file)))
    {
      return Entry.readString(fin).matches("\\d+\\.\\d[\\w.]*");
    }
    catch (IOException e)
    {
      return false;
    }
  }

}
// KeeperFilenameFilter
