/*
 * The string constructors parse both servers through host and port, so a missing part becomes null
 * or -1 the same way for each. The two-argument host-and-port constructor leaves the SOCKS server
 * unset, and isSocksUsed depends only on the SOCKS host being non-null.
 */
package sun.plugin.protocol;

/**
 * The proxy and the SOCKS server for one URL. A host is null when there is none, a port is -1
 * when none is known. "host:port" strings split at the last colon.
 */
public class ProxyInfo {
    private String proxy;
    private int port;
    private String socksProxy;
    private int socksPort;

    public ProxyInfo(String proxy, int port) {
	this.proxy = proxy;
	this.port = port;
	// socksProxy keeps its null default, so isSocksUsed is false.
	this.socksPort = -1;
    }

    /** pinfo is "host:port" or "host", or null for no proxy. */
    public ProxyInfo(String pinfo) {
	this(pinfo, null);
    }

    /** pinfo and sinfo are "host:port" or "host" of the proxy and the SOCKS server, or null. */
    public ProxyInfo(String pinfo, String sinfo) {
	proxy = host(pinfo);
	port = port(pinfo);
	socksProxy = host(sinfo);
	socksPort = port(sinfo);
    }

    private static String host(String info) {
	int i = (info == null) ? -1 : info.lastIndexOf(':');
	// Example: "p:8080" gives "p"; "p" alone comes back unchanged, and null stays null.
	return (i == -1) ? info : info.substring(0, i);
    }

    private static int port(String info) {
	int i = (info == null) ? -1 : info.lastIndexOf(':');
	// Example: "p:8080" gives 8080 and "p" gives -1; an empty or non-numeric part after the colon
	// throws NumberFormatException.
	return (i == -1) ? -1 : Integer.parseInt(info.substring(i + 1));
    }

    public String getProxy() {
	return proxy;
    }

    public int getPort() {
	return port;
    }

    public boolean isSocksUsed() {
	return socksProxy != null;
    }

    public String getSocksProxy() {
	return socksProxy;
    }

    public int getSocksPort() {
	return socksPort;
    }
}
