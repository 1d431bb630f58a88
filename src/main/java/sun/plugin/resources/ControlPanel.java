/*
 * English texts for the control panel, found by MessageHandler as "prefix.key" through the
 * standard ListResourceBundle lookup.
 */
package sun.plugin.resources;

import java.util.ListResourceBundle;

/**
 * The control panel's texts, read through MessageHandler as "prefix.key". Values printed before a
 * path keep their trailing space.
 */
public class ControlPanel extends ListResourceBundle {
    /**
     * The part before the dot is the MessageHandler prefix: ControlPanelMain uses "panel" for the
     * title and tab names, and the proxy and cache groups are the texts of those tabs. Texts
     * ending in "from " or "in " are followed by a folder path.
     */
    static final Object[][] contents = {
	{ "panel.title", "Plug-in Control Panel" },
	{ "panel.proxy", "Proxies" },
	{ "panel.cache", "Cache" },
	{ "proxy.use_browser", "Use browser settings" },
	{ "proxy.proxy_settings", "Proxy Settings" },
	{ "proxy.protocol_type", "Type" },
	{ "proxy.proxy_address", "Proxy Address" },
	{ "proxy.proxy_port", "Port" },
	{ "proxy.http", "HTTP" },
	{ "proxy.https", "Secure" },
	{ "proxy.ftp", "FTP" },
	{ "proxy.gopher", "Gopher" },
	{ "proxy.socks", "Socks" },
	{ "proxy.same_for_all_protocols", "Same proxy server for all protocols" },
	{ "cache.html_cache", "HTML Cache" },
	{ "cache.clear_html_cache", "Clear HTML Cache" },
	{ "cache.clear_html_cache_from", "Cleared the HTML cache in " },
	{ "cache.jar_cache", "JAR Cache" },
	{ "cache.clear_jar_cache", "Clear JAR Cache" },
	{ "cache.clear_jar_cache_from", "Cleared the JAR cache in " },
	{ "cache.caption", "Plug-in Control Panel" },
    };

    /**
     * Returns the array itself for ListResourceBundle to read.
     */
    public Object[][] getContents() {
	return contents;
    }
}
