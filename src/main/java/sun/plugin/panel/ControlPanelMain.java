/*
 * Builds one ConfigurationInfo that both tabs share, shows the tabs in a window, and writes the
 * settings when the user closes it.
 */
package sun.plugin.panel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import sun.plugin.usability.Trace;

/**
 * The control panel's start: a window with the Proxy and Cache tabs on the user's settings,
 * which are saved to the settings file when the window closes.
 */
public class ControlPanelMain {

    public static void main(String[] args) {
	final ConfigurationInfo info = new ConfigurationInfo();
	MessageHandler mh = new MessageHandler("panel");

	JTabbedPane tabs = new JTabbedPane();
	// The tab titles come from the keys panel.proxy and panel.cache through the "panel" prefix.
	tabs.add(mh.getMessage("proxy"), new ProxyPanel(info));
	tabs.add(mh.getMessage("cache"), new CachePanel(info));

	JFrame frame = new JFrame(mh.getMessage("title"));
	frame.getContentPane().add(tabs);
	frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	// windowClosing runs before the dispose that DISPOSE_ON_CLOSE does; a failed save is only
	// printed, and the window still closes.
	frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    try {
			info.save();
		    } catch (IOException ex) {
			Trace.printException(ex);
		    }
		}
	    });
	frame.pack();
	frame.setVisible(true);
    }
}
