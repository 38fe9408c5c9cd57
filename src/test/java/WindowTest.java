/*
 * Drives a KeeperWindow through its menu commands, called by name with AppTest.command, starting
 * from filled: two Books, an Endnote citing the first of them (Zeta), and a Note. The tests check
 * that sorting, views and deleting keep the endnote tied to its book, and that copy and paste
 * carry entries between windows through the static clipboard. They also check that settings shape
 * exports, saved files and printing.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JEditorPane;

import org.junit.After;
import org.junit.Test;

/** Jobs 4, 9, 12 to 19: the document window's entries, views, clipboard, settings, exports, files and printing. */
public class WindowTest {
    @After
    public void close() throws Exception {
        Ui.closeAll();
        Entry.titleStyle = 0;
    }

    static NameVector author(String first, String last) {
        return ModelTest.names(first, last);
    }

    /**
     * Added in this order, the Endnote's source 0 is Zeta, which endnote() checks by looking for
     * that title.
     */
    static KeeperWindow filled() throws Exception {
        KeeperWindow w = EntryEditTest.window();
        Ui.edt(() -> {
            w.addEntry(new Book(author("Amy", "Young"), "Zeta", "Pub", "Rome", 1999));
            w.addEntry(new Book(author("Bob", "Abel"), "Alpha", "Pub", "Oslo", 2001));
            w.addEntry(new Endnote("", 0, "", "7"));
            w.addEntry(new Note("Thought", -1, "A note", ""));
        });
        return w;
    }

    static String endnote(KeeperWindow w) {
        for (Object e : w.entries) if (e instanceof Endnote) return ((Entry) e).display("MLA");
        return null;
    }

    @Test
    public void sortingViewsAndDeletingKeepNoteSources() throws Exception {
        KeeperWindow w = filled();
        // the panel hands over a blank author when the fields were left empty
        Ui.edt(() -> w.addEntry(new Book(author("", ""), "Mosaic Notes", "Pub", "Rome", 1999)));
        // By author, the blank-author book lands at index 2 and Zeta by Young at index 4, and the
        // endnote still cites Zeta after moving.
        AppTest.command(w, "Sort by Author");
        assertEquals("Mosaic Notes", w.entries.getEntry(2).title);
        assertEquals("Zeta", w.entries.getEntry(4).title);
        assertTrue(endnote(w).contains("Zeta"));
        AppTest.command(w, "Sort by Title");
        assertEquals("Alpha", w.entries.getEntry(1).title);
        assertTrue(endnote(w).contains("Zeta"));

        // The hierarchy view puts the endnote straight after its source, Zeta, in the list model.
        AppTest.command(w, "as Hierarchy");
        assertEquals("hierarchy", w.settings.view);
        assertEquals("Zeta", ((Entry) w.list.getModel().getElementAt(3)).title);
        assertTrue(w.list.getModel().getElementAt(4) instanceof Endnote);

        // With automatic title sorting, the new book Beta goes in at index 2, after Alpha, instead
        // of at the end.
        w.settings.sortAuto = true;
        w.settings.sortMethod = "title";
        Ui.edt(() -> w.addEntry(new Book(author("Cy", "Dunn"), "Beta", "Pub", "Bonn", 1990)));
        assertEquals("Beta", w.entries.getEntry(2).title);

        AppTest.command(w, "as List");
        Ui.edt(() -> w.list.setSelectedIndex(w.entries.size() - 1));
        AppTest.command(w, "Delete");
        // After the delete, the endnote's MLA text starts with an empty part before its first
        // period.
        assertTrue(endnote(w), endnote(w).startsWith(". "));
    }

    @Test
    public void copyPasteAndTheClipboardDialog() throws Exception {
        // The clipboard is static and shared by all windows, so it is cleared before Paste is
        // tried with nothing in it.
        KeeperWindow.clipboard = null;
        KeeperWindow w = filled();
        KeeperMenuBar bar = new KeeperMenuBar(w);
        assertEquals("File", bar.getMenu(0).getText());
        assertEquals("Help", bar.getMenu(3).getText());
        AppTest.command(w, "Paste");
        assertEquals(4, w.entries.size());
        assertFalse(w.menus.editCopy.isEnabled());
        assertTrue(w.menus.editSelectAll.isEnabled());
        AppTest.command(w, "Show Clipboard");
        ClipboardDialog dialog = Ui.waitFor(ClipboardDialog.class);
        // Show Clipboard stays off while its dialog is open and comes back once the dialog is
        // disposed.
        assertFalse(w.menus.editShowClipboard.isEnabled());
        Ui.edt(() -> w.list.setSelectedIndices(new int[] {0, 2}));
        assertTrue(w.menus.editCopy.isEnabled());
        AppTest.command(w, "New");
        KeeperWindow other = AppTest.front();
        // an italicized window copies while the underlined one drew last
        w.settings.titleStyle = 1;
        Ui.edt(other::applyStyles);
        AppTest.command(w, "Copy");
        // The empty call waits until the events queued before it have run, so the dialog shows the
        // copied text.
        Ui.edt(() -> { });
        String shown = Ui.find(dialog.getContentPane(), JEditorPane.class).getText();
        assertTrue(shown, shown.contains("<i>Zeta</i>") && shown.contains("(Rome: Pub, 1999) 7."));

        assertTrue(other.menus.editPaste.isEnabled());
        AppTest.command(other, "Paste");
        // The new window starts empty; pasting adds both entries, and the pasted endnote cites the
        // pasted Zeta.
        assertEquals(2, other.entries.size());
        assertTrue(endnote(other).contains("Zeta"));
        Ui.edt(dialog::dispose);
        Ui.edt(() -> { });
        assertTrue(w.menus.editShowClipboard.isEnabled());
    }

    @Test
    public void settingsExportsSaveAndPrint() throws Exception {
        KeeperWindow w = filled();
        Ui.later(() -> AppTest.command(w, "Settings..."));
        KeeperSettingsDialog d = Ui.waitFor(KeeperSettingsDialog.class);
        Ui.edt(() -> {
            d.styleJComboBox.setSelectedItem("Outline");
            d.cancelButn.doClick();
        });
        assertEquals("MLA", w.settings.style);
        Ui.later(() -> AppTest.command(w, "Settings..."));
        KeeperSettingsDialog s = Ui.waitFor(KeeperSettingsDialog.class);
        Ui.edt(() -> {
            s.styleJComboBox.setSelectedItem("Outline");
            s.titleStyleJComboBox.setSelectedIndex(1);
            s.exportJComboBox.setSelectedItem("Book entries only");
            s.columnWidthBox.setSelected(true);
            s.columnWidthField.setText("20");
            s.fontSizeJComboBox.setSelectedItem("18");
            s.okButn.doClick();
        });
        // OK applies the font size to the list and the title style to the static Entry.titleStyle.
        assertEquals(18, w.list.getFont().getSize());
        assertEquals(1, Entry.titleStyle);

        File dir = AppTest.appDir(), text = new File(dir, "t.txt"), html = new File(dir, "t.html"), doc = new File(dir, "doc");
        w.exportText(text);
        String exported = Files.readString(text.toPath());
        // Outline starts with the title, and Book entries only drops the Note. Width 20 keeps
        // every line to at most 20 characters, and entries are split by a blank line.
        assertTrue(exported.startsWith("Zeta. Young, Amy."));
        assertFalse(exported.contains("Thought"));
        for (String line : exported.split(Entry.newline)) assertTrue(line, line.length() <= 20);
        assertTrue(exported.contains(Entry.newline + Entry.newline));
        w.exportHTML(html);
        assertTrue(Files.readString(html.toPath()).contains("<p><i>Alpha</i>. Abel, Bob. Oslo: Pub, 2001."));

        w.save(doc);
        // askFile returns a path under a folder that does not exist, so Save As fails, shows a
        // message, and the title stays Untitled.
        KeeperWindow unwritable = new KeeperWindow(300, 300) {
            protected File askFile(String title, String name) {
                return new File(dir, "no/such/folder");
            }
        };
        AppTest.command(unwritable, "Save As...");
        Ui.waitMessage("Save As... failed");
        assertEquals("Untitled", unwritable.getTitle());
        assertTrue(new KeeperFilenameFilter().accept(dir, "doc"));
        assertFalse(new KeeperFilenameFilter().accept(dir, "t.txt"));
        // The reopened file carries the settings as well as the four entries.
        KeeperWindow again = new KeeperWindow(300, 300, doc.getPath());
        assertEquals("doc", again.getTitle());
        assertEquals("Outline", again.settings.style);
        assertEquals(20, again.settings.columnWidth);
        assertEquals(4, again.entries.size());
        for (int i = 0; i < 4; i++)
            assertEquals(w.entries.getEntry(i).display("MLA"), again.entries.getEntry(i).display("MLA"));

        BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        // Four entries fit on page 0 of a default PageFormat, so page 1 does not exist.
        assertEquals(Printable.PAGE_EXISTS, w.print(page.createGraphics(), new PageFormat(), 0));
        assertEquals(Printable.NO_SUCH_PAGE, w.print(page.createGraphics(), new PageFormat(), 1));
    }
}
