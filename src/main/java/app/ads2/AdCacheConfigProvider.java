package app.ads2;

/** The graph's provider of the cache settings: the one it was built with. */
public final class AdCacheConfigProvider implements Supplier<AdCacheConfig> {
    public final AdCacheConfig config;

    public AdCacheConfigProvider(AdCacheConfig config) {
        this.config = config;
    }

    @Override
    public final AdCacheConfig get() {
        return this.config;
    }
}
