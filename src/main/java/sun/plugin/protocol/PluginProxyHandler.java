/*
 * A single static slot, filled by PluginMain.start; until then getDefaultProxyHandler returns
 * null, and a later set replaces the handler.
 */
package sun.plugin.protocol;

/**
 * Holds the proxy handler that the plug-in's start installed.
 */
public class PluginProxyHandler {
    private static ProxyHandler handler = null;

    public static synchronized void setDefaultProxyHandler(ProxyHandler proxyHandler) {
	handler = proxyHandler;
    }

    public static synchronized ProxyHandler getDefaultProxyHandler() {
	return handler;
    }
}
