/*
 * Removing all bookmarks deletes the bookmark file; the result of delete is ignored, so a missing
 * file is no error.
 */
package sun.plugin.cachescheme;

import java.io.File;

import sun.plugin.usability.UserProfile;

/**
 * The bookmarks kept for cached HTML pages, stored in the user profile.
 */
public class BookmarkManager {

    public static void removeAllBookmark() {
	new File(UserProfile.getBookmarkFile()).delete();
    }
}
