import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

/**
 * STAND-IN for a web browser's applet host, which JDK 17 no longer has. It
 * builds the applet named by the first argument, answers its parameters from
 * the further "name=value" arguments, and shows it in a frame after init()
 * and start(). Closing the frame ends the program.
 * Usage: java AppletHost BookKeeperApplet window=KeeperWindow width=500 height=400
 */
public class AppletHost implements AppletStub {
    Hashtable params = new Hashtable();
    URL base;
    Frame frame;

    public static void main(String[] args) throws Exception {
        AppletHost host = new AppletHost();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            host.params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        host.base = new File("").getAbsoluteFile().toURI().toURL();

        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub(host);
        host.frame = new Frame(args[0]);
        host.frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        host.frame.add(applet);
        applet.init();
        applet.start();
        host.frame.pack();
        host.frame.setVisible(true);
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return base;
    }

    public URL getCodeBase() {
        return base;
    }

    public String getParameter(String name) {
        return (String) params.get(name);
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
        frame.setSize(width, height);
    }
}
