/*
 * Loads the settings file once, when constructed, into a Properties object; getters read it, and
 * setters change only memory until save writes everything back. A missing file leaves the
 * properties empty, which the getters read as the defaults: browser proxy on, same proxy off, no
 * list.
 */
package sun.plugin.panel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import sun.plugin.usability.Trace;
import sun.plugin.usability.UserProfile;

/**
 * The settings that the control panel edits, kept in the user's settings file; the plug-in's
 * start reads them too. Without a file, the browser's proxy settings are used.
 */
public class ConfigurationInfo {
    private static final String USE_BROWSER = "javaplugin.proxy.usebrowsersettings";
    private static final String SAME_PROXY = "javaplugin.proxy.sameforall";
    private static final String PROXY_LIST = "javaplugin.proxy.settings";

    private Properties props = new Properties();

    public ConfigurationInfo() {
	File file = new File(UserProfile.getPropertyFile());
	// An IOException while loading is printed and leaves whatever loaded before it; the
	// constructor never throws.
	if (file.exists()) {
	    try {
		InputStream in = new FileInputStream(file);
		try {
		    props.load(in);
		} finally {
		    in.close();
		}
	    } catch (IOException e) {
		Trace.printException(e);
	    }
	}
    }

    public boolean useDefaultProxy() {
	// Anything but exactly "false", a missing key included, means use the browser's settings;
	// "False" still counts as true.
	return !"false".equals(props.getProperty(USE_BROWSER));
    }

    public void setDefaultProxySettings(boolean useBrowser) {
	props.setProperty(USE_BROWSER, String.valueOf(useBrowser));
    }

    public boolean useSameProxy() {
	// The opposite default: only exactly "true" turns it on.
	return "true".equals(props.getProperty(SAME_PROXY));
    }

    public void setUseSameProxy(boolean same) {
	props.setProperty(SAME_PROXY, String.valueOf(same));
    }

    /** The proxy list, "http=host:port;https=..." or one "host:port" for all, or null. */
    public String getProxySettingsString() {
	return props.getProperty(PROXY_LIST);
    }

    public void setProxySettingsString(String settings) {
	// Null removes the key, so getProxySettingsString returns null again, which the plug-in's
	// start reads as direct.
	if (settings == null)
	    props.remove(PROXY_LIST);
	else
	    props.setProperty(PROXY_LIST, settings);
    }

    /** Writes the settings to the user's settings file. */
    public void save() throws IOException {
	File file = new File(UserProfile.getPropertyFile());
	// Creates .javaplugin on the first save; the result of mkdirs is not checked, and a failure
	// shows up when the stream opens.
	file.getParentFile().mkdirs();
	OutputStream out = new FileOutputStream(file);
	try {
	    // Writes every key, with a date comment line but no other comment, since the comment
	    // passed is null.
	    props.store(out, null);
	} finally {
	    out.close();
	}
    }
}
