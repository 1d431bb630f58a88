/*
 * Resolves which proxy a URL should use from one of three configurations: direct, manual with a
 * proxy list and bypass list, or automatic through the native findProxyForURL. getProxyInfo caches
 * direct and manual answers by protocol, host and port but asks the native code every time in
 * automatic mode. setProperties writes the configuration, and any SOCKS entry in a manual list,
 * into a Properties object. Bypass entries are matched with a simple '*' glob after lowercasing.
 */
package sun.plugin;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import sun.plugin.protocol.ProxyHandler;
import sun.plugin.protocol.ProxyInfo;
import sun.plugin.protocol.ProxyType;
import sun.plugin.usability.Trace;

public class ActivatorProxyHandler implements ProxyHandler, ProxyType {

    /**
     * 0 is direct, 1 is manual and any other value is automatic, as the branches below read it.
     */
    private int proxyType = 0;
    private String proxyList = null;
    private String proxyOverride = null;
    /**
     * Keys join protocol, host and port with no separator, e.g. "httph-1" when no port is given,
     * so h and h:80 get separate entries.
     */
    private HashMap proxyTable = null;

    ActivatorProxyHandler(int proxyType, String proxyList, String proxyOverride) {
        this.proxyType = proxyType;
        this.proxyList = proxyList;
        this.proxyOverride = proxyOverride;
	this.proxyTable = new HashMap();
    }

    public void setProperties(Properties props) {
	try {
	    // Old keys are cleared first so that switching to direct or auto leaves no stale list or
	    // bypass value.
	    props.remove("javaplugin.proxy.config.type");
	    props.remove("javaplugin.proxy.config.list");
	    props.remove("javaplugin.proxy.config.bypass");

	    if (proxyType == 0) {
		props.put("javaplugin.proxy.config.type", "direct");
	    } else if (proxyType == 1) {
		props.put("javaplugin.proxy.config.type", "manual");
		if (proxyList != null)
		    props.put("javaplugin.proxy.config.list", proxyList);
		if (proxyOverride != null)
		    props.put("javaplugin.proxy.config.bypass", proxyOverride);
	    } else {
		props.put("javaplugin.proxy.config.type", "auto");
	    }
	    if (proxyType == 1) {
		// For "http=p:8080;socks=s:1080", the text after "socks=" up to the next ';' is "s:1080",
		// giving socksProxyHost "s" and socksProxyPort "1080"; any exception is traced and the
		// properties keep what was already put.
		int i = proxyList.indexOf("socks=");
		if (i != -1) {
		    String proxy = null;
		    String str  = null;
		    String proxyPort = null;

		    int j = proxyList.indexOf(";", i);
		    if (j == -1) {
		        str = proxyList.substring(i+6);
		    } else {
		        str = proxyList.substring(i+6, j);
		    }
		    if (str == null) 
		        return;

		    if (str != null) {
		        // Splits at the last ':', so "s:" gives port "", while an empty entry sets neither
		        // property.
		        int k = str.lastIndexOf(':');
			if (k >= 0) {
			    proxy = str.substring(0, k);
			    proxyPort = str.substring(k+1);
			} else if (!str.equals("")) {
			    proxy = str;
		        }
		    }
		    if (proxy != null) {
		        props.put("socksProxyHost", proxy);
		    }
		    if (proxyPort != null) {
		        props.put("socksProxyPort", proxyPort);
			}
		     }
		 }
	    } catch (Exception e) {
		Trace.netPrintException(e);
	    }
 	}

    public synchronized ProxyInfo getProxyInfo(URL url) {

	ProxyInfo proxyInfo = null;
	try {
	    proxyInfo = (ProxyInfo)proxyTable.get(url.getProtocol()+url.getHost()+url.getPort());
	    if (proxyInfo != null) {
	        return proxyInfo;
	    }

	    // The bypass list is consulted only in manual mode.
	    if ((proxyType == 0) || ((proxyType == 1) && isProxyBypass(proxyOverride, url))) {
		proxyInfo = new ProxyInfo(null, -1);
	    } else if (proxyType == 1) {
		String socksProxy = null;

		// A list without '=' names one proxy for all protocols and is passed to ProxyInfo whole.
		if (proxyList.indexOf("=") == -1) {
		    proxyInfo = new ProxyInfo(proxyList);
		} else {
		    String protocol = url.getProtocol();
		    // For "http=a:80;https=b:443" and an https URL, the text after "https=" up to ';' is
		    // "b:443"; a protocol missing from the list yields no proxy host.
		    int i = proxyList.indexOf(protocol+"=");
		    if (i == -1) {
		        proxyInfo = new ProxyInfo(null, socksProxy);
		    } else {
		    	int j = proxyList.indexOf(";", i);

		    	if (j == -1) {
		            proxyInfo = new ProxyInfo(proxyList.substring(i+protocol.length()+1), socksProxy);
		    	} else {
		            proxyInfo = new ProxyInfo(proxyList.substring(i+protocol.length()+1, j), socksProxy);
		    	}
		    }
		}
	    } else {
		// for automatic proxy selection
	        String proxyForURL = findProxyForURL(url.toString());
		proxyInfo = extractAutoProxySetting(proxyForURL);
	    }
	    // Automatic answers are not cached, so every call in that mode runs the native lookup
	    // again.
	    if (proxyType == 0 ||
		(proxyType == 1)) {
		proxyTable.put(url.getProtocol()+url.getHost()+url.getPort(), proxyInfo);
	    }
	} catch (Exception e) {
	    // something went wrong while looking up the proxy
	    Trace.printException(e, AppletViewer.getMessage("proxy_defaulted_direct"), null);
	    // Any failure falls back to a direct connection, and that fallback is not cached.
	    proxyInfo = new ProxyInfo(null, -1);
	}
	return proxyInfo;
    }

    private native String findProxyForURL(String url);

    /**
     * Entries are split on commas and not trimmed; "<local>" matches any host with no dot, and
     * every entry is also tried as a glob.
     */
    private boolean isProxyBypass(String proxyOverride, URL url)
    {
        if (proxyOverride == null || proxyOverride.equals("")) {
	    return false;
	}

        String host = url.getHost();
        StringTokenizer list = new StringTokenizer(proxyOverride, ",", false);

        while (list.hasMoreTokens()) {
	    String pattern =  list.nextToken();
	    if (pattern.equals("<local>")) {
		if (host.indexOf(".") == -1)
		    return true;
            }
	    if (shExpMatch(host, pattern))
		  return true;
	
	}
        return false;

    }

    /**
     * Both sides are lowercased in the English locale; any Throwable is traced and counted as no
     * match.
     */
    private boolean shExpMatch(String host, String pattern) {
	try {
            return shExpMatch2(host.toLowerCase(Locale.ENGLISH),
				pattern.toLowerCase(Locale.ENGLISH));
	} catch (Throwable e) {
	    Trace.netPrintException(e);
	}
	return false;
    }

    /**
     * Only '*' is special. A leading '*' tries every suffix, including the empty one, so "*.x.com"
     * matches "a.x.com"; otherwise the text before the first '*' must match exactly, so "web*"
     * against "webhost" compares "web" and then matches "host" against "*".
     */
    private boolean shExpMatch2(String host, String pattern) {
        if (host == null || pattern == null) {
	    return false;
        }
        if (pattern.equals("*")) {
	    return true;
        }
        int i = pattern.indexOf('*');
        if (i == -1) {
 	    return host.equals(pattern);
        }
        if (i == 0) {
	    for (int j=0; j <= host.length(); j++) {
	        if (shExpMatch2(host.substring(j), pattern.substring(1))) {
		    return true;
	        }
	    }
	    return false;
        }
        String head = null;
        String tail = null;

        head = pattern.substring(0, i);
        if (i <= host.length()) {
	    tail = host.substring(0, i);
        }
        if (head != null &&  tail != null && head.equals(tail)) {
	    return shExpMatch2(host.substring(i), pattern.substring(i));
        }
        return false;
    }

    /**
     * Only the first ';' entry is used: "PROXY h:8080" gives proxy "h:8080" because i+6 skips the
     * keyword and one space, "SOCKS s:1080" gives a SOCKS proxy, and DIRECT or null gives no
     * proxy.
     */
    private ProxyInfo extractAutoProxySetting(String result) {

	if (result != null) {

	    // only use the first server if multiple are specified and ignore protocol
	    StringTokenizer list = new StringTokenizer(result, ";", false);
            
	    if (list.hasMoreTokens()) {
		String str = list.nextToken();
		int i = str.indexOf("PROXY");
		if (i != -1) {
		    return new ProxyInfo(str.substring(i+6));
		 }
		i = str.indexOf("SOCKS");
		if (i != -1) {
		    return new ProxyInfo(null, str.substring(i+6));
		}
	    }
	}
	return new ProxyInfo(null, -1);
    }
}
