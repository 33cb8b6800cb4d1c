/*
 * Supplier that builds a fresh CacheModule on every get, reading the client and config from its
 * two providers at call time, not at construction.
 */
package app.ads2;

public final class CacheModuleFactory implements Supplier {
    public final Provider2<CacheClient> client;
    public final Provider2<ConfigProvider> config;

    public CacheModuleFactory(Provider2<CacheClient> provider2, Provider2<ConfigProvider> provider22) {
        this.client = provider2;
        this.config = provider22;
    }

    @Override
    public final Object get() {
        return new CacheModule(this.client.get(), this.config.get());
    }
}
