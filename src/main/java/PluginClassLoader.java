import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.solrono.doc.ErrorDialog;

//////////////////////////////////////////////////////////////////////////////////////
//
//  Class    PluginClassLoader
//  Purpose  This class loads the plug-in classes (default package) of the Plug-ins
//           folder; the program's own classes load through its parent
//
//////////////////////////////////////////////////////////////////////////////////////

public class PluginClassLoader extends URLClassLoader

{
  ////////////////////////////////////////////////////////////////////////////////////
  //  PluginClassLoader  Creates the loader over the folder

  public PluginClassLoader(String folder)

  {
    super(new URL[] {folderURL(folder)}, PluginClassLoader.class.getClassLoader());
  }

  static URL folderURL(String folder)

  {
    try {
      return new File(folder).toURI().toURL();
    } catch (MalformedURLException exception) {
      throw new IllegalArgumentException(exception.getMessage());
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////
  //  loadPlugin  Builds an instance of the class, null (after an error box) on failure

  public Object loadPlugin(String name)

  {
    return loadPlugin(name, new Class[0], new Object[0]);
  }

  public Object loadPlugin(String name, Class[] argsClass, Object[] args)

  {
    try {
      return loadClass(name).getConstructor(argsClass).newInstance(args);
    } catch (Exception exception) {
      ErrorDialog.showError(exception, "Could not load the plug-in " + name + ".");
      return null;
    }
  }
}
