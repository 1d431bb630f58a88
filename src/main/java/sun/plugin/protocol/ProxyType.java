package sun.plugin.protocol;

/**
 * Marks a handler of the browser's proxy configuration types: direct, manual or automatic.
 */
public interface ProxyType {
}
