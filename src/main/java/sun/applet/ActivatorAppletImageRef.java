package sun.applet;

import java.awt.Image;
import java.awt.Toolkit;
import java.lang.ref.SoftReference;
import java.net.URL;

/**
 * The image at a URL for the applet context's cache, held softly and made again when cleared.
 */
public class ActivatorAppletImageRef {
    private URL url;
    private SoftReference ref = null;

    public ActivatorAppletImageRef(URL url) {
	this.url = url;
    }

    public synchronized Image get() {
	Image image = (ref == null) ? null : (Image)ref.get();
	if (image == null) {
	    image = Toolkit.getDefaultToolkit().createImage(url);
	    ref = new SoftReference(image);
	}
	return image;
    }
}
