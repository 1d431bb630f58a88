package sun.plugin.javascript;

/**
 * Marks an applet context that can reach the page's JavaScript window object.
 */
public interface JSContext {
}
