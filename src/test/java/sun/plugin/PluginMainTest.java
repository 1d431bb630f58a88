/*
 * Sets up one shared page in openPage, then lets each test query the running applets. openPage
 * starts, in order, a tunnelling proxy named in saved settings, an HTTP server for the page and
 * test classes, and an https server with a freshly made key. It also starts a thread that answers
 * option dialogs, and only then opens the page. Tests reach the applets only through call and get.
 * Effects show up in shared static state: printed output, the tunnel count, and the plug-in's
 * default proxy handler. A test that needs a given proxy handler or dialog answer sets it itself,
 * because another test may have changed it.
 */
package sun.plugin;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sun.net.ssl.internal.www.protocol.https.PluginHttpsURLConnection;

import browser.Browser;
import sun.plugin.panel.ConfigurationInfo;
import sun.plugin.protocol.PluginProxyHandler;
import sun.plugin.protocol.ProxyHandler;
import sun.plugin.protocol.ProxyInfo;

/**
 * Through the plug-in's start as the browser stand-in calls it: a page of three applets served
 * over HTTP, two from 127.0.0.1 and one from 127.0.0.2, whose calls to their context and https
 * requests, to a server whose certificate the JDK does not trust, answered by the user through a
 * dialog, are made by the applets' own code.
 */
public class PluginMainTest {
    /**
     * Collects everything printed to System.out from the browser's start on. Tests search it for
     * lines the page's window object prints: "name = value" when a member is set and "name(args)"
     * when it is called.
     */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Counts CONNECT requests for which the test proxy reached the target. A test compares it
     * before and after a single request.
     */
    static final AtomicInteger tunnels = new AtomicInteger();
    /**
     * The value the dialog thread gives every option pane. It is volatile because that thread
     * reads it while a test changes it.
     */
    static volatile int answer = JOptionPane.YES_OPTION;
    static String web;
    static int securePort;
    /**
     * The default proxy handler right after the browser started the plug-in, so the one built from
     * the saved settings. It is kept because tests replace the default.
     */
    static ProxyHandler settingsProxy;
    /**
     * Indexed the way the tests use them: 0 is applet a, 1 is applet b, 2 is applet c, whose code
     * base is on 127.0.0.2.
     */
    static AppletViewer[] viewers;

    /**
     * Runs once before all tests. Every server, file and setting must exist before Browser.open,
     * because open starts the plug-in and the applets, which load from these servers at once.
     */
    @BeforeClass
    public static void openPage() throws Exception {
        // The user's settings name an https proxy: the test's tunnelling proxy
        ServerSocket proxy = new ServerSocket(0);
        ConfigurationInfo settings = new ConfigurationInfo();
        // Stops using the browser's proxy settings, so the saved string below is the one that
        // applies.
        settings.setDefaultProxySettings(false);
        settings.setProxySettingsString("https=127.0.0.1:" + proxy.getLocalPort());
        settings.save();
        // The accept loop never ends, so it runs on a daemon thread. Each CONNECT head is read on
        // this thread before the next accept.
        background(() -> { while (true) tunnel(proxy.accept()); });

        // The page and the applet classes; port 0 binds every loopback address
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        web = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String tag = "<applet code=example.ContextApplet.class width=50 height=20 name=";
        // Builds three tags of one applet class, named a, b and c. Only b has a param, and only c
        // has a codebase, which points at 127.0.0.2.
        byte[] page = (tag + "a></applet>" + tag + "b><param name=message value=B></applet>"
                       + tag + "c codebase=" + web.replace(".1:", ".2:") + "></applet>").getBytes();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Any other path is read from target/test-classes, where the applet class lies and
            // where dot.png and beep.wav are written below. For a missing file readAllBytes
            // throws, so no 200 is sent.
            byte[] body = path.equals("/page.html") ? page : Files.readAllBytes(Paths.get("target/test-classes" + path));
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The image is 7 by 5 pixels, so a loaded copy can be recognised by its width of 7.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", new File("target/test-classes/dot.png"));
        // Writes 800 zero bytes, which are silence in signed 8-bit mono. At 8000 frames a second
        // that is a tenth of a second of WAV audio.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[800]), new AudioFormat(8000, 8, 1, true, false), 800),
                          AudioFileFormat.Type.WAVE, new File("target/test-classes/beep.wav"));

        // An https server whose certificate, made here, the JDK does not trust
        File keys = new File("target/https.p12");
        // keytool -genkeypair fails when its alias already exists in the store, so a store left
        // from an earlier run is removed first.
        keys.delete();
        // The SAN names localhost, the host the requests use, so the hostname checks out and only
        // trust is in question. waitFor holds setup until the store is written.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keys.getPath(),
                           "-storepass", "secret", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost")
            .inheritIO().start().waitFor();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        // The File overload of KeyStore.getInstance detects the PKCS12 format that keytool writes.
        // The same password opens the store and the key.
        kmf.init(KeyStore.getInstance(keys, "secret".toCharArray()), "secret".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and randomness select the JDK defaults. The server needs only its
        // key.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Bound to localhost, the name in the certificate, on a free port later stored in
        // securePort.
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Each reply sets a cookie named after its path, for all paths, and shows the Cookie sent
        secure.createContext("/", ex -> {
            // The slashes of the path are dropped to name the cookie, so /a/1 sets a1=1.
            ex.getResponseHeaders().add("Set-Cookie", ex.getRequestURI().getPath().replace("/", "") + "=1; Path=/");
            // With no Cookie header, String.valueOf gives "null", so a missing cookie shows as the
            // text null.
            byte[] body = String.valueOf(ex.getRequestHeaders().getFirst("Cookie")).getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        secure.start();
        securePort = secure.getAddress().getPort();

        // The user answers every dialog, once it has been seen showing twice: a dialog just shown
        // still clears its value
        background(() -> {
            Set<Component> seen = new HashSet<>();
            while (true) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    // JOptionPane.createDialog puts the pane as the first component of the
                    // dialog's content pane.
                    Component pane = w.isShowing() && w instanceof JDialog ? ((JDialog)w).getContentPane().getComponent(0) : null;
                    // add returns false only from the second sighting on, at least 100 ms later,
                    // so a pane first seen on this pass is answered on the next.
                    if (pane instanceof JOptionPane && !seen.add(pane))
                        ((JOptionPane)pane).setValue(answer);
                }
            }
        });

        // Autoflush keeps out current for each println, so tests can read it right after a call.
        System.setOut(new PrintStream(out, true));
        viewers = Browser.open(new URL(web + "page.html"));
        // Read after open, because open starts the plug-in, which sets the default handler.
        settingsProxy = PluginProxyHandler.getDefaultProxyHandler();
    }

    /**
     * Like Runnable but allowed to throw, so the endless loops and stream copies need no try block
     * of their own.
     */
    interface Task {
        void run() throws Exception;
    }

    /**
     * A daemon thread never keeps the JVM alive. An exception only prints its trace and ends that
     * thread.
     */
    static void background(Task task) {
        Thread t = new Thread(() -> {
            try {
                task.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Answers an HTTP CONNECT and joins the two sockets. */
    static void tunnel(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        StringBuilder head = new StringBuilder();
        // Reads byte by byte up to the blank line that ends the head, so no byte after it is
        // consumed. The TLS bytes that follow stay in the stream for the relay.
        while (head.indexOf("\r\n\r\n") == -1)
            head.append((char)in.read());
        // From the request line "CONNECT localhost:5000 HTTP/1.1", the second word split at ':'
        // gives ["localhost", "5000"].
        String[] target = head.toString().split(" ")[1].split(":");
        Socket server = new Socket(target[0], Integer.parseInt(target[1]));
        // Counted only once the connection to the target succeeded, before the 200 reply.
        tunnels.incrementAndGet();
        client.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
        // One thread copies each direction until its stream ends.
        background(() -> in.transferTo(server.getOutputStream()));
        background(() -> server.getInputStream().transferTo(client.getOutputStream()));
    }

    /** What the applet of a viewer answers to the call, made by the applet's code. */
    static Object call(int viewer, String call) {
        // The applet must implement Function. The request is a string such as "applet B", "image
        // <url>", "clip <url>" or an https URL.
        return ((Function)viewers[viewer].getApplet()).apply(call);
    }

    /** The body that the first applet reads at the https server's path. */
    static String get(String path) {
        return (String)call(0, "https://localhost:" + securePort + path);
    }

    @Test
    public void appletsOfAPageFindEachOther() {
        assertTrue(out.toString().contains("status = c started, 1 applet(s) on the page"));
        // b's class was loaded for the page, so it is not the class object on the test's class
        // path.
        assertNotSame(example.ContextApplet.class, viewers[1].getApplet().getClass());
        // From a, a lookup of B finds b, which has the same host, but a lookup of c gives null,
        // since c came from 127.0.0.2.
        assertSame(viewers[1].getApplet(), call(0, "applet B"));
        assertNull(call(0, "applet c"));
    }

    @Test
    public void imagesAndAudioClipsOfTheCodeBaseAreCached() {
        Image image = (Image)call(0, "image " + web + "dot.png");
        // a and b share a code base, so b gets the very Image object that a loaded.
        assertSame(image, call(1, "image " + web + "dot.png"));
        assertEquals(7, new ImageIcon(image).getIconWidth());
        Object clip = call(0, "clip " + web + "beep.wav");
        assertNotNull(clip);
        assertSame(clip, call(0, "clip " + web + "beep.wav"));
        try {
            call(2, "image " + web + "dot.png");
            fail("an applet got an image of another host");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void documentsAndStatusGoToTheWindow() throws Exception {
        BrowserAppletContext context = (BrowserAppletContext)viewers[0].getAppletContext();
        // The window object prints calls, so this appears in out as open(url, target).
        context.showDocument(new URL("http://example.com/next.html"), "_blank");
        context.showStatus("busy");
        assertTrue(out.toString().contains("open(http://example.com/next.html, _blank)"));
        // showStatus sets the window's status member, and getMember reads it back.
        assertEquals("busy", context.nativeGetJSObject().getMember("status"));
    }

    @Test
    public void httpsCookiesGoBackToTheServer() {
        // Type 0 means direct, so these requests skip the test proxy.
        PluginProxyHandler.setDefaultProxyHandler(new ActivatorProxyHandler(0, null, null));
        get("/a/1");
        // /a/2 carries a1=1, which the reply to /a/1 set with Path=/.
        assertTrue(get("/a/2").contains("a1=1"));

        // With the cookie cache, a folder asked once keeps its answer
        System.setProperty("javaplugin.cachecookie", "true");
        PluginHttpsURLConnection.setCookieHandler(new ActivatorCookieHandler());
        get("/b/1");
        // Folder /c/ is asked for the first time, so it gets b1=1, set by the reply to /b/1.
        assertTrue(get("/c/1").contains("b1=1"));
        // Folder /b/ was asked before b1 existed, and its cached answer is reused.
        assertFalse(get("/b/2").contains("b1=1"));
        // Puts back the default cookie handler for later tests.
        PluginHttpsURLConnection.setCookieHandler(ActivatorCookieHandler.getDefault());
    }

    @Test
    public void httpsThroughTheProxyOfTheSettings() {
        // Reinstates the settings handler, because another test may have replaced the default.
        PluginProxyHandler.setDefaultProxyHandler(settingsProxy);
        int before = tunnels.get();
        get("/p");
        // Exactly one more CONNECT shows that the request went through the proxy named in the
        // settings.
        assertEquals(before + 1, tunnels.get());
    }

    @Test
    public void untrustedCertificateRefusedOnNo() {
        // Set before the request, so the dialog thread refuses the certificate prompt.
        answer = JOptionPane.NO_OPTION;
        try {
            get("/n");
            fail("a certificate the user refused was trusted");
        } catch (UncheckedIOException expected) {
        } finally {
            // Restored so that dialogs in later tests are accepted.
            answer = JOptionPane.YES_OPTION;
        }
    }

    @Test
    public void autoProxyAnswers() throws Exception {
        // Type 2 is automatic: the answer comes from browser.proxy.auto.
        ActivatorProxyHandler auto = new ActivatorProxyHandler(2, null, null);
        URL url = new URL("http://example.com/");
        System.setProperty("browser.proxy.auto", "PROXY h:81; DIRECT");
        ProxyInfo proxy = auto.getProxyInfo(url);
        // From "PROXY h:81; DIRECT" the handler takes host h and port 81.
        assertEquals("h", proxy.getProxy());
        assertEquals(81, proxy.getPort());
        System.setProperty("browser.proxy.auto", "SOCKS s:1080");
        ProxyInfo socks = auto.getProxyInfo(url);
        // A SOCKS answer leaves the http proxy null and fills only the SOCKS host and port.
        assertNull(socks.getProxy());
        assertEquals("s", socks.getSocksProxy());
        assertEquals(1080, socks.getSocksPort());
        System.setProperty("browser.proxy.auto", "DIRECT");
        assertNull(auto.getProxyInfo(url).getProxy());
        assertFalse(auto.getProxyInfo(url).isSocksUsed());
    }
}
