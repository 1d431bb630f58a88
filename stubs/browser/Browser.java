/*
 * Stand-in for the web browser that hosts the plug-in; no browser runs on this machine. It reads
 * a page, finds its <applet> tags with their <param>s, starts the plug-in and shows the page's
 * applets in a window, destroying them when the window closes. It is also the browser's side of
 * the plug-in: a cookie jar registered as the PlatformHandler, the automatic proxy answer, and the
 * page's window object, which the plug-in's natives reach through the JNI library built from
 * native/browser.c.
 *
 * Settings, as system properties: browser.proxy.type (0 direct, 1 manual, 2 automatic),
 * browser.proxy.list and browser.proxy.bypass, the browser's own proxy settings, and
 * browser.proxy.auto, the automatic configuration's answer for every URL, such as
 * "PROXY host:port", "SOCKS host:port" or "DIRECT".
 */
package browser;

import java.applet.AppletContext;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

import sun.plugin.AppletViewer;
import sun.plugin.PluginMain;
import sun.plugin.platform.PlatformHandler;
import sun.plugin.platform.ServiceProvider;

public class Browser implements PlatformHandler {
    private static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>(.*?)</applet>",
                                                          Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern PARAM = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)");

    // The cookie jar: host, path and "name=value" of each cookie
    private static final List<String[]> cookies = new ArrayList<>();
    private static final Map<AppletContext, Window> windows = new WeakHashMap<>();

    static {
        System.loadLibrary("browser");
        ServiceProvider.setProvider(new Browser());
    }

    public static void main(String[] args) throws Exception {
        open(new URL(args[0]));
    }

    /** Shows the applets of the page at url in a new window and returns their viewers. */
    public static AppletViewer[] open(URL url) throws Exception {
        PluginMain.start(Integer.getInteger("browser.proxy.type", 0), System.getProperty("browser.proxy.list"),
                         System.getProperty("browser.proxy.bypass"));
        String page;
        try (InputStream in = url.openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<Map<String, String>> tags = new ArrayList<>();
        // An <applet> tag without its </applet> is not found here. Entity references in attribute
        // values stay as written, where a browser's HTML parser would decode them.
        for (Matcher applet = APPLET.matcher(page); applet.find();) {
            Map<String, String> tag = attributes(applet.group(1));
            for (Matcher param = PARAM.matcher(applet.group(2)); param.find();) {
                Map<String, String> attributes = attributes(param.group(1));
                tag.put(attributes.get("name").toLowerCase(Locale.ENGLISH), attributes.get("value"));
            }
            tags.add(tag);
        }
        AppletViewer[] viewers = PluginMain.openPage(url, tags);
        // The page's window object, the same for each applet's context
        Window window = new Window();
        synchronized (Browser.class) {
            for (AppletViewer viewer : viewers)
                windows.put(viewer.getAppletContext(), window);
        }
        Frame frame = new Frame(url.toString());
        frame.setLayout(new FlowLayout());
        for (AppletViewer viewer : viewers) {
            viewer.setPreferredSize(new Dimension(Integer.parseInt(viewer.getParameter("width")),
                                                  Integer.parseInt(viewer.getParameter("height"))));
            frame.add(viewer);
        }
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                for (AppletViewer viewer : viewers)
                    viewer.destroyApplet();
                frame.dispose();
            }
        });
        frame.pack();
        frame.setVisible(true);
        for (AppletViewer viewer : viewers)
            viewer.startApplet();
        return viewers;
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> attributes = new HashMap<>();
        for (Matcher m = ATTRIBUTE.matcher(tag); m.find();) {
            String value = m.group(2);
            if (value.startsWith("\"") || value.startsWith("'"))
                value = value.substring(1, value.length() - 1);
            attributes.put(m.group(1).toLowerCase(Locale.ENGLISH), value);
        }
        return attributes;
    }

    /** Keeps the cookie by host and path, its Path attribute or else the URL's folder. */
    public void SetCookie(URL url, String cookie) {
        String[] parts = cookie.split(";");
        String path = url.getPath().substring(0, url.getPath().lastIndexOf('/') + 1);
        for (String part : parts) {
            if (part.trim().toLowerCase(Locale.ENGLISH).startsWith("path="))
                path = part.trim().substring(5);
        }
        String pair = parts[0].trim();
        String name = pair.substring(0, pair.indexOf('=') + 1);
        String cookiePath = path;
        synchronized (cookies) {
            cookies.removeIf(c -> c[0].equalsIgnoreCase(url.getHost()) && c[1].equals(cookiePath)
                                  && c[2].startsWith(name));
            cookies.add(new String[] { url.getHost(), cookiePath, pair });
        }
    }

    /** The Cookie header for url: the cookies of its host whose path starts its path. */
    static String findCookieForURL(String url) throws Exception {
        URL u = new URL(url);
        synchronized (cookies) {
            return cookies.stream().filter(c -> c[0].equalsIgnoreCase(u.getHost()) && u.getPath().startsWith(c[1]))
                          .map(c -> c[2]).collect(Collectors.joining("; "));
        }
    }

    static String findProxyForURL(String url) {
        return AccessController.doPrivileged((PrivilegedAction<String>)() -> System.getProperty("browser.proxy.auto"));
    }

    static synchronized JSObject getWindow(AppletContext context) {
        return windows.computeIfAbsent(context, c -> new Window());
    }

    /** A page's window object: calls and members set are printed; members are kept. */
    private static class Window extends JSObject {
        private final Map<String, Object> members = new HashMap<>();

        /**
         * Prints the call and gives null, where a browser would run the window's function.
         */
        public Object call(String name, Object... args) {
            System.out.println(name + "(" + List.of(args).stream().map(String::valueOf)
                                                       .collect(Collectors.joining(", ")) + ")");
            return null;
        }

        public synchronized Object getMember(String name) {
            return members.get(name);
        }

        public synchronized void setMember(String name, Object value) {
            System.out.println(name + " = " + value);
            members.put(name, value);
        }

        public synchronized void removeMember(String name) {
            members.remove(name);
        }

        public Object eval(String script) {
            throw new JSException("no script engine");
        }

        public Object getSlot(int index) {
            throw new JSException("no slots");
        }

        public void setSlot(int index, Object value) {
            throw new JSException("no slots");
        }
    }
}
