/*
 * Gives the plugin an HTTPS connection that trusts servers through X509PluginTrustManager, routes
 * through the plugin's proxy settings and exchanges cookies with the plugin's cookie handler. When
 * the class loads, it installs the plugin hostname verifier as the default and takes the default
 * cookie handler; each constructor then gives its own instance an SSL socket factory. connect()
 * checks permission, resolves the proxy, attaches any stored cookie, and then opens the client
 * under a lock shared by every instance. getInputStream() connects, passes any Set-Cookie header
 * back to the cookie handler once, and then defers to the superclass.
 */
package com.sun.net.ssl.internal.www.protocol.https;

import com.sun.net.ssl.SSLContext;
import com.sun.net.ssl.TrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLSocketFactory;

import sun.plugin.ActivatorCookieHandler;
import sun.plugin.protocol.CookieHandler;
import sun.plugin.protocol.PluginProxyHandler;
import sun.plugin.protocol.ProxyHandler;
import sun.plugin.protocol.ProxyInfo;
import sun.plugin.resources.ResourceHandler;
import sun.plugin.security.HostnameVerifier;
import sun.plugin.security.X509PluginTrustManager;
import sun.plugin.usability.Trace;

public class PluginHttpsURLConnection extends HttpsURLConnection
{
    /**
     * A null proxy means a direct connection; connect() fills it from the default proxy handler
     * only when it is still null, and a port of -1 is left out of the trace message.
     */
    protected String proxy = null;
    protected int proxyPort = -1;
    /**
     * Both statics are shared by every instance of the class and are set once by the static
     * initializer below.
     */
    private static javax.net.ssl.HostnameVerifier hostnameVerifier = null;
    private static CookieHandler cookieHandler = null;
    /**
     * Set by the first checkCookieHeader call, so a response's Set-Cookie header reaches the
     * cookie handler at most once per connection.
     */
    private boolean checkSetCookie = false;

    static {
	    try {
            // If this block fails, the trace is printed and loading goes on, so cookieHandler
            // stays null and connect() then adds no cookies.
            AccessController.doPrivileged(new PrivilegedExceptionAction() {
	                public Object run() throws Exception {
                        hostnameVerifier = new HostnameVerifier();
                        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
                        cookieHandler = ActivatorCookieHandler.getDefault();
                        return null;
                    }
                });
        } catch (PrivilegedActionException pae) {
        	pae.printStackTrace();
        }
    }

    /**
     * Builds an "SSL" context whose only trust manager is the plugin's, with null key managers and
     * a null random source, and gives its socket factory to the connection.
     */
    class PrivilegedBlockAction implements PrivilegedExceptionAction
    {
        HttpsURLConnection  conn;

        PrivilegedBlockAction (HttpsURLConnection conn) {
            this.conn = conn;
        }

        public Object run() throws Exception {
            SSLContext context = SSLContext.getInstance("SSL");

            X509PluginTrustManager trustMgr = new X509PluginTrustManager();
            TrustManager trustManagers[] = {trustMgr};
            context.init(null, trustManagers, null);

            SSLSocketFactory socketFactory = context.getSocketFactory();

            conn.setSSLSocketFactory(socketFactory);
            
            return null;
        }
    }

    public PluginHttpsURLConnection(URL url, Handler handler) throws IOException {
        super(url, handler);
        
        try {
            // A failure here is only printed, so the object is still built and keeps whatever
            // socket factory the superclass had.
            AccessController.doPrivileged(new PrivilegedBlockAction(this));
        } catch (PrivilegedActionException pae) {
        	pae.printStackTrace();
        }
    }

    /**
     * The handler is static, so the new one applies to every instance that connects or reads its
     * headers after this call.
     */
    public static void setCookieHandler (CookieHandler cHandler) {
        cookieHandler = cHandler;
    }
    
    public void connect() throws IOException {
        // Repeated calls do nothing once connected; superConnect checks again under the lock.
        if (connected) return;

        Trace.netPrintln(ResourceHandler.getMessage("opening_url") + url, 3);

        SecurityManager security = System.getSecurityManager();

        if (security != null) {
            security.checkConnect(url.getHost(), url.getPort());
        }

        // A ProxyInfo with a null proxy host leaves proxy null, so the connection is direct.
        if (proxy == null) {
            ProxyHandler proxyHandler = PluginProxyHandler.getDefaultProxyHandler();
            if (proxyHandler != null) {
                ProxyInfo proxyInfo = proxyHandler.getProxyInfo(url);
                if (proxyInfo != null) {
                    proxy = proxyInfo.getProxy();
                    proxyPort = proxyInfo.getPort();
                }
            }
        }

        String msg = ResourceHandler.getMessage("net.connect") + url + ResourceHandler.getMessage("net.with");
        if (proxy == null) {
            msg += ResourceHandler.getMessage("no_proxy");
        } else {
            msg += ResourceHandler.getMessage("proxy_equals") + proxy;
            if (proxyPort != -1) {
                msg += ":" + proxyPort;
            }
        }
        Trace.netPrintln(msg, 2);

        // A cookie header the caller has already set takes precedence over the stored cookie.
        if (cookieHandler != null && getRequestProperty("cookie") == null) {
            String cookieInfo = cookieHandler.getCookieInfo(url);
            if (cookieInfo != null) {
                setRequestProperty ("cookie", cookieInfo);
            }
        }

        // The lock is this class's Class object, looked up once and kept in a static, so only one
        // instance at a time runs the privileged connect below.
        synchronized (pluginHttpsURLConnectionClass == null ?
                      pluginHttpsURLConnectionClass =
                      classForName("com.sun.net.ssl.internal.www.protocol.https.PluginHttpsURLConnection") : pluginHttpsURLConnectionClass) {
            try {
                AccessController.doPrivileged(
                    new PrivilegedExceptionAction() {
                            public Object run() throws IOException {
                                superConnect();
                                return null;
                            }
                        }
                    );
            } catch (PrivilegedActionException pae) {
                // run() can throw only IOException as a checked exception, so this cast recovers
                // the original error.
                throw (IOException)pae.getException();
            }
        }
    }

    private void superConnect() throws IOException {

	    // Needed because two threads can both pass the unlocked check in connect() before either
	    // one takes the lock.
	    if (connected) return;
	    
    	if (proxy == null)     	    
        	http = getNewClient(url);
        else     	    
            http = getProxiedClient(url, proxy, proxyPort);
        connected = true;
    }    

    /**
     * connect() runs first so that the response headers that checkCookieHeader reads come from
     * this connection.
     */
    public synchronized InputStream getInputStream() throws IOException {
        connect();
        checkCookieHeader();
        return super.getInputStream();
    }

    /**
     * Asks the default proxy handler each time instead of reading the proxy field, so the answer
     * can differ from the route connect() chose.
     */
    public boolean usingProxy() {
	    ProxyInfo proxyInfo = PluginProxyHandler.getDefaultProxyHandler().getProxyInfo(url);
	    if (proxyInfo != null && proxyInfo.getProxy() != null) {
	        return true;
	    } else {
	        return false;
	    }
	}

	public synchronized void checkCookieHeader() {
	    if (checkSetCookie) return;
	
	    // The flag is set before the handler check, so a connection read while no handler is set
	    // is never checked again.
	    checkSetCookie = true;
	    if (cookieHandler != null) {
	        String setCookieHeader = getHeaderField("Set-Cookie");
	        if (setCookieHeader != null) {
	            cookieHandler.setCookieInfo(url, setCookieHeader);
	        }
	    }
	}

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so that it
     * can be used inside the synchronized expression.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  
    private static Class pluginHttpsURLConnectionClass;     
}
