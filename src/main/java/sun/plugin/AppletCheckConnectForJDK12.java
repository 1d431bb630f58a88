/*
 * Decides whether code from one host may connect to another: a case-insensitive name match passes
 * at once, otherwise both names are resolved and their addresses compared.
 */
package sun.plugin;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Whether code from one host may connect to another: only to the same host, named alike or
 * resolving to the same address. The names are resolved with the plug-in's own permissions.
 */
public class AppletCheckConnectForJDK12 {

    public boolean checkConnect(final String fromHost, final String toHost) {
	// Saves two DNS lookups; for example "Example.com" and "example.COM" pass here.
	if (fromHost.equalsIgnoreCase(toHost))
	    return true;
	Boolean same = (Boolean)AccessController.doPrivileged(new PrivilegedAction() {
		public Object run() {
		    try {
			return Boolean.valueOf(InetAddress.getByName(fromHost).equals(InetAddress.getByName(toHost)));
		    } catch (UnknownHostException e) {
			// If either name fails to resolve, the connection is denied rather than an exception
			// thrown.
			return Boolean.FALSE;
		    }
		}
	    });
	return same.booleanValue();
    }
}
