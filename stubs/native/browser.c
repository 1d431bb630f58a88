/*
 * Stand-in for the browser's side of the plug-in's three natives: each hands the call on to the
 * browser stand-in, the Java class browser.Browser.
 */
#include <jni.h>

static jobject callBrowser(JNIEnv *env, const char *name, const char *signature, jobject arg) {
    jclass browser = (*env)->FindClass(env, "browser/Browser");
    if (browser == NULL)
        return NULL;
    jmethodID method = (*env)->GetStaticMethodID(env, browser, name, signature);
    if (method == NULL)
        return NULL;
    return (*env)->CallStaticObjectMethod(env, browser, method, arg);
}

JNIEXPORT jstring JNICALL
Java_sun_plugin_ActivatorCookieHandler_findCookieForURL(JNIEnv *env, jobject self, jstring url) {
    return callBrowser(env, "findCookieForURL", "(Ljava/lang/String;)Ljava/lang/String;", url);
}

JNIEXPORT jstring JNICALL
Java_sun_plugin_ActivatorProxyHandler_findProxyForURL(JNIEnv *env, jobject self, jstring url) {
    return callBrowser(env, "findProxyForURL", "(Ljava/lang/String;)Ljava/lang/String;", url);
}

JNIEXPORT jobject JNICALL
Java_sun_plugin_BrowserAppletContext_nativeGetJSObject(JNIEnv *env, jobject self) {
    return callBrowser(env, "getWindow", "(Ljava/applet/AppletContext;)Lnetscape/javascript/JSObject;", self);
}
