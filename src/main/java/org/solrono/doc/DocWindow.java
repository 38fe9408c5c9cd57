package org.solrono.doc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;

import org.solrono.application.Application;

/**
 * A document window. Menu commands that the window does not handle itself go
 * on to its action listeners: the application, or the applet's launcher.
 */
public class DocWindow extends JFrame implements ActionListener {
    /**
     * The open document windows; the one in front is last.
     */
    public static Vector windows = new Vector();

    protected File file;
    protected Vector listeners = new Vector();

    public DocWindow(int aWidth, int aHeight) {
        super("Untitled");
        setSize(aWidth, aHeight);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        windows.add(this);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }

            public void windowActivated(WindowEvent e) {
                // keep the window in front last
                if (windows.remove(DocWindow.this)) windows.add(DocWindow.this);
            }
        });
    }

    public void addActionListener(ActionListener aListener) {
        listeners.add(aListener);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("Close")) {
            close();
        } else {
            fireAction(e);
        }
    }

    /**
     * Hands a command on to the listeners.
     */
    protected void fireAction(ActionEvent e) {
        for (int i = 0; i < listeners.size(); i++)
            ((ActionListener) listeners.get(i)).actionPerformed(e);
    }

    /**
     * The window is titled by its file.
     */
    public void setFile(File aFile) {
        file = aFile;
        setTitle(aFile.getName());
    }

    public void setSettings(DocSettings settings) {
    }

    /**
     * Closes the window. Closing the last one quits, except on Mac OS X.
     */
    public void close() {
        // the last window quits while still listed, so that its size is kept
        if (windows.size() == 1 && windows.contains(this) && !Application.MACOSX)
            fireAction(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Quit"));

        windows.remove(this);
        DocMenuBar.menubars.remove(getJMenuBar());
        dispose();
    }
}
