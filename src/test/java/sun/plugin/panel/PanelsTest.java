/*
 * Builds the proxy and cache panels on their own and drives them through their components, found
 * by find. It checks that the proxy fields and the model's settings string follow each other in
 * both directions. It also checks that each cache button deletes its directory or file.
 */
package sun.plugin.panel;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

import sun.plugin.usability.UserProfile;

public class PanelsTest {

    /** The components of a type under c, in the order they were added. */
    static List find(Container c, Class type, List found) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i]))
                found.add(children[i]);
            if (children[i] instanceof Container)
                find((Container)children[i], type, found);
        }
        return found;
    }

    @Test
    public void proxyFieldsAndTheModelString() {
        // Deleting the property file makes the model start from its defaults, not from an earlier
        // test's saved settings.
        new File(UserProfile.getPropertyFile()).delete();
        ConfigurationInfo model = new ConfigurationInfo();
        model.setDefaultProxySettings(false);
        ProxyPanel panel = new ProxyPanel(model);
        // http, its port, https, its port, ftp, its port, gopher, its port, socks, its port
        List fields = find(panel, JTextField.class, new ArrayList());
        ((JTextField)fields.get(0)).setText("h");
        ((JTextField)fields.get(1)).setText("80");
        ((JTextField)fields.get(4)).setText("f");
        // Fields holding h, 80 and f give "http=h:80;ftp=f". Empty fields are left out, and a host
        // with no port has no colon.
        panel.keyReleased(null);
        assertEquals("http=h:80;ftp=f", model.getProxySettingsString());

        ((AbstractButton)find(panel, AbstractButton.class, new ArrayList()).get(1)).doClick();
        assertTrue(model.useSameProxy());
        assertEquals("h:80", model.getProxySettingsString());

        model.setUseSameProxy(false);
        model.setProxySettingsString("https=s:443;socks=k");
        // reset reloads the fields from the model. "https=s:443;socks=k" fills fields 2, 3 and 8
        // and empties the http field. The socks field is enabled because one shared proxy is off.
        panel.reset();
        assertEquals("s", ((JTextField)fields.get(2)).getText());
        assertEquals("443", ((JTextField)fields.get(3)).getText());
        assertEquals("", ((JTextField)fields.get(0)).getText());
        assertEquals("k", ((JTextField)fields.get(8)).getText());
        assertTrue(((JTextField)fields.get(8)).isEnabled());
    }

    @Test
    public void cacheButtonsEmptyTheirCaches() throws Exception {
        CachePanel panel = new CachePanel(new ConfigurationInfo());
        File jar = new File(UserProfile.getJarCacheDir(), "d/a.jar");
        jar.getParentFile().mkdirs();
        assertTrue(jar.createNewFile());
        panel.clearJARCache.doClick();
        // The whole jar cache directory goes, not just the jar inside it.
        assertFalse(new File(UserProfile.getJarCacheDir()).exists());

        File page = new File(UserProfile.getHTMLCacheDir(), "p.html");
        page.getParentFile().mkdirs();
        assertTrue(page.createNewFile());
        assertTrue(new File(UserProfile.getBookmarkFile()).createNewFile());
        // The button is reached through the panel, as the user reaches it
        ((AbstractButton)find(panel, AbstractButton.class, new ArrayList()).get(0)).doClick();
        assertFalse(new File(UserProfile.getHTMLCacheDir()).exists());
        assertFalse(new File(UserProfile.getBookmarkFile()).exists());
    }
}
