/*
 * A single static slot: setProvider replaces any earlier handler, and both methods synchronize on
 * the class, so a reader sees the latest one set.
 */
package sun.plugin.platform;

/**
 * Holds the PlatformHandler that the browser registered.
 */
public class ServiceProvider {
    private static PlatformHandler provider = null;

    public static synchronized void setProvider(PlatformHandler handler) {
	provider = handler;
    }

    /** The registered handler, or null. */
    public static synchronized PlatformHandler getProvider() {
	return provider;
    }
}
