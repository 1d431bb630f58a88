/*
 * An applet context that gets the page's window object from the browser through the native
 * nativeGetJSObject.
 */
package sun.plugin;

import netscape.javascript.JSObject;

/**
 * The applet context of one applet on a page in the browser. The browser gives the page's window
 * object.
 */
public class BrowserAppletContext extends ActivatorAppletContext {

    protected native JSObject nativeGetJSObject();
}
