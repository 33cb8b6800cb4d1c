package app.config;

/**
 * Resets the content-provider flag loaders when the flag store is rebuilt for another context.
 */
public final class FlagsInitializer {
    /** No content-provider loader keeps a cache yet, so there is nothing to drop. */
    public static void reset() {
    }
}
