/*
 * Checks two Help commands. Manual must open an AboutDialog showing both images. Send Feedback
 * must post the dialog's text to a local HTTP server named by the bookkeeper.feedback system
 * property, and must report failure once that server has stopped.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Jobs 21 and 23: the About dialog and feedback to the stand-in server. */
public class HelpTest {
    @After
    public void close() throws Exception {
        Ui.closeAll();
    }

    @Test
    public void manualShowsBothImagesAndUnregistered() throws Exception {
        BookKeeper app = AppTest.app();
        app.loadImages();
        AppTest.command(app, "Manual...");
        AboutDialog about = Ui.waitFor(AboutDialog.class);
        assertEquals("Manual", about.getTitle());
        int images = 0;
        String texts = "";
        for (JLabel label : Ui.all(about.getContentPane(), JLabel.class)) {
            // Only icons of positive width count; ImageIcon gives -1 for an image that failed to
            // load.
            if (label.getIcon() instanceof ImageIcon && ((ImageIcon) label.getIcon()).getIconWidth() > 0) images++;
            texts += label.getText();
        }
        assertEquals(2, images);
        assertTrue(texts.contains("Unregistered Version"));
    }

    @Test
    public void feedbackReachesTheServerOrReportsFailure() throws Exception {
        File received = Files.createTempFile("feedback", ".txt").toFile();
        // Port 0 lets the system pick a free port, which is read back to build the property's URL.
        HttpServer server = FeedbackServer.start(0, received);
        System.setProperty("bookkeeper.feedback", "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback");
        try {
            AppTest.command(AppTest.app(), "Send Feedback...");
            FeedbackDialog dialog = Ui.waitFor(FeedbackDialog.class);
            Ui.edt(() -> {
                dialog.messageArea.setText("First line\nsecond line");
                dialog.sendButn.doClick();
            });
            // The server appends to a temp file that starts empty, so the file must hold exactly
            // the typed text, newline included.
            assertEquals("First line\nsecond line", new String(Files.readAllBytes(received.toPath()), StandardCharsets.UTF_8));
            assertFalse(dialog.isShowing());
        } finally {
            server.stop(0);
        }

        FeedbackDialog dialog = new FeedbackDialog("x");
        Ui.messages.clear();
        // The property still names the stopped server. The failure shows in a modal box, so the
        // click is queued, and messages is cleared first so that an older text cannot match.
        Ui.later(dialog.sendButn::doClick);
        Ui.waitMessage("could not be sent");
        System.clearProperty("bookkeeper.feedback");
    }
}
