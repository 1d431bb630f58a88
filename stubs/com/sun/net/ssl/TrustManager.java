/*
 * Stand-in for com.sun.net.ssl.TrustManager, the old JSSE API gone since JDK 9: a
 * javax.net.ssl.TrustManager, so that the SSLContext below hands it on unchanged.
 */
package com.sun.net.ssl;

/**
 * Unlike the old JSSE interface, which had no superinterface, this one extends
 * javax.net.ssl.TrustManager.
 */
public interface TrustManager extends javax.net.ssl.TrustManager {
}
