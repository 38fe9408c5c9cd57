/*
 * Drives the application through its main entry point and menu commands, checking the first window
 * and its menus, opening and closing windows, the window size kept between runs, and a refused
 * registration code. Helpers start the program with a temporary folder as the first argument, send
 * commands as ActionEvents, and take the front window from DocWindow.windows. That list is static
 * and shared by all tests, so each test ends by closing everything.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuBar;

import org.junit.After;
import org.junit.Test;
import org.solrono.doc.DocWindow;

/** Jobs 1, 2, 5, 6, 22 and 25: start, New, Close, Quit, Register and the preferences. */
public class AppTest {
    static File appDir() throws Exception {
        return Files.createTempDirectory("app").toFile();
    }

    /**
     * The folder goes first and any document paths follow it; earlier messages are cleared so
     * waitMessage sees only this start's.
     */
    static void start(File dir, String... docs) throws Exception {
        String[] args = new String[docs.length + 1];
        args[0] = dir.getPath();
        System.arraycopy(docs, 0, args, 1, docs.length);
        Ui.messages.clear();
        BookKeeper.main(args);
    }

    static BookKeeper app() {
        Ui.messages.clear();
        return new BookKeeper();
    }

    static void command(java.awt.event.ActionListener target, String command) {
        target.actionPerformed(new ActionEvent(target, ActionEvent.ACTION_PERFORMED, command));
    }

    static KeeperWindow front() {
        // DocWindow moves an activated window to the end of the list, so the last element is the
        // one most recently activated or added.
        return (KeeperWindow) DocWindow.windows.lastElement();
    }

    @After
    public void close() throws Exception {
        Ui.closeAll();
    }

    @Test
    public void startShowsExpiryThenAnEmptyUntitledWindow() throws Exception {
        // The document path does not exist, yet the test expects one empty untitled window.
        start(appDir(), "/no/such/document");
        Ui.waitMessage("This beta has expired");
        assertEquals(1, DocWindow.windows.size());
        KeeperWindow w = front();
        assertEquals("Untitled", w.getTitle());
        assertEquals(0, w.entries.size());
        JMenuBar bar = w.getJMenuBar();
        String menus = "";
        for (int i = 0; i < bar.getMenuCount(); i++) menus += bar.getMenu(i).getText() + " ";
        assertEquals("File Edit View Help ", menus);
        assertEquals(7, EntryDialog.entryNameList.size());
        assertTrue(KeeperSettings.styleList.contains("Outline"));
    }

    @Test
    public void newClosePreferencesAndQuit() throws Exception {
        File dir = appDir();
        start(dir);
        command(front(), "New");
        assertEquals(2, DocWindow.windows.size());
        command(front(), "Close");
        assertEquals(1, DocWindow.windows.size());
        Ui.resize(front(), 640, 480);
        try {
            // Quit records the front window's 640 by 480 size in the preference file before
            // ending, and the second start reads it back.
            command(front(), "Quit");
            fail("Quit must end the program");
        } catch (Ui.ExitException e) {
        }
        assertTrue(DocWindow.windows.isEmpty());
        assertTrue(new File(dir, "BookKeeper Preferences").exists());

        // a second start opens its window at the size written
        start(dir);
        assertEquals(640, front().getWidth());
        assertEquals(480, front().getHeight());
        Ui.resize(front(), 700, 520);
        try {
            // DocWindow.close sends Quit while the last window is still listed, except on Mac OS
            // X, so 700 by 520 is saved as well.
            command(front(), "Close");
            fail("closing the last window must end the program");
        } catch (Ui.ExitException e) {
        }
        start(dir);
        assertEquals(700, front().getWidth());
        assertEquals(520, front().getHeight());
    }

    @Test
    public void registerRefusesEveryCode() throws Exception {
        BookKeeper app = app();
        Ui.answers = new String[] {"Sam Doe", "1234-5678"};
        command(app, "Register...");
        Ui.answers = new String[] {};
        Ui.waitMessage("not valid");
        // Only a code that passes Registration.check sets the registration name, so it stays null
        // here.
        assertNull(app.getRegistrationName());
    }
}
