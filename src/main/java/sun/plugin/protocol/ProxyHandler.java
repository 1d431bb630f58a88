/*
 * Implemented by handlers that map each URL to its proxy and SOCKS server.
 */
package sun.plugin.protocol;

import java.net.URL;

/**
 * Chooses the proxy for a URL.
 */
public interface ProxyHandler {

    ProxyInfo getProxyInfo(URL url);
}
