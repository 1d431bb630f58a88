/*
 * Checks the plug-in's HttpClient in two ways. First, with a default proxy handler that names only
 * a SOCKS proxy, New must connect through this test's one-shot SOCKS 5 server, which returns the
 * port asked for. Second, a client put into the keep-alive cache for a URL must come back from New
 * for that URL.
 */
package sun.plugin.protocol.jdk12.http;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import sun.plugin.protocol.PluginProxyHandler;
import sun.plugin.protocol.ProxyInfo;

public class HttpClientTest {

    /** Puts a client in the JDK's keep-alive cache, as a finished keep-alive request does. */
    static class KeepAlive extends HttpClient {
        KeepAlive() throws IOException {
            super(null, null, -1);
        }

        static void keep(URL url, HttpClient client) {
            kac.put(url, null, client);
        }
    }

    /** Answers one SOCKS 5 connect request and returns the port asked for. */
    private static int answerSocks(ServerSocket server) throws IOException {
        Socket s = server.accept();
        DataInputStream in = new DataInputStream(s.getInputStream());
        in.read();  // version, then the methods offered
        in.readFully(new byte[in.read()]);
        // Reply version 5, method 0: no authentication.
        s.getOutputStream().write(new byte[] { 5, 0 });
        in.readFully(new byte[8]);  // version, command, reserved, IPv4 type and address
        int port = in.readUnsignedShort();
        s.getOutputStream().write(new byte[] { 5, 0, 0, 1, 127, 0, 0, 1, 0, 0 });
        return port;
    }

    @Test
    public void connectsThroughSocksAndReusesAKeptClient() throws Exception {
        final ServerSocket socks = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        PluginProxyHandler.setDefaultProxyHandler(u -> new ProxyInfo(null, "127.0.0.1:" + socks.getLocalPort()));
        Future asked = Executors.newSingleThreadExecutor().submit(() -> answerSocks(socks));
        // Nothing listens on 4321. The port reaches only the SOCKS request, and answerSocks
        // returns it.
        URL url = new URL("http://127.0.0.1:4321/");
        HttpClient client = HttpClient.New(url, null, -1);
        assertEquals(4321, asked.get());

        KeepAlive.keep(url, client);
        assertSame(client, HttpClient.New(url, null, -1));
    }
}
