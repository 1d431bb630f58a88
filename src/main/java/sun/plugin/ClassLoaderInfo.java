/*
 * Keeps one record per code base, shared by every panel from it and found through the static map
 * keyed by getCodeBase; addStreamRef pins stored byte arrays while the record lives.
 */
package sun.plugin;

import java.util.HashMap;
import java.util.Vector;

import sun.applet.AppletPanel;

/**
 * One record per code base. It holds the bytes of the streams stored through setStream strongly,
 * so the context's weak entries stay readable.
 */
class ClassLoaderInfo {
    /**
     * Nothing here removes entries, so records and their pinned bytes stay for the life of the
     * process.
     */
    private static HashMap infos = new HashMap();

    private Vector streamRefs = new Vector();

    /**
     * Synchronized on the class, so two panels of the same code base never get separate records.
     */
    static synchronized ClassLoaderInfo find(AppletPanel panel) {
	ClassLoaderInfo info = (ClassLoaderInfo)infos.get(panel.getCodeBase());
	if (info == null) {
	    info = new ClassLoaderInfo();
	    infos.put(panel.getCodeBase(), info);
	}
	return info;
    }

    void addStreamRef(byte[] data) {
	streamRefs.addElement(data);
    }
}
