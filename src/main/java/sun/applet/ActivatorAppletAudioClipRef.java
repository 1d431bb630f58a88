package sun.applet;

import java.applet.Applet;
import java.applet.AudioClip;
import java.lang.ref.SoftReference;
import java.net.URL;

/**
 * The audio clip at a URL for the applet context's cache, held softly. With downloading on, a
 * cleared clip is loaded again; with it off, get returns only a clip already loaded, or null.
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
	if (clip == null && doDownload) {
	    clip = Applet.newAudioClip(url);
	    ref = new SoftReference(clip);
	}
	return clip;
    }
}
