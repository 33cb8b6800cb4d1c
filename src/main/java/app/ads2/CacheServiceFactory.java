/*
 * Supplier that creates a new CacheServiceModule on each get, passing whatever CacheProvider and
 * Clock its two providers return at that call.
 */
package app.ads2;

import app.parse.Clock;

public final class CacheServiceFactory implements Supplier {
    public final Provider2<CacheProvider> cacheProvider;
    public final Provider2<Clock> clockProvider;

    public CacheServiceFactory(Provider2<CacheProvider> provider2, Provider2<Clock> provider22) {
        this.cacheProvider = provider2;
        this.clockProvider = provider22;
    }

    @Override
    public final Object get() {
        return new CacheServiceModule(this.cacheProvider.get(), this.clockProvider.get());
    }
}
