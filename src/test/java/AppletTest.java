/*
 * Runs the applet in a host program, launches two windows from its button, and checks their menus,
 * the clipboard dialog, and its text and HTML output. The static clipboard and the in-applet flag
 * are reset around the test.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.JMenuBar;

import org.junit.After;
import org.junit.Test;
import org.solrono.doc.DocWindow;

/** Job 26: the applet in the stand-in host. */
public class AppletTest {
    @After
    public void close() throws Exception {
        Ui.closeAll();
        KeeperWindow.inApplet = false;
    }

    @Test
    public void launchedWindowsAddEntriesAndShowTheClipboard() throws Exception {
        // Cleared so the clipboard dialog opens empty.
        KeeperWindow.clipboard = null;
        // The arguments after the applet class are the parameters Launcher reads: the window class
        // and its width and height.
        AppletHost.main(new String[] {"BookKeeperApplet", "window=KeeperWindow", "width=400", "height=300"});
        BookKeeperApplet applet = Ui.find(Ui.waitFor(Frame.class), BookKeeperApplet.class);
        Button launch = Ui.find(applet, Button.class);
        // The event's source must be the Launch button, because Launcher compares the source
        // against it.
        Ui.edt(() -> applet.actionPerformed(new ActionEvent(launch, 0, "Launch")));
        Ui.edt(() -> applet.actionPerformed(new ActionEvent(launch, 0, "Launch")));
        KeeperWindow w = (KeeperWindow) DocWindow.windows.get(0);
        JMenuBar bar = w.getJMenuBar();
        String menus = "";
        for (int i = 0; i < bar.getMenuCount(); i++) menus += bar.getMenu(i).getText() + " ";
        assertEquals("Edit View Window ", menus);
        // The Window menu, third on the bar, has one item per launched window.
        assertEquals(2, bar.getMenu(2).getItemCount());

        EntryDialog d = EntryEditTest.open(w, false);
        Ui.edt(() -> {
            d.panel.title.setText("Applet Book");
            d.okButn.doClick();
            w.list.setSelectedIndex(0);
        });
        AppTest.command(w, "Show Clipboard");
        AppletClipboardDialog clip = Ui.waitFor(AppletClipboardDialog.class);
        assertEquals("", clip.clipTextArea.getText());
        // Show Clipboard stays disabled while the dialog is open and is enabled again once the
        // dialog is disposed.
        assertFalse(w.menus.editShowClipboard.isEnabled());
        AppTest.command(w, "Copy");
        assertTrue(clip.clipTextArea.getText().startsWith("Applet Book. : ."));
        Ui.edt(() -> {
            clip.outputChoice.select("HTML");
            // The test sends the item event itself so that the dialog redraws its text as HTML.
            clip.itemStateChanged(new ItemEvent(clip.outputChoice, ItemEvent.ITEM_STATE_CHANGED, "HTML", ItemEvent.SELECTED));
        });
        assertTrue(clip.clipTextArea.getText().startsWith("<p><u>Applet Book</u>"));
        Ui.edt(clip::dispose);
        Ui.edt(() -> { });
        assertTrue(w.menus.editShowClipboard.isEnabled());
    }
}
