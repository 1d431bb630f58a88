/*
 * Checks ResourceHandler's messages: a text from the base bundle first, then the German text once
 * the default locale is German. A key the German bundle lacks still comes from the base bundle.
 */
package sun.plugin.resources;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void baseBundleAndGermanVariant() {
        assertEquals("Opening ", ResourceHandler.getMessage("opening_url"));
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Wird ge\u00f6ffnet", ResourceHandler.getMessage("opening_url"));
        // A key the German bundle lacks comes from the base bundle
        assertEquals("Connecting ", ResourceHandler.getMessage("net.connect"));
    }
}
