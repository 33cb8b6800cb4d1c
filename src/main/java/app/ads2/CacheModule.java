package app.ads2;

/**
 * The cache client with the config it is read under; the providers hand it out paired with the
 * shared executor.
 */
public final class CacheModule {
    public final CacheClient client;
    public final ConfigProvider config;

    public CacheModule(CacheClient client, ConfigProvider config) {
        this.client = client;
        this.config = config;
    }
}
