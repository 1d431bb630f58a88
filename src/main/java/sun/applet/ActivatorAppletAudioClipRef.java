/*
 * Caches one audio clip per URL behind a soft reference, so the collector may drop it when memory
 * runs low and get loads it again on demand, while setDoDownload decides whether such a load may
 * happen. Both methods synchronize on the instance, so a flag change never interleaves with a load
 * in progress.
 */
package sun.applet;

import java.applet.Applet;
import java.applet.AudioClip;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * The audio clip at a URL for the applet context's cache, held softly. With downloading on, a
 * cleared clip is loaded again; with it off, get returns only a clip already loaded, or null.
 * The clip is loaded with the plug-in's rights: the context has already checked the applet's.
 */
public class ActivatorAppletAudioClipRef {
    private URL url;
    private SoftReference ref = null;
    private boolean doDownload = true;

    public ActivatorAppletAudioClipRef(URL url) {
	this.url = url;
    }

    public synchronized void setDoDownload(boolean doDownload) {
	this.doDownload = doDownload;
    }

    public synchronized AudioClip get() {
	AudioClip clip = (ref == null) ? null : (AudioClip)ref.get();
	// With downloading off, a clip never loaded and a clip already cleared both come back as null,
	// and no load is tried.
	if (clip == null && doDownload) {
	    clip = (AudioClip)AccessController.doPrivileged(new PrivilegedAction() {
		    public Object run() {
			return Applet.newAudioClip(url);
		    }
		});
	    // The reference is replaced even when newAudioClip gave null; a SoftReference to null
	    // reads as null, so the next call tries the load again.
	    ref = new SoftReference(clip);
	}
	return clip;
    }
}
