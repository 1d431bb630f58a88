/*
 * Wraps JOptionPane for the plug-in: an information dialog that disposes itself when hidden, and a
 * yes/no warning whose answer comes back as a boolean. Neither dialog has a parent window.
 */
package sun.plugin.usability;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * The plug-in's dialogs.
 */
public class DialogFactory {

    /**
     * Shows the message; a modal dialog returns once it is closed, any other at once. The dialog
     * is disposed once its OK hides it, so that it keeps no program running.
     */
    public static void showMessageDialog(Object message, String caption, boolean modal) {
	final JDialog dialog = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE).createDialog(caption);
	// Added before setVisible, because a modal dialog blocks there until OK hides it, too late to
	// add the listener.
	dialog.addComponentListener(new ComponentAdapter() {
		public void componentHidden(ComponentEvent e) {
		    dialog.dispose();
		}
	    });
	dialog.setModal(modal);
	dialog.setVisible(true);
    }

    /**
     * Asks a yes/no question and returns true only for yes.
     */
    public static boolean showConfirmDialog(Object message, String caption) {
	// Choosing No and closing the window both give false.
	return JOptionPane.showConfirmDialog(null, message, caption, JOptionPane.YES_NO_OPTION,
					     JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }
}
