/*
 * start runs once per process, guarded by started: it wraps the current Policy, installs a
 * SecurityManager, appends the plug-in's protocol handler package and picks a proxy handler from
 * the user's settings or the browser's. openPage does not read started and only builds viewers;
 * the caller shows them, starts them and later destroys them.
 */
package sun.plugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.Permission;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Map;

import sun.plugin.panel.ConfigurationInfo;
import sun.plugin.protocol.PluginProxyHandler;
import sun.plugin.resources.ResourceHandler;
import sun.plugin.usability.Trace;

/**
 * The plug-in's start, called by the browser: start sets the plug-in going once per browser, and
 * openPage makes a viewer, with a context of its own, for each applet tag of a page.
 */
public class PluginMain {
    /**
     * Appended rather than substituted, so handler packages already named in the property are
     * searched first.
     */
    private static final String HANDLER_PACKAGES = "sun.plugin.protocol.jdk14";

    private static boolean started = false;

    /**
     * Installs the SecurityManager and the https handler, then the proxy handler: the browser's
     * own type (0 direct, 1 manual, anything else automatic), list and bypass when the user's
     * settings say to use the browser's, otherwise the user's list.
     */
    public static synchronized void start(int browserProxyType, String browserProxyList,
					  String browserProxyBypass) {
	if (started)
	    return;
	// Set before the work, so a second call returns at once even if a later step throws.
	started = true;

	// The policy goes in before the SecurityManager: once the manager is on, the property writes
	// below are checked, and PluginPolicy grants them to the plug-in's classes.
	Policy.setPolicy(new PluginPolicy(Policy.getPolicy()));
	System.setSecurityManager(new SecurityManager());

	try {
	    String packages = System.getProperty("java.protocol.handler.pkgs");
	    System.setProperty("java.protocol.handler.pkgs",
			       packages == null ? HANDLER_PACKAGES : packages + "|" + HANDLER_PACKAGES);
	} catch (Exception e) {
	    // A failure here only prints a warning, and start goes on with the proxy setup.
	    Trace.printException(e, ResourceHandler.getMessage("protocol_handler_error"), null);
	}

	ConfigurationInfo info = new ConfigurationInfo();
	ActivatorProxyHandler handler;
	// Examples: with no settings file, or usebrowsersettings not "false", the browser's values are
	// used; with "false" and no list, type 0 (direct); with "false" and list "p:8080", type 1
	// (manual) with that list and no bypass.
	if (info.useDefaultProxy())
	    handler = new ActivatorProxyHandler(browserProxyType, browserProxyList, browserProxyBypass);
	else if (info.getProxySettingsString() == null)
	    handler = new ActivatorProxyHandler(0, null, null);
	else
	    handler = new ActivatorProxyHandler(1, info.getProxySettingsString(), null);
	PluginProxyHandler.setDefaultProxyHandler(handler);
	// Writes the chosen configuration into the system properties: type, list and bypass, plus the
	// SOCKS host and port when the list names one, as the handler test checks.
	handler.setProperties(System.getProperties());
    }

    /**
     * One viewer for each applet tag, given as a map of its attributes and parameters with
     * lower-case names, each with its own context: a context answers for the panel added to it
     * last. The browser shows the viewers and starts them, and destroys them when the page closes.
     */
    public static AppletViewer[] openPage(URL documentBase, List tags) throws MalformedURLException {
	// An empty tag list gives an empty array; a malformed codebase in any tag throws, and no
	// viewers are returned.
	AppletViewer[] viewers = new AppletViewer[tags.size()];
	for (int i = 0; i < viewers.length; i++)
	    viewers[i] = new AppletViewer(documentBase, (Map)tags.get(i), new BrowserAppletContext());
	return viewers;
    }

    /**
     * Gives the plug-in's own classes every permission, and other code, applets among them, what
     * the policy it replaces grants their code base.
     */
    private static class PluginPolicy extends Policy {
	private static final ClassLoader pluginLoader = PluginMain.class.getClassLoader();
	private Policy policy;

	PluginPolicy(Policy policy) {
	    this.policy = policy;
	}

	public boolean implies(ProtectionDomain domain, Permission permission) {
	    // Loaders are compared by identity, so only classes from the loader that loaded PluginMain
	    // skip the wrapped policy; for all other code the wrapped policy's answer stands.
	    return domain.getClassLoader() == pluginLoader || policy.implies(domain, permission);
	}
    }
}
