import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers the program's modal message boxes with OK (filling
 * their text fields from answers first) and keeps their texts; turns
 * System.exit into an ExitException; waits for windows.
 */
public class Ui {
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    public static String[] answers = {};
    private static final Set<Window> seen = Collections.newSetFromMap(new WeakHashMap<>());

    public static class ExitException extends SecurityException {
    }

    static {
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int status) {
                for (StackTraceElement e : Thread.currentThread().getStackTrace())
                    if (e.getClassName().startsWith("org.solrono")) throw new ExitException();
            }
        });
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(30);
                    SwingUtilities.invokeAndWait(Ui::answer);
                } catch (Exception e) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    static void answer() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isShowing()) continue;
            JOptionPane pane = find(w, JOptionPane.class);
            if (pane == null) continue;
            // Hidden before its show() has begun to wait, a modal dialog never returns: answer a
            // dialog only once an earlier pass has seen it.
            if (seen.add(w)) continue;
            Object m = pane.getMessage();
            List<JTextField> fields = all(m instanceof Container ? (Container) m : null, JTextField.class);
            for (int i = 0; i < fields.size() && i < answers.length; i++) fields.get(i).setText(answers[i]);
            messages.add(String.valueOf(m));
            pane.setValue(JOptionPane.OK_OPTION);
        }
    }

    /** Runs r on the event thread and waits. */
    public static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Runs r on the event thread later: for calls that open a modal dialog. */
    public static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    /** Resizes w once the X server has settled its earlier sizes, which could undo this one. */
    public static void resize(Window w, int width, int height) throws Exception {
        new Robot().waitForIdle();
        edt(() -> w.setSize(width, height));
        new Robot().waitForIdle();
    }

    /** Waits for a showing window of the given class. */
    public static <T extends Window> T waitFor(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            Thread.sleep(25);
        }
        throw new AssertionError("no window " + type.getName());
    }

    /** Waits until a message box has shown text containing part. */
    public static String waitMessage(String part) throws Exception {
        for (int i = 0; i < 200; i++) {
            synchronized (messages) {
                for (String m : messages) if (m.contains(part)) return m;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no message " + part + " in " + messages);
    }

    public static <T> T find(Container root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    public static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root == null) return found;
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    /** Closes every window between tests. */
    public static void closeAll() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
        org.solrono.doc.DocWindow.windows.clear();
        org.solrono.doc.DocMenuBar.menubars.clear();
    }
}
