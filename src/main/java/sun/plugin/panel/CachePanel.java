/*
 * Builds a control-panel tab with two titled sections, each holding one button that empties a
 * cache directory. The panel listens to both buttons, and actionPerformed tells them apart by
 * event source. It deletes the directory given by UserProfile, then reports the path in a message
 * dialog. Clearing the HTML cache also removes all bookmarks through BookmarkManager.
 */
package sun.plugin.panel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import sun.plugin.cachescheme.BookmarkManager;
import sun.plugin.usability.DialogFactory;
import sun.plugin.usability.UserProfile;

public class CachePanel extends ActivatorSubPanel implements ActionListener {

    /**
     * Supplies the button labels, border titles and dialog text from the "cache" message group.
     */
    private MessageHandler mh = new MessageHandler("cache");
    JButton clearJARCache = null;
    JButton clearHTMLCache = null;
    String pluginVersion = System.getProperty("javaplugin.version");
    String seperator = System.getProperty("file.separator");
    
    public CachePanel(ConfigurationInfo info) {
	super(info);

	// Create a top-level panel.
	this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	add(Box.createRigidArea(new Dimension(1, 5)));

	//  Create a panel for managing the HTML cache
        JPanel htmlCachePanel = new JPanel();
        htmlCachePanel.setLayout(new BoxLayout(htmlCachePanel, BoxLayout.Y_AXIS));
        htmlCachePanel.setBorder(BorderFactory.createTitledBorder(mh.getMessage("html_cache")));
	JPanel jhp = new JPanel();
	clearHTMLCache = new JButton(mh.getMessage("clear_html_cache"));
	clearHTMLCache.setAlignmentX(LEFT_ALIGNMENT);
	// Both buttons share this panel as their listener, so actionPerformed has to compare
	// e.getSource() to know which cache to clear.
	clearHTMLCache.addActionListener(this);
	jhp.add(clearHTMLCache);
	htmlCachePanel.add(jhp);
	add(htmlCachePanel);

	// Create a panel for managing the JAR cache
        JPanel jarCachePanel = new JPanel();
        jarCachePanel.setLayout(new BoxLayout(jarCachePanel, BoxLayout.Y_AXIS));
        jarCachePanel.setBorder(BorderFactory.createTitledBorder(mh.getMessage("jar_cache")));
	JPanel jp = new JPanel();
	clearJARCache = new JButton(mh.getMessage("clear_jar_cache"));
	clearJARCache.setAlignmentX(LEFT_ALIGNMENT);
	clearJARCache.addActionListener(this);
	jp.add(clearJARCache);
	jarCachePanel.add(jp);

    	// Add the JAR cache panel to the top-level panel.
	add(jarCachePanel);
	add(Box.createRigidArea(new Dimension(10, 10)));
    }

    public void actionPerformed(ActionEvent e) {
	// The two checks are separate ifs, but one click has a single source, so at most one branch
	// runs.
	if (e.getSource() == clearJARCache) {
	    String userJRECacheDir = UserProfile.getJarCacheDir();
	    File f = new File(userJRECacheDir);
	    // deleteFiles removes the cache directory itself as well as its contents.
	    deleteFiles(f);    

	    String message = mh.getMessage("clear_jar_cache_from");
	    String caption = mh.getMessage("caption");
	    DialogFactory.showMessageDialog(message + userJRECacheDir, caption, false);
	}

	if (e.getSource() == clearHTMLCache) {
	    String userHTMLCacheDir = UserProfile.getHTMLCacheDir();
	    File f = new File(userHTMLCacheDir);
	    deleteFiles(f);

	    BookmarkManager.removeAllBookmark();

	    String message = mh.getMessage("clear_html_cache_from");
	    String caption = mh.getMessage("caption");
	    DialogFactory.showMessageDialog(message + userHTMLCacheDir, caption, false);
	}
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete only removes an empty
     * directory; for cache/a/b.jar the order is b.jar, then a, then cache.
     */
    private void deleteFiles(File f) {
	
	if (f.isDirectory()) {
	    File[] fs = f.listFiles();
	    
	    // listFiles() returns null when the directory cannot be read
	    if (fs != null) {
		for (int i = 0; i < fs.length; i++) 
		    deleteFiles(fs[i]);
	    }
	}

	// Applies to plain files and directories alike; a failed delete returns false rather than
	// throwing, and the result is not checked.
	f.delete();
    }
}
