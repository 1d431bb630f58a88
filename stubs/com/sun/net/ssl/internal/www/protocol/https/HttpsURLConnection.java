/*
 * Stand-in for the old JSSE internal https connection, gone since JDK 9. It keeps the members
 * that the plug-in's https connection uses; the client it opens, http, is the JDK's own https
 * connection, directly or through an HTTP proxy, with this connection's request properties,
 * socket factory and hostname verifier. The client connects as it is opened.
 */
package com.sun.net.ssl.internal.www.protocol.https;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public abstract class HttpsURLConnection extends HttpURLConnection {
    private static HostnameVerifier defaultHostnameVerifier = null;

    protected javax.net.ssl.HttpsURLConnection http = null;
    private Handler handler;
    private SSLSocketFactory sslSocketFactory = null;

    protected HttpsURLConnection(URL url, Handler handler) {
        super(url);
        this.handler = handler;
    }

    public static void setDefaultHostnameVerifier(HostnameVerifier verifier) {
        defaultHostnameVerifier = verifier;
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }

    protected javax.net.ssl.HttpsURLConnection getNewClient(URL url) throws IOException {
        return openClient(url, Proxy.NO_PROXY);
    }

    /** A proxy port of -1 means the HTTP default, 80. */
    protected javax.net.ssl.HttpsURLConnection getProxiedClient(URL url, String proxyHost, int proxyPort)
            throws IOException {
        return openClient(url, new Proxy(Proxy.Type.HTTP,
                                         new InetSocketAddress(proxyHost, proxyPort == -1 ? 80 : proxyPort)));
    }

    private javax.net.ssl.HttpsURLConnection openClient(URL url, Proxy proxy) throws IOException {
        javax.net.ssl.HttpsURLConnection client = handler.openJdkConnection(url, proxy);
        if (sslSocketFactory != null)
            client.setSSLSocketFactory(sslSocketFactory);
        if (defaultHostnameVerifier != null)
            client.setHostnameVerifier(defaultHostnameVerifier);
        for (Iterator it = getRequestProperties().entrySet().iterator(); it.hasNext();) {
            Map.Entry property = (Map.Entry)it.next();
            for (Iterator values = ((List)property.getValue()).iterator(); values.hasNext();)
                client.addRequestProperty((String)property.getKey(), (String)values.next());
        }
        client.connect();
        return client;
    }

    public InputStream getInputStream() throws IOException {
        connect();
        return http.getInputStream();
    }

    public String getHeaderField(String name) {
        try {
            connect();
        } catch (IOException e) {
            return null;
        }
        return http.getHeaderField(name);
    }

    public void disconnect() {
        if (http != null)
            http.disconnect();
    }
}
