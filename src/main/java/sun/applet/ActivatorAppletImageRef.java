/*
 * Keeps one image per URL behind a soft reference: get returns the live image or, once the
 * collector has cleared it, asks the default toolkit for a new one and holds that instead.
 */
package sun.applet;

import java.awt.Image;
import java.awt.Toolkit;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * The image at a URL for the applet context's cache, held softly and made again when cleared.
 * The image is made with the plug-in's rights: the context has already checked the applet's.
 */
public class ActivatorAppletImageRef {
    private URL url;
    private SoftReference ref = null;

    public ActivatorAppletImageRef(URL url) {
	this.url = url;
    }

    public synchronized Image get() {
	Image image = (ref == null) ? null : (Image)ref.get();
	// Covers both the first call, when ref is still null, and a reference the collector has
	// cleared.
	if (image == null) {
	    image = (Image)AccessController.doPrivileged(new PrivilegedAction() {
		    public Object run() {
			return Toolkit.getDefaultToolkit().createImage(url);
		    }
		});
	    ref = new SoftReference(image);
	}
	return image;
    }
}
