package org.solrono.application;

import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.solrono.doc.DocWindow;
import org.solrono.doc.ErrorDialog;
import org.solrono.doc.MessageDialog;

/**
 * The application: opens document windows, handles the commands that no
 * window handles, and keeps the preferences and the registration.
 */
public abstract class Application implements ActionListener {
    public static String version;
    public static boolean MACOSX = System.getProperty("os.name").toLowerCase().startsWith("mac os x");
    /**
     * The folder of the preference file; the working folder when null.
     */
    public static String prefPath;

    protected String name;
    protected int wWidth = 500, wHeight = 400;   // size of new windows
    protected boolean fileOpened = false;        // set once handleOpenFile opened a window
    protected String registrationName;           // set once a registration code passed

    public Application() {
        setAppName();
        readPreferences();
    }

    protected abstract void setAppName();

    protected boolean versionCheck() {
        return true;
    }

    /**
     * Opens a new window unless a file was opened already. On Mac OS X the
     * application menu's About, Open and Quit are handled here too.
     */
    public void start() {
        if (MACOSX && Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            desktop.setAboutHandler(e -> handleAbout());
            desktop.setOpenFileHandler(e -> e.getFiles().forEach(this::handleOpenFile));
            desktop.setQuitHandler((e, response) -> quit());
        }

        if (!fileOpened) newWindow();
    }

    public abstract void newWindow();

    public abstract void openWindow();

    public abstract void openWindow(File file);

    public void handleOpenFile(File file) {
        fileOpened = true;
        openWindow(file);
    }

    public void handleAbout() {
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();

        if (command.equals("New")) {
            newWindow();
        } else if (command.equals("Open...")) {
            openWindow();
        } else if (command.equals("Quit")) {
            quit();
        } else if (command.equals("Register...")) {
            register();
        }
    }

    /**
     * Closes every window, writes the preferences and ends the program.
     */
    public void quit() {
        Vector windows = (Vector) DocWindow.windows.clone();
        if (!windows.isEmpty()) {
            // the window in front gives the size of new windows
            DocWindow front = (DocWindow) windows.lastElement();
            wWidth = front.getWidth();
            wHeight = front.getHeight();
        }
        for (int i = 0; i < windows.size(); i++) {
            DocWindow.windows.remove(windows.get(i));
            ((DocWindow) windows.get(i)).dispose();
        }

        writePreferences();
        System.exit(0);
    }

    protected File getPrefFile() {
        return new File(prefPath == null ? System.getProperty("user.dir") : prefPath,
                        name + " Preferences");
    }

    /**
     * Reads the window size; without a preference file the defaults stay.
     */
    protected void readPreferences() {
        File prefFile = getPrefFile();
        if (!prefFile.exists()) return;

        try (DataInputStream fin = new DataInputStream(new FileInputStream(prefFile))) {
            wWidth = fin.readInt();
            wHeight = fin.readInt();
        } catch (IOException e) {
            ErrorDialog.showError(e, "The preferences could not be read.");
        }
    }

    protected void writePreferences() {
        File prefFile = getPrefFile();

        try {
            try (DataOutputStream fout = new DataOutputStream(new FileOutputStream(prefFile))) {
                fout.writeInt(wWidth);
                fout.writeInt(wHeight);
            }
            setPrefFileInfo(prefFile);
        } catch (IOException e) {
            ErrorDialog.showError(e, "The preferences could not be written.");
        }
    }

    protected void setPrefFileInfo(File file) throws IOException {
    }

    /**
     * Asks for a name and a registration code; only a code that passes the
     * check registers the name.
     */
    protected void register() {
        JTextField nameField = new JTextField(20);
        JTextField codeField = new JTextField(20);
        JPanel panel = new JPanel(new GridLayout(4, 1));
        panel.add(new JLabel("Name:"));
        panel.add(nameField);
        panel.add(new JLabel("Registration code:"));
        panel.add(codeField);

        if (JOptionPane.showConfirmDialog(null, panel, "Register " + name,
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) return;

        if (Registration.check(nameField.getText(), codeField.getText())) {
            registrationName = nameField.getText();
            MessageDialog.showMessage("Thank you for registering " + name + ".");
        } else {
            ErrorDialog.showError("The registration code is not valid.");
        }
    }

    public String getRegistrationName() {
        return registrationName;
    }

    /**
     * Loads an image from the class path.
     */
    public Image getImage(String imageName) {
        URL url = getClass().getResource(imageName);
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }
}
