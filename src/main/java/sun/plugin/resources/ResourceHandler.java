/*
 * Looks the bundle up on every call; ResourceBundle caches loaded bundles, and a missing key
 * throws MissingResourceException.
 */
package sun.plugin.resources;

import java.util.ResourceBundle;

/**
 * The plug-in's texts: the Activator bundle for the default locale.
 */
public class ResourceHandler {

    public static String getMessage(String key) {
	return ResourceBundle.getBundle("sun.plugin.resources.Activator").getString(key);
    }
}
