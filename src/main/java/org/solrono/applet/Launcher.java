package org.solrono.applet;

import java.applet.Applet;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.solrono.doc.DocWindow;
import org.solrono.doc.ErrorDialog;

/**
 * An applet that launches document windows. Its "Launch" button opens a
 * window of the class the parameter "window" names, sized by the parameters
 * "width" and "height"; each launched window's Window menu lists them all.
 */
public class Launcher extends Applet implements ActionListener {
    protected Button launchButn;
    protected Vector launched = new Vector();   // the open launched windows

    public String getAppletInfo() {
        return "Launcher: opens document windows from an applet.";
    }

    /**
     * Shows the Launch button, once.
     */
    public void start() {
        if (launchButn != null) return;
        launchButn = new Button("Launch");
        launchButn.addActionListener(this);
        add(launchButn);
        validate();
    }

    /**
     * Builds the window by its class name with its (width, height) constructor.
     */
    public void launchWindow() {
        try {
            DocWindow w = (DocWindow) Class.forName(getParameter("window"))
                .getConstructor(int.class, int.class)
                .newInstance(intParameter("width", 500), intParameter("height", 400));
            w.addActionListener(this);
            w.addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    launched.remove(e.getWindow());
                    updateWindowMenu();
                }
            });
            launched.add(w);
            w.show();
        } catch (Exception e) {
            ErrorDialog.showError(e, "The window could not be opened.");
        }
    }

    private int intParameter(String name, int defaultValue) {
        String value = getParameter(name);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    /**
     * Gives each launched window's menu bar a new Window menu listing the
     * launched windows by title.
     */
    public void updateWindowMenu() {
        for (int i = 0; i < launched.size(); i++) {
            JMenuBar bar = ((DocWindow) launched.get(i)).getJMenuBar();
            if (bar == null) continue;
            for (int j = bar.getMenuCount() - 1; j >= 0; j--)
                if (bar.getMenu(j) != null && bar.getMenu(j).getText().equals("Window"))
                    bar.remove(j);

            JMenu menu = new JMenu("Window");
            for (int j = 0; j < launched.size(); j++) {
                DocWindow w = (DocWindow) launched.get(j);
                JMenuItem item = new JMenuItem(w.getTitle());
                item.putClientProperty("window", w);
                item.addActionListener(this);
                menu.add(item);
            }
            bar.add(menu);
            bar.revalidate();
            bar.repaint();
        }
    }

    /**
     * Handles the Launch button and the Window menu; other commands are left
     * to subclasses.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == launchButn) {
            launchWindow();
        } else if (e.getSource() instanceof JComponent) {
            Object w = ((JComponent) e.getSource()).getClientProperty("window");
            if (w != null) ((DocWindow) w).toFront();
        }
    }
}
