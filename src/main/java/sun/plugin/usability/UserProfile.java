/*
 * Builds every path from user.home, read on each call, plus .javaplugin and a fixed name; the
 * methods return strings only and create nothing.
 */
package sun.plugin.usability;

import java.io.File;

/**
 * The plug-in's files, all in the folder .javaplugin under user.home.
 */
public class UserProfile {

    private static String getPath(String name) {
	// Example: with user.home /home/u on a Unix-like system, the JAR cache is
	// /home/u/.javaplugin/jar.
	return System.getProperty("user.home") + File.separator + ".javaplugin" + File.separator + name;
    }

    public static String getJarCacheDir() {
	return getPath("jar");
    }

    public static String getHTMLCacheDir() {
	return getPath("html");
    }

    /** The user's settings, written by the control panel. */
    public static String getPropertyFile() {
	return getPath("properties");
    }

    /** The bookmarks kept for cached HTML pages. */
    public static String getBookmarkFile() {
	return getPath("bookmarks");
    }
}
