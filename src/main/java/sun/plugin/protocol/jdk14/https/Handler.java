package sun.plugin.protocol.jdk14.https;

import com.sun.net.ssl.internal.www.protocol.https.PluginHttpsURLConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class creates the PluginHttpsURLConnection for a given https URL.
 */

public class Handler extends com.sun.net.ssl.internal.www.protocol.https.Handler {

    /**
     * URL's package-prefix lookup creates handlers reflectively, which needs this public
     * no-argument constructor.
     */
    public Handler() {}

    /**
     * Create the URLConnection
     */
    public URLConnection openConnection(URL u) throws IOException {
        return new PluginHttpsURLConnection(u, this);
    }
}
