/*
 * Tests ActivatorProxyHandler's proxy choice and the properties it writes, using the types
 * PluginMain.start passes: 0 direct, 1 manual and 2 automatic.
 */
package sun.plugin;

import static org.junit.Assert.*;

import java.net.URL;
import java.util.Properties;

import org.junit.Test;

import sun.plugin.protocol.ProxyInfo;

public class ActivatorProxyHandlerTest {

    private static ProxyInfo proxyFor(int type, String list, String bypass, String url) throws Exception {
        return new ActivatorProxyHandler(type, list, bypass).getProxyInfo(new URL(url));
    }

    @Test
    public void directAndManualLists() throws Exception {
        // Type 0 ignores the list and gives no proxy even when one is named.
        assertNull(proxyFor(0, "p:8080", null, "http://a.b/").getProxy());
        // A list without "=" applies to every protocol, ftp included.
        ProxyInfo forAll = proxyFor(1, "p:8080", null, "ftp://a.b/");
        assertEquals("p", forAll.getProxy());
        assertEquals(8080, forAll.getPort());
        // A per-protocol list picks the entry named by the URL's scheme: for https that is q:443.
        ProxyInfo https = proxyFor(1, "http=p:8080;https=q:443", null, "https://a.b/");
        assertEquals("q", https.getProxy());
        assertEquals(443, https.getPort());
        // A scheme missing from the list means no proxy and no SOCKS server.
        ProxyInfo missing = proxyFor(1, "http=p:8080", null, "ftp://a.b/");
        assertNull(missing.getProxy());
        assertFalse(missing.isSocksUsed());
    }

    @Test
    public void bypassList() throws Exception {
        // "<local>" matches a host without dots such as intranet, "*.example.com" matches whatever
        // the case of the host, and example.org is still proxied.
        String bypass = "<local>,*.example.com";
        assertNull(proxyFor(1, "p:80", bypass, "http://intranet/").getProxy());
        assertNull(proxyFor(1, "p:80", bypass, "http://www.Example.COM/").getProxy());
        assertEquals("p", proxyFor(1, "p:80", bypass, "http://example.org/").getProxy());
    }

    @Test
    public void setPropertiesWritesTheConfiguration() {
        Properties props = new Properties();
        // A stale bypass value is removed when the new handler has none.
        props.put("javaplugin.proxy.config.bypass", "old");
        new ActivatorProxyHandler(1, "http=a:80;socks=s:1080", null).setProperties(props);
        assertEquals("manual", props.get("javaplugin.proxy.config.type"));
        assertEquals("http=a:80;socks=s:1080", props.get("javaplugin.proxy.config.list"));
        assertNull(props.get("javaplugin.proxy.config.bypass"));
        // The list's socks entry also sets the JDK's socksProxyHost and socksProxyPort.
        assertEquals("s", props.get("socksProxyHost"));
        assertEquals("1080", props.get("socksProxyPort"));
        new ActivatorProxyHandler(0, null, null).setProperties(props);
        assertEquals("direct", props.get("javaplugin.proxy.config.type"));
        // Switching to direct removes the list written before.
        assertNull(props.get("javaplugin.proxy.config.list"));
        new ActivatorProxyHandler(2, null, null).setProperties(props);
        assertEquals("auto", props.get("javaplugin.proxy.config.type"));
    }
}
