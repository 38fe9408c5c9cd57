/*
 * Drives entry editing through the running program. Each test starts the application on the folder
 * from AppTest.appDir(), opens EntryDialog with the window's New Entry or Edit Entry command,
 * fills its text fields, presses OK or Cancel and checks the window's entries. All field access
 * goes through Ui.edt on the event thread. The plug-in test afterwards restores the static
 * entryNameList that loading its classes changed.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Test;
import org.solrono.doc.DocWindow;

/** Jobs 7, 8, 10, 11 and 24: EntryDialog, the panels, authors, LitCrit's pages and plug-ins. */
public class EntryEditTest {
    @After
    public void close() throws Exception {
        // Closes every window so that the next test's Ui.waitFor cannot find a dialog left over
        // from this one.
        Ui.closeAll();
    }

    static KeeperWindow window() throws Exception {
        AppTest.start(AppTest.appDir());
        return AppTest.front();
    }

    /** Opens EntryDialog through the window's control, on the selected entry when edit. */
    static EntryDialog open(KeeperWindow w, boolean edit) throws Exception {
        // Queued, not run with Ui.edt: the command opens a modal dialog and would not return until
        // that dialog closed.
        Ui.later(() -> AppTest.command(w, edit ? "Edit Entry" : "New Entry"));
        return Ui.waitFor(EntryDialog.class);
    }

    static List<String> texts(EntryDialog d) {
        List<String> texts = new ArrayList<>();
        // Ui.all walks the tree depth-first, so two lists are equal only when the same fields hold
        // the same texts in the same order.
        for (JTextField f : Ui.all(d.panel, JTextField.class)) texts.add(f.getText());
        return texts;
    }

    @Test
    public void everyTypeIsAddedThenEditedWithItsValues() throws Exception {
        KeeperWindow w = window();
        // The window starts empty and each pass adds one entry, so after pass t there are t + 1
        // entries and the new one is at index t.
        for (int t = 0; t < EntryDialog.entryNameList.size(); t++) {
            String type = EntryDialog.entryNameList.getString(t);
            EntryDialog d = open(w, false);
            Ui.edt(() -> {
                // The fields are gathered after the type is chosen, so they are that type's panel.
                // The distinct texts 100, 101 and so on make a field reloaded into the wrong place
                // fail the check below.
                d.typeChoice.setSelectedItem(type);
                int i = 100;
                for (JTextField f : Ui.all(d.panel, JTextField.class)) f.setText(String.valueOf(i++));
            });
            List<String> typed = texts(d);
            Ui.edt(d.okButn::doClick);
            assertEquals(t + 1, w.entries.size());
            assertEquals(type, w.entries.getEntry(t).getClass().getName());

            Entry added = w.entries.getEntry(t);
            Ui.edt(() -> w.list.setSelectedValue(added, false));
            EntryDialog edit = open(w, true);
            assertEquals(type, edit.typeChoice.getSelectedItem());
            assertEquals(typed, texts(edit));
            Ui.edt(() -> {
                edit.panel.title.setText("Changed");
                edit.okButn.doClick();
            });
            // OK on an edit replaces the entry at index t rather than adding one.
            assertEquals("Changed", w.entries.getEntry(t).title);
        }
        EntryDialog d = open(w, false);
        Ui.edt(d.cancelButn::doClick);
        assertEquals(EntryDialog.entryNameList.size(), w.entries.size());

        // an endnote offers the window's entries as sources, and may be empty
        d = open(w, false);
        EntryDialog endnote = d;
        Ui.edt(() -> endnote.typeChoice.setSelectedItem("Endnote"));
        // The source choice has one item more than the window has entries: N entries give N + 1
        // items.
        assertEquals(w.entries.size() + 1, ((NotePanel) d.panel).sourceChoice.getItemCount());
        Ui.edt(endnote.okButn::doClick);
        assertTrue(w.entries.lastElement() instanceof Endnote);
    }

    @Test
    public void authorsMoreFewerAndLitCritPages() throws Exception {
        EntryPanel.docWindow = null;
        LitCritPanel p = new LitCritPanel();
        p.author.first.setText("John");
        p.author.last.setText("Doe");
        // Each press of more stores the typed name, and fewer drops the last one stored, Al Gone.
        // The authors therefore end as John Doe and Jane Roe, as the MLA check expects.
        p.author.nlPanel.moreButn.doClick();
        p.author.first.setText("Al");
        p.author.last.setText("Gone");
        p.author.nlPanel.moreButn.doClick();
        p.author.nlPanel.fewerButn.doClick();
        p.author.first.setText("Jane");
        p.author.last.setText("Roe");
        p.title.setText("On Poems");
        // switchButn flips to LitCrit's second page, which takes title off screen; flipping back
        // keeps its text.
        p.switchButn.doClick();
        assertNull(p.title.getParent());
        p.publisher.setText("Lit Press");
        p.switchButn.doClick();
        assertEquals("On Poems", p.title.getText());
        p.author.nlPanel.authorList.setSelectedIndex(0);
        assertEquals("Doe", p.author.last.getText());
        Entry e = p.getEntry();
        assertTrue(e.display("MLA"), e.display("MLA").startsWith("Doe, John, and Jane Roe. On Poems."));
        assertTrue(e.display("MLA").contains("Lit Press"));
        // an entry of one author leaves no name to remove
        p.setEntry(new Book(ModelTest.names("Solo", "Writer"), "Alone", "", "", 2000));
        assertFalse(p.author.nlPanel.fewerButn.isEnabled());
    }

    @Test
    public void pluginsReplaceTheirTypeAndSaveAndOpen() throws Exception {
        File dir = AppTest.appDir(), plugins = new File(dir, "Plug-ins");
        plugins.mkdir();
        File src = new File(dir, "MyBook.java"), other = new File(dir, "Other.java");
        Files.writeString(src.toPath(), "public class MyBook extends Book { public MyBook() { overrides = \"Book\"; }"
            + " public MyBook(NameVector a, String t, String p, String l, int y) { super(a, t, p, l, y); overrides = \"Book\"; } }");
        Files.writeString(other.toPath(), "public class Other { }");
        // The plug-ins are compiled against the folder Entry was loaded from, so they can extend
        // Book; run returns 0 on success.
        String classes = new File(Entry.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", classes, "-d", plugins.getPath(), src.getPath(), other.getPath()));
        try {
            AppTest.start(dir);
            Ui.waitMessage("Class: Other is not a subclass of Entry!");
            assertTrue(EntryDialog.entryNameList.contains("MyBook"));
            assertFalse(EntryDialog.entryNameList.contains("Book"));

            KeeperWindow w = AppTest.front();
            EntryDialog d = open(w, false);
            Ui.edt(() -> {
                d.typeChoice.setSelectedItem("MyBook");
                d.panel.title.setText("Plugged");
            });
            assertTrue(d.panel instanceof BookPanel);
            Ui.edt(d.okButn::doClick);
            File doc = new File(dir, "doc");
            w.save(doc);
            // A new window reading the saved file rebuilds MyBook, not Book.
            KeeperWindow again = new KeeperWindow(300, 300, doc);
            assertEquals("MyBook", again.entries.getEntry(0).getClass().getName());
            assertEquals("Plugged", again.entries.getEntry(0).title);
        } finally {
            // Puts the static list back for later tests in the same JVM.
            EntryDialog.removeEntryName("MyBook");
            EntryDialog.entryNameList.add(0, "Book");
        }
    }
}
