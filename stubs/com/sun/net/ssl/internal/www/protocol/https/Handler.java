/*
 * Stand-in for the old JSSE internal https handler, gone since JDK 9: the JDK's own https
 * handler, which also opens the JDK's https connection that carries a request of
 * HttpsURLConnection.
 */
package com.sun.net.ssl.internal.www.protocol.https;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

public class Handler extends sun.net.www.protocol.https.Handler {

    /**
     * The old JSSE handler has no such method.
     */
    javax.net.ssl.HttpsURLConnection openJdkConnection(URL url, Proxy proxy) throws IOException {
        return (javax.net.ssl.HttpsURLConnection)super.openConnection(url, proxy);
    }
}
