import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.solrono.doc.ErrorDialog;
import org.solrono.doc.StandardDialog;

/**
 *	Feedback Dialog
 *
 */
public class FeedbackDialog extends StandardDialog
{
	protected JTextArea messageArea;
	protected JButton sendButn, cancelButn;

   /**
	*	Creates the dialog with the message area starting with text.
	*/
	public FeedbackDialog(String text)
	{
		super(360, 300, new JFrame(), "Send Feedback", false);
		messageArea.setText(text);
	}

	protected void setupInterface()
	{
		createLabel("Your comments about BookKeeper:");

		messageArea = new JTextArea(10, 30);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setFont(defaultFont);
		JScrollPane scrollPane = new JScrollPane(messageArea);
		c.weightx = c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		gridBag.setConstraints(scrollPane, c);
		getContentPane().add(scrollPane);

		// the buttons share the last row, on the right
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.EAST;
		c.gridwidth = GridBagConstraints.RELATIVE;
		cancelButn = createButton("Cancel");
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		sendButn = createButton("Send");
	}

   /**
	*	Send delivers the message and closes the dialog; on a failure the
	*	dialog stays open. Cancel closes it.
	*/
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == sendButn)
		{
			try
			{
				send(messageArea.getText());
			}
			catch (IOException ex)
			{
				ErrorDialog.showError(ex, "The feedback could not be sent.");
				return;
			}
		}
		dispose();
	}

   /**
	*	POSTs the text (UTF-8) to the feedback address, the system property
	*	bookkeeper.feedback. A non-2xx answer is a failure.
	*/
	protected void send(String text) throws IOException
	{
		HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty(
				"bookkeeper.feedback", "http://localhost:8025/feedback")).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
		try (OutputStream out = con.getOutputStream())
		{
			out.write(text.getBytes("UTF-8"));
		}
		int code = con.getResponseCode();
		con.disconnect();
		if (code < 200 || code > 299) throw new IOException("The server answered " + code);
	}
}
