package app.ads2;

/** Holds one shared instance of each component. */
public final class ComponentHolder3 {

    /**
     * Built when the class initializes; each field is set once and never reassigned.
     */
    public static final ComponentHolder3 INSTANCE = new ComponentHolder3();

    public final CacheLoader cacheLoader;

    public final CacheWriter cacheWriter;

    public final CacheCleaner cacheCleaner;

    public ComponentHolder3() {
        CacheLoader cacheLoader = new CacheLoader();
        CacheWriter cacheWriter = new CacheWriter();
        CacheCleaner cacheCleaner = new CacheCleaner();

        this.cacheLoader = cacheLoader;
        this.cacheWriter = cacheWriter;
        this.cacheCleaner = cacheCleaner;
    }
}
