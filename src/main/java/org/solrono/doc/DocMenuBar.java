package org.solrono.doc;

import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The menu bar of a document window. Its items report to the listener.
 */
public class DocMenuBar extends JMenuBar {
    /**
     * Every menu bar in use; a bar leaves it when its window closes.
     */
    public static Vector menubars = new Vector();

    protected ActionListener listener;

    protected JMenu file, edit;
    protected JMenuItem fileNew, fileOpen, fileClose, fileSave, fileSaveAs, fileQuit;
    protected JMenuItem editSettings;

    /**
     * Builds nothing: the subclass calls setupInterface itself.
     */
    public DocMenuBar() {
    }

    public DocMenuBar(ActionListener aListener) {
        setupInterface(aListener);
    }

    public void setupInterface(ActionListener aListener) {
        listener = aListener;
        menubars.add(this);

        setupFileMenu();
        setupEditMenu();
    }

    public void setupFileMenu() {
    }

    public void setupEditMenu() {
    }

    public JMenuItem createMenuItem(String name) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(listener);
        return item;
    }

    /**
     * The key is taken with the platform's menu shortcut modifier.
     */
    public JMenuItem createAccMenuItem(String name, int key) {
        JMenuItem item = createMenuItem(name);
        item.setAccelerator(KeyStroke.getKeyStroke(key,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        return item;
    }
}
