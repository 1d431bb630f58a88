/*
 * Builds the name mismatch message from four Activator texts placed around the URL's host and the
 * certificate's name, and returns the user's answer from DialogFactory.showConfirmDialog.
 */
package sun.plugin.security;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import sun.plugin.resources.ResourceHandler;
import sun.plugin.usability.DialogFactory;

/**
 * The JDK calls verify only when the server's certificate does not name the URL's host: the
 * user is shown both names and the connection goes on only on yes.
 */
public class HostnameVerifier implements javax.net.ssl.HostnameVerifier {

    public boolean verify(String hostname, SSLSession session) {
	String certHostname;
	// Example: the subject "CN=c.d, O=X, C=US" gives "c.d".
	try {
	    // The common name of the certificate's subject, or the whole name when it has none
	    certHostname = session.getPeerPrincipal().getName().replaceFirst("(?s).*?CN=([^,]*).*", "$1");
	} catch (SSLPeerUnverifiedException e) {
	    // An unverified peer has no certificate to show, so the connection is refused without
	    // asking.
	    return false;
	}
	// Example: URL host a.b and certificate name c.d give the mismatch text, then "URL host name:
	// a.b", a newline, "Certificate host name: c.d", and finally "Do you want to proceed?".
	String message = ResourceHandler.getMessage("https_dialog.hostname")
	    + ResourceHandler.getMessage("https_dialog.urlHostname") + hostname + "\n"
	    + ResourceHandler.getMessage("https_dialog.certHostname") + certHostname
	    + ResourceHandler.getMessage("https_dialog.proceed");
	return DialogFactory.showConfirmDialog(message, ResourceHandler.getMessage("https_dialog.caption"));
    }
}
