/*
 * Supplier that, on each get(), wraps the CacheStore from its provider in a new AdapterCache.
 */
package app.ads2;

public final class WrappingProvider implements Supplier {

    public final Provider3<CacheStore> provider;

    public WrappingProvider(AdsContextHolder contextHolder, Provider3<CacheStore> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        CacheStore cacheStore = this.provider.get();
        return new AdapterCache(cacheStore);
    }
}
