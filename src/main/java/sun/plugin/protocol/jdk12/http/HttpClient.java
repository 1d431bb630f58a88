package sun.plugin.protocol.jdk12.http;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

import sun.plugin.protocol.PluginProxyHandler;
import sun.plugin.protocol.ProxyHandler;
import sun.plugin.protocol.ProxyInfo;
import sun.plugin.protocol.http.SocksSocket;

public class HttpClient extends sun.net.www.http.HttpClient 
{
    public HttpClient (URL url, String proxyHost, int proxyPort)
	 throws IOException {
	super(url, proxyHost, proxyPort);
    }

    /** 
     * This is a cover for the superclass's factory method that reuses
     * a cached client for the URL when one is available.
     */
    public static HttpClient New (URL url, String proxyHost, int proxyPort) 
	throws IOException {
	
	// A client cached in kac for this URL is reused. proxyHost and proxyPort take effect only when
	// a new client is built.
	HttpClient ret = (HttpClient)kac.get(url, null);
	
	if (ret == null) {
	    ret = new HttpClient(url, proxyHost, proxyPort);
	} else {
	    // The reused client's url is updated because doConnect looks up the proxy from it.
	    ret.url = url;
	}

	return ret;
    }

    // Implements SOCKS proxy
    protected Socket doConnect (String host, int port) throws IOException, UnknownHostException {
	// Get the right proxy settings
	ProxyHandler handler = PluginProxyHandler.getDefaultProxyHandler();
	    
	if (handler != null) {
	    // The proxy is chosen per URL. Only a SOCKS proxy is handled here, and every other case
	    // falls through to the superclass connection.
	    ProxyInfo info = handler.getProxyInfo(url);
	     
	    if (info != null) {
		if (info.isSocksUsed()) {
		    return new SocksSocket(host, port, info.getSocksProxy(), info.getSocksPort());
		}
	    }
	}		

	// If not using SOCKS create regular socket
	return super.doConnect(host, port);	
    }
}
