/*
 * The constructor returns only once it is connected through the SOCKS server; a failure at the
 * SOCKS server or at the target throws IOException.
 */
package sun.plugin.protocol.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

/**
 * A socket connected to host:port through a SOCKS server; the JDK's SOCKS client speaks the
 * protocol. A socksPort of -1 means the SOCKS default, 1080.
 */
public class SocksSocket extends Socket {

    public SocksSocket(String host, int port, String socksHost, int socksPort) throws IOException {
	// Example: socksPort -1 becomes 1080, while 1085 stays 1085.
	super(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(socksHost, socksPort == -1 ? 1080 : socksPort)));
	connect(new InetSocketAddress(host, port));
    }
}
