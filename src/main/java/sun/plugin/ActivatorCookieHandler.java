/*
 * Supplies cookies for plugin connections and passes cookies from servers to the platform. Storing
 * forwards the Set-Cookie text to the PlatformHandler from ServiceProvider. Reading asks the
 * native findCookieForURL and, when the system property javaplugin.cachecookie is "true" in any
 * letter case, caches the answer per protocol, host, port and directory. One shared instance comes
 * from getDefault, and both access methods are synchronized on it.
 */
package sun.plugin;

import java.net.URL;
import java.security.AccessController;
import java.util.HashMap;

import sun.plugin.platform.PlatformHandler;
import sun.plugin.platform.ServiceProvider;
import sun.plugin.protocol.CookieHandler;
import sun.plugin.resources.ResourceHandler;
import sun.plugin.usability.Trace;
import sun.security.action.GetPropertyAction;

public class ActivatorCookieHandler implements CookieHandler
{
    private HashMap cookieTable = null;
    /**
     * Fixed at construction, so a later change to the property has no effect on an existing
     * handler.
     */
    private boolean useCache = false;

    protected ActivatorCookieHandler() {
        cookieTable = new HashMap();
        String cookieCache = AccessController.doPrivileged(
        	    new GetPropertyAction("javaplugin.cachecookie", "false"));

        Trace.netPrintln(ResourceHandler.getMessage("cookiehandler.cache") + cookieCache, 2);
        if (cookieCache != null && cookieCache.equalsIgnoreCase("true")) {
            useCache = true; 
        }    
    }

    public synchronized void setCookieInfo(URL url, String cookieInfo) {
	    PlatformHandler platformHandler = ServiceProvider.getProvider();
	    if (platformHandler != null) {
	        Trace.netPrintln(ResourceHandler.getMessage("cookiehandler.server.0") + url + ResourceHandler.getMessage("cookiehandler.server.1") + 
	                         "\"" + cookieInfo + "\"", 2);
	        // The cookie cache is not updated here, so with caching on, a directory that is
	        // already cached keeps returning its earlier value.
	        platformHandler.SetCookie(url, cookieInfo);
	    }
	}

	public synchronized String getCookieInfo(URL url) {
	
	    String cookieFromServer = null;
	
    	// If the cookie cache is enabled, look in the cache first.
	    if (useCache) {

            String file = url.getFile();

            // Cookies are cached per protocol, host, port and directory, so
            // http://host.example/dir/a.html and http://host.example/dir/b.html
            // share one cache entry.

            int lastSlash = file.lastIndexOf('/');
            // A path with no '/' returns null without asking the native lookup.
            if (lastSlash < 0) return null;

            int port = url.getPort();
            if (port == -1) {
                port = url.getDefaultPort();
            }

            String ref = url.getProtocol() + "://" + url.getHost() + ":" + port
                         + file.substring(0, lastSlash);

	        cookieFromServer = (String)cookieTable.get(ref);
    	    if (cookieFromServer == null) {
	    	    cookieFromServer = findCookieForURL(url.toString());
            	// Empty or newline-only answers are cached as "", so later requests in the same
            	// directory skip the native call and return null.
            	if (cookieFromServer == null || cookieFromServer.equals("") ||
                	                            cookieFromServer.equals("\n") || cookieFromServer.equals("\r\n")) {
                	cookieTable.put(ref, "");
                	cookieFromServer = null;
            	} else {
                	cookieTable.put(ref, cookieFromServer);
            	}    
	        }

	    } else {
            cookieFromServer = findCookieForURL(url.toString());
	    }

	    if (cookieFromServer != null) {
	        // Turns a cached "" hit into null, so callers only ever get null or a real cookie
	        // string.
	        if (cookieFromServer.equals("")) {
	            cookieFromServer = null;
	        }
	    }
	
	    if (cookieFromServer != null) {
	        Trace.netPrintln(ResourceHandler.getMessage("cookiehandler.connect.0") + url + ResourceHandler.getMessage("cookiehandler.connect.1") +
	                     "\"" + cookieFromServer + "\"", 2);
	    }
    
    	return cookieFromServer;
	}


	private native String findCookieForURL(String url);


    static private CookieHandler cookieHandler = null;

    /**
     * Lazily creates the single shared instance; synchronization keeps two threads from each
     * making one.
     */
    static public synchronized CookieHandler getDefault() {
        if (cookieHandler == null)
      	    cookieHandler = new ActivatorCookieHandler();
    
        return cookieHandler;
    }



}
