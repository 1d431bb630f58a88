package sun.plugin.protocol;

import java.net.URL;

/**
 * Reads and stores the browser's cookies for a URL.
 */
public interface CookieHandler {

    /** The Cookie header value for url, or null when there is none. */
    String getCookieInfo(URL url);

    /** Stores the Set-Cookie header value that the server at url sent. */
    void setCookieInfo(URL url, String cookieInfo);
}
