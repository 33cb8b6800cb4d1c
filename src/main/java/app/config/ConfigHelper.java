package app.config;

/**
 * Resets the Gservices flag loader when the flag store is rebuilt for another context.
 */
public final class ConfigHelper {
    /** The Gservices loader keeps no cache yet, so there is nothing to drop. */
    public static void reset() {
    }
}
