/*
 * Wraps the first trust manager of the default factory, initialised with the default trust store
 * because the key store passed is null. Client checks and the accepted issuers pass straight
 * through; only a refused server chain can be overridden by the user.
 */
package sun.plugin.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.sun.net.ssl.TrustManager;

import sun.plugin.resources.ResourceHandler;
import sun.plugin.usability.DialogFactory;

/**
 * Trusts what the JDK's default trust manager trusts. A server chain that it refuses is shown to
 * the user, as expired when a certificate is out of its dates and as untrusted otherwise, and is
 * trusted only on yes.
 */
public class X509PluginTrustManager implements X509TrustManager, TrustManager {
    private X509TrustManager trustManager;

    public X509PluginTrustManager() throws GeneralSecurityException {
	TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
	factory.init((KeyStore)null);
	// Element 0 is cast to X509TrustManager, and that one manager serves every check below.
	trustManager = (X509TrustManager)factory.getTrustManagers()[0];
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
	trustManager.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
	try {
	    trustManager.checkServerTrusted(chain, authType);
	} catch (CertificateException e) {
	    String key = "https_dialog.untrusted";
	    // Every certificate is checked, so one certificate out of its dates anywhere in the chain
	    // switches the message to expired, whatever else made the chain untrusted.
	    for (int i = 0; i < chain.length; i++) {
		try {
		    // checkValidity compares the certificate's dates with the current time.
		    chain[i].checkValidity();
		} catch (CertificateException dateFault) {
		    key = "https_dialog.expired";
		}
	    }
	    // On no, the original exception is rethrown, so the handshake fails with the default
	    // manager's reason; on yes the method returns normally and the chain is accepted.
	    if (!DialogFactory.showConfirmDialog(ResourceHandler.getMessage(key),
						 ResourceHandler.getMessage("https_dialog.caption")))
		throw e;
	}
    }

    public X509Certificate[] getAcceptedIssuers() {
	return trustManager.getAcceptedIssuers();
    }
}
