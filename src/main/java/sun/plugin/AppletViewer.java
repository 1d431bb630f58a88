/*
 * The constructor reads codebase through getParameter, so the params map must already hold
 * lower-case keys; after that the document base and code base stay fixed. startApplet puts the
 * viewer in its context before the applet starts, and destroyApplet takes it out after the applet
 * is destroyed.
 */
package sun.plugin;

import java.applet.AppletContext;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import sun.applet.AppletPanel;
import sun.plugin.resources.ResourceHandler;

/**
 * The plug-in's panel for one applet on a page. The attributes and parameters of the applet tag
 * come in one map with lower-case names; the code base resolves against the document base and
 * defaults to its folder. The viewer is in its page's context from its start to its destroy.
 */
public class AppletViewer extends AppletPanel {
    private URL documentBase;
    private URL codeBase;
    private Map params;
    private ActivatorAppletContext context;

    public AppletViewer(URL documentBase, Map params, ActivatorAppletContext context) throws MalformedURLException {
	this.documentBase = documentBase;
	this.params = params;
	this.context = context;
	String codebase = getParameter("codebase");
	if (codebase == null)
	    codebase = ".";
	// Without the trailing slash, names resolved later against codeBase would replace the last
	// path segment instead of going inside it.
	if (!codebase.endsWith("/"))
	    codebase += "/";
	codeBase = new URL(documentBase, codebase);
    }

    public URL getDocumentBase() {
	return documentBase;
    }

    public URL getCodeBase() {
	return codeBase;
    }

    public String getParameter(String name) {
	return (String)params.get(name.toLowerCase(Locale.ENGLISH));
    }

    public AppletContext getAppletContext() {
	return context;
    }

    public void startApplet() throws Exception {
	// Added before super.startApplet, so the applet's own start already counts itself among the
	// context's applets.
	context.addAppletInContext(this);
	super.startApplet();
    }

    public void destroyApplet() {
	super.destroyApplet();
	context.removeAppletFromContext(this);
    }

    public static String getMessage(String key) {
	return ResourceHandler.getMessage(key);
    }
}
