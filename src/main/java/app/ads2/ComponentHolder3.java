/*
 * Builds a cache loader, a cache writer and a cache cleaner once, in a static instance, so that
 * callers share the same three cache parts.
 */
package app.ads2;

/** Holds one shared instance of each component. */
public final class ComponentHolder3 {

    public static final ComponentHolder3 INSTANCE = new ComponentHolder3();

    public final CacheLoader2 cacheLoader;

    public final CacheWriter cacheWriter;

    public final CacheCleaner cacheCleaner;

    /**
     * The constructor is public, so holders with their own separate parts can still exist
     * alongside INSTANCE.
     */
    public ComponentHolder3() {
        CacheLoader2 cacheLoader = new CacheLoader2();
        CacheWriter cacheWriter = new CacheWriter();
        CacheCleaner cacheCleaner = new CacheCleaner();

        this.cacheLoader = cacheLoader;
        this.cacheWriter = cacheWriter;
        this.cacheCleaner = cacheCleaner;
    }
}
