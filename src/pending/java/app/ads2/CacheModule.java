package app.ads2;

/** The ads cache module: the cache client and the config provider it was built from. */
public final class CacheModule {
    public final CacheClient client;
    public final ConfigProvider config;

    public CacheModule(CacheClient client, ConfigProvider config) {
        this.client = client;
        this.config = config;
    }
}
