/*
 * Tests the stream store of a browser context: storing, replacing and removing under a key, the
 * size limit, and that streams belong to the code base of the panel added last.
 */
package sun.plugin;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class ActivatorAppletContextTest {

    /**
     * A stream of n zero bytes; its available() is n, which tells the stored streams apart by
     * size.
     */
    private static InputStream bytes(int n) {
        return new ByteArrayInputStream(new byte[n]);
    }

    private static void addViewer(BrowserAppletContext context, String codebase) throws Exception {
        Map params = new HashMap();
        params.put("code", "A.class");
        params.put("codebase", codebase);
        context.addAppletInContext(new AppletViewer(new URL("http://h/page.html"), params, context));
    }

    @Test
    public void streamsOfTheCodeBase() throws Exception {
        BrowserAppletContext context = new BrowserAppletContext();
        addViewer(context, "a");
        // Before any stream is stored, getStreamKeys gives null, not an empty iterator.
        assertNull(context.getStreamKeys());
        context.setStream("k", bytes(3));
        assertEquals(3, context.getStream("k").available());
        // Storing under the same key replaces the stream: the 5-byte one wins, and the key appears
        // only once.
        context.setStream("k", bytes(5));
        assertEquals(5, context.getStream("k").available());
        Iterator keys = context.getStreamKeys();
        assertEquals("k", keys.next());
        assertFalse(keys.hasNext());
        // Storing null removes the key.
        context.setStream("k", null);
        assertNull(context.getStream("k"));

        // 65535 bytes are accepted and 65536 are refused with IOException, so the limit lies
        // exactly between them.
        context.setStream("max", bytes(65535));
        assertEquals(65535, context.getStream("max").available());
        try {
            context.setStream("big", bytes(65536));
            fail("a stream of 65536 bytes was stored");
        } catch (IOException expected) {
        }

        // Once a viewer with code base b is added, the streams of code base a are no longer
        // visible.
        addViewer(context, "b");
        assertNull(context.getStream("max"));
    }
}
