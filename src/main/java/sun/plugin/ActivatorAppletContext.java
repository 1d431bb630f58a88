/*
 * Serves as the applet context for plugin applets, linking them to the browser page through a
 * JSObject that subclasses supply. Panels are registered in a static map of soft references keyed
 * by toString(), and the panel added most recently becomes this context's current panel. The
 * current panel's code base selects the audio clip and stream caches, and its document base
 * decides which applets getApplet and getApplets can reach. Images are cached by URL in one table
 * shared by all contexts. Persistent streams are copied into byte arrays that the per-code-base
 * table holds only weakly.
 */
package sun.plugin;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import netscape.javascript.JSObject;

import sun.applet.ActivatorAppletAudioClipRef;
import sun.applet.ActivatorAppletImageRef;
import sun.applet.AppletPanel;
import sun.plugin.javascript.JSContext;
import sun.plugin.resources.ResourceHandler;
import sun.plugin.usability.Trace;

public abstract class ActivatorAppletContext implements AppletContext, JSContext {
    /**
     * Replaced on each addAppletInContext call; every code-base lookup and document-base
     * comparison below uses this panel.
     */
    private AppletPanel appletPanel; 
    
    public AudioClip getAudioClip(URL url) {
        // The connect check runs before the cache is touched, so a refused URL throws
        // SecurityException and nothing is stored.
        SecurityManager	security = System.getSecurityManager();
        security.checkConnect(url.getHost(), url.getPort());

        AudioClip audioClip = null;
        synchronized (audioClipStore) {
            // The cache has two levels: code base to a map, and that map from URL to clip
            // reference, so the same URL under two code bases gets separate references.
            HashMap audioClipRefs = (HashMap)audioClipStore.get(appletPanel.getCodeBase());	        
            if (audioClipRefs == null) {
	            audioClipRefs = new HashMap();
	            audioClipStore.put(appletPanel.getCodeBase(), audioClipRefs);
            }

            ActivatorAppletAudioClipRef ref = (ActivatorAppletAudioClipRef)audioClipRefs.get(url);
            if (ref == null) 
    	        ref = new ActivatorAppletAudioClipRef(url);
            audioClipRefs.put(url, ref);

            audioClip = ref.get();    
        }
        
        Trace.println(ResourceHandler.getMessage("appletcontext.audio.loaded") + url, 2);                	

        return audioClip;
    }

    /**
     * Returns an Image object which can then be painted on the screen. 
     * The url argument must specify an absolute URL. 
     *
     * This image will be cached.
     *
     */
    public Image getImage (URL url) {
		SecurityManager	security = System.getSecurityManager();
        security.checkConnect(url.getHost(), url.getPort());

        Image image = null;
        // Look up or create the cached image reference for this URL
        synchronized (imageRefs) {
    	    // imageRefs is static and keyed only by URL, so every context and code base shares one
    	    // reference per image URL.
    	    ActivatorAppletImageRef ref = (ActivatorAppletImageRef)imageRefs.get(url);
    	    if (ref == null) {
        	    ref = new ActivatorAppletImageRef(url);
        	    imageRefs.put(url, ref);	
            }
            image = ref.get();		
        }
        Trace.println(ResourceHandler.getMessage("appletcontext.image.loaded") + url, 2);
        return image;
    }

    /**
     * Returns the applet with the name. 
     */

    public Applet getApplet (String name) {
        // The match ignores case because both names are lowercased, and a panel with no "name"
        // parameter never matches.
        name = name.toLowerCase();
        for (Iterator it = appletPanels.values().iterator(); it.hasNext();) {
    	    SoftReference ref = (SoftReference)it.next();
    	    if (ref != null) {
        	    AppletPanel ap = (AppletPanel)ref.get();
        	    if (ap != null) {
            	    String thisName = ap.getParameter("name");
            	    if (thisName != null) {
                	    thisName = thisName.toLowerCase();
	                }
        	        if (name.equals(thisName)) {
        	            // Only applets on the same page are eligible, and only when checkConnect
        	            // permits the move from this code base host to theirs; any error is shown
        	            // on the status line and yields null.
        	            if (ap.getDocumentBase().equals(appletPanel.getDocumentBase())) {
        	                try {
            	                if(!checkConnect(this.appletPanel.getCodeBase().getHost(), ap.getCodeBase().getHost())) {
                		            return null;
                                }
                            } catch (InvocationTargetException ex) {
                                // report the underlying exception
                                showStatus(ex.getTargetException().getMessage());
                                return null;
                            }
                            catch (Exception ex) {                                
                                showStatus(ex.getMessage());
                                return null;
                            }                            
                            // The first match is returned, and HashMap iteration order is not
                            // defined when two panels share a name.
                            return ap.getApplet();
                	    }
	                }
	            }
            }
        }

        return null;	
    }

    /**
     * Return an enumeration of all the accessible
     * applets on the page.
     */
    public Enumeration getApplets() {
        Vector v = new Vector();
        // Only panels still softly reachable, on this document base and passing checkConnect from
        // this code base host to theirs are listed. An applet whose check throws is reported and
        // left out.
        for (Iterator it = appletPanels.values().iterator(); it.hasNext();) {
    	    SoftReference ref = (SoftReference)it.next();
    	    if (ref != null) {
        	    AppletPanel ap = (AppletPanel)ref.get();
        	    if (ap != null) {	        
                    if (ap.getDocumentBase().equals(appletPanel.getDocumentBase())) {
                        try {
                            if (checkConnect(this.appletPanel.getCodeBase().getHost(), ap.getCodeBase().getHost()))
                	            v.addElement(ap.getApplet());    
                        } catch (InvocationTargetException ex) {
                            // report the underlying exception
                            showStatus(ex.getTargetException().getMessage());
                        } catch (Exception ex) {
                            showStatus(ex.getMessage());                            
                        }                        
                    }
	            }
	        }
        }
        return v.elements();
    }

    /**
     * A new checker is made for every call; its exceptions go to the callers, which show them on
     * the status line.
     */
    private boolean checkConnect(String fromHost, String toHost)
            throws  SecurityException, InvocationTargetException, Exception {
    	return new AppletCheckConnectForJDK12().checkConnect(fromHost, toHost);
    }
    

    //
    // Show a new document
    //
    public void showDocument(URL url) {
        // "_top" targets the top-level browser window.
        showDocument(url, "_top");
    }
    
    //
    // Show a new document in the given frame/window
    //
    public void showDocument(URL url, String target) {
        try {
	        JSObject jso = nativeGetJSObject();
            
    	    Object[] args = new Object[2];
	        args[0] = url.toString();
	        args[1] = target;
        
	        // Calls the JavaScript open(url, target) method on the object from nativeGetJSObject;
	        // any Throwable is printed and not rethrown.
	        jso.call("open", args);
    	} catch (Throwable throwable) {
	        throwable.printStackTrace();
    	}        

    }

    //
    // Set status in the browser
    //
    public void showStatus(String msg) {
        try {
            // As in showDocument, a failure only prints a stack trace, so the status may silently
            // stay unchanged.
            JSObject jso = nativeGetJSObject();

            // Set user status
            jso.setMember("status", msg);
        } catch (Throwable throwable) {
        	throwable.printStackTrace();
        }
    }

    protected abstract JSObject nativeGetJSObject();

    void addAppletInContext(AppletPanel appletPanel) {
	    this.appletPanel = appletPanel;
	    // Panels are keyed by toString(), so a second panel with the same string replaces the
	    // first; the soft reference lets the panel be collected while it is still listed.
	    appletPanels.put(appletPanel.toString(), new SoftReference(appletPanel));
    }

    void removeAppletFromContext(AppletPanel appletPanel) {
	    appletPanels.remove(appletPanel.toString());
	    // stopAudioClips works on the current panel's code base, which is the panel added most
	    // recently and not necessarily the one being removed.
	    stopAudioClips();  // Stop all audio clips of the current code base
    }

    private void stopAudioClips() {
        try {
            synchronized(audioClipStore) {
                HashMap audioClipRefs = (HashMap)audioClipStore.get(appletPanel.getCodeBase());
                if (audioClipRefs != null) {
        	        Iterator it = audioClipRefs.values().iterator();
        	        while (it.hasNext()) {
                        ActivatorAppletAudioClipRef ref = (ActivatorAppletAudioClipRef)it.next();
                        // Downloading is switched off for this get and restored afterward, so
                        // clips are only fetched from the reference to stop them and no new
                        // download is requested.
                        ref.setDoDownload(false);
                        AudioClip audioClip = ref.get();
                        ref.setDoDownload(true);
                        if (audioClip != null)
                            audioClip.stop();
                    }
                }
            }
	    } catch (java.lang.Throwable e) {}
    }

    public void setStream(String key, InputStream stream) throws IOException {
        HashMap streamTable;
        // Only the per-code-base table is locked below; finding or creating it in the shared
        // streamStore happens outside the lock.
        streamTable = (HashMap)streamStore.get(appletPanel.getCodeBase());
    	if (streamTable == null) {
	        streamTable = new HashMap();
    	    streamStore.put(appletPanel.getCodeBase(), streamTable);
    	}

        synchronized (streamTable) {
	    	WeakReference streamRef = null;
	        // A null stream just removes the key.
	        if (stream != null) {
    	        streamRef = (WeakReference)streamTable.get(key);
        	    if (streamRef == null) {
                	// The size comes from available() and must be strictly below
                	// persistStreamMaxSize: 65535 bytes are stored, while 65536 throw IOException
                	// and store nothing.
                	int maxRead  = stream.available();
                	if (maxRead < persistStreamMaxSize) {
                        byte[] data = new byte[maxRead];
        	            stream.read(data, 0, maxRead);
                	    // The table holds the bytes only weakly; they are also registered with the
                	    // ClassLoaderInfo found for the current panel, and getStream can return
                	    // them only while something else still refers to the array.
                	    streamTable.put(key, new WeakReference(data));
	                    ClassLoaderInfo classLoaderInfo = ClassLoaderInfo.find(appletPanel);
	                    classLoaderInfo.addStreamRef(data);
    	            } else {
               		    throw new IOException("Stream size exceeds the maximum limit");
                	}
        	    } else {
            	    // An existing key is removed and the method recurses once; that second call
            	    // finds no entry and stores the new data, reentering the lock it already
            	    // holds.
            	    streamTable.remove(key);
                	setStream(key, stream);
	            }
    	    } else {
        	    streamTable.remove(key);
	        }
	    }
    }

    /**
     * Returns null when this code base has no table, the key is absent or its bytes are gone.
     */
    public InputStream getStream(String key) {
        HashMap streamTable;
        ByteArrayInputStream inputStream = null;
        streamTable = (HashMap)streamStore.get(appletPanel.getCodeBase());
    	if (streamTable != null) {
            synchronized (streamTable) {
                WeakReference streamRef = (WeakReference)streamTable.get(key);
                if (streamRef != null) {
                    byte[] inputData = (byte[])streamRef.get();
                    if (inputData != null)
                        inputStream = new ByteArrayInputStream(inputData);
    	        }
	        }
	    }
    	return inputStream;
    }

    public Iterator getStreamKeys() {
        HashMap streamTable;
        Iterator it = null;
        streamTable = (HashMap)streamStore.get(appletPanel.getCodeBase());
    	if (streamTable != null) {
            synchronized (streamTable) {
                Set keys = streamTable.keySet();
                // The iterator is over the live key set and is used after the lock is released; it
                // can list keys whose bytes have already been collected, and it is null when the
                // code base has no table.
                it = keys.iterator();
            }
	    }
	    return it;
    }  
     
    // Loaded applet panels, held by soft references
    private static HashMap appletPanels = new HashMap();

    private static HashMap imageRefs = new HashMap();

    private static HashMap audioClipStore = new HashMap();

    /**
     * An instance limit in bytes, checked with strict less-than in setStream.
     */
    private int persistStreamMaxSize = 65536;

    private static HashMap streamStore = new HashMap();

}
