/*
 * Supplies the English texts of the plug-in's messages through the standard ListResourceBundle
 * lookup, read by ResourceHandler.getMessage with the keys below.
 */
package sun.plugin.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) variant of the Activator bundle: Activator_de, _it and _ko fall back to it for
 * any key they do not define. It holds only the keys the code reads. Values that are printed
 * next to a URL or another value keep their separating spaces.
 */
public class Activator extends ListResourceBundle {
    /**
     * Key and text pairs. Keys ending in .0 and .1 are printed before and after a value, for
     * example "Setting cookie for " URL " from server: " cookie. HostnameVerifier joins hostname,
     * urlHostname, certHostname and proceed in that order, and their newlines break the dialog
     * into lines.
     */
    static final Object[][] contents = {
	{ "appletcontext.audio.loaded", "Loaded audio clip: " },
	{ "appletcontext.image.loaded", "Loaded image: " },
	{ "cookiehandler.cache", "Cookie cache: " },
	{ "cookiehandler.server.0", "Setting cookie for " },
	{ "cookiehandler.server.1", " from server: " },
	{ "cookiehandler.connect.0", "Connecting to " },
	{ "cookiehandler.connect.1", " with cookie " },
	{ "opening_url", "Opening " },
	{ "net.connect", "Connecting " },
	{ "net.with", " with " },
	{ "no_proxy", "no proxy" },
	{ "proxy_equals", "proxy=" },
	{ "proxy_defaulted_direct", "Proxy defaulted to DIRECT." },
	{ "protocol_handler_error", "Error installing the protocol handlers; some protocols may not be available." },
	{ "https_dialog.caption", "Plug-in Security Warning" },
	{ "https_dialog.hostname", "The security certificate does not match the name of the site you are viewing.\n" },
	{ "https_dialog.expired", "The security certificate has expired or is not yet valid.\n\nDo you want to proceed?\n" },
	{ "https_dialog.untrusted", "The security certificate was issued by a company that you have not chosen to trust.\n\nDo you want to proceed?\n" },
	{ "https_dialog.urlHostname", "URL host name: " },
	{ "https_dialog.certHostname", "Certificate host name: " },
	{ "https_dialog.proceed", "\nDo you want to proceed?\n" },
    };

    /**
     * Returns the array itself, which ListResourceBundle reads to fill its lookup table.
     */
    public Object[][] getContents() {
	return contents;
    }
}
