/*
 * The prefix is fixed per handler, so with prefix "panel", getMessage("title") reads panel.title;
 * a missing key throws MissingResourceException from the bundle.
 */
package sun.plugin.panel;

import java.util.ResourceBundle;

/**
 * The texts of one part of the control panel: getMessage(key) reads "prefix.key" from the
 * ControlPanel bundle.
 */
public class MessageHandler {
    private String prefix;

    public MessageHandler(String prefix) {
	this.prefix = prefix;
    }

    public String getMessage(String key) {
	return ResourceBundle.getBundle("sun.plugin.resources.ControlPanel").getString(prefix + "." + key);
    }
}
