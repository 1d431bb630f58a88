package sun.plugin.platform;

import java.net.URL;

/**
 * The browser's services to the plug-in, implemented by the browser and registered with
 * ServiceProvider.
 */
public interface PlatformHandler {

    /** Stores a cookie that the server at url set, as the Set-Cookie header gave it. */
    void SetCookie(URL url, String cookie);
}
