import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.solrono.doc.StandardDialog;

/**
 *	About Dialog
 *
 */
public class AboutDialog extends StandardDialog
{
   /**
	*	Creates the dialog. Its contents are added here, after the super
	*	constructor, which runs setupInterface before the arguments could be kept.
	*/
	public AboutDialog(String message, Image[] images, String title, boolean modal)
	{
		super(260, 240, new JFrame(), title, modal);

		c.anchor = GridBagConstraints.CENTER;
		for (int i = 0; i < images.length; i++)
		{
			JLabel image = new JLabel(new ImageIcon(images[i]));
			gridBag.setConstraints(image, c);
			getContentPane().add(image);
		}
		createLabel(message);
		createButton("OK");
	}

   /**
	*	The OK button closes the dialog; show() brings it back.
	*/
	public void actionPerformed(ActionEvent e)
	{
		dispose();
	}
}
