/*
 * Stand-in for the JDK's applet panel, sun.applet.AppletPanel, gone since JDK 11. It keeps only
 * what the plug-in uses: the subclass answers the AppletStub questions, and the panel loads the
 * class named by the code parameter from the code base, gives the applet this panel as its stub,
 * adds it, inits and starts it.
 */
package sun.applet;

import java.applet.Applet;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Panel;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;

public abstract class AppletPanel extends Panel implements AppletStub {
    // One class loader per code base, so that applets of one code base share their classes
    private static HashMap loaders = new HashMap();

    private Applet applet = null;
    private boolean active = false;

    public AppletPanel() {
        super(new BorderLayout());
    }

    public Applet getApplet() {
        return applet;
    }

    public boolean isActive() {
        return active;
    }

    public void appletResize(int width, int height) {
        setSize(width, height);
    }

    /**
     * Loads, inits and starts the applet at once on the calling thread, unlike the JDK's
     * AppletPanel, which ran these steps on its own applet thread, driven by queued events.
     */
    public void startApplet() throws Exception {
        String code = getParameter("code");
        if (code.endsWith(".class"))
            code = code.substring(0, code.length() - 6);
        ClassLoader loader;
        synchronized (loaders) {
            loader = (ClassLoader)loaders.get(getCodeBase().toString());
            if (loader == null) {
                // The applet sees the JDK's classes, not the plug-in's
                loader = new URLClassLoader(new URL[] { getCodeBase() }, ClassLoader.getPlatformClassLoader());
                loaders.put(getCodeBase().toString(), loader);
            }
        }
        applet = (Applet)loader.loadClass(code.replace('/', '.')).getDeclaredConstructor().newInstance();
        applet.setStub(this);
        add(applet, BorderLayout.CENTER);
        validate();
        applet.init();
        active = true;
        applet.start();
    }

    public void destroyApplet() {
        active = false;
        applet.stop();
        applet.destroy();
        remove(applet);
    }
}
