package app.ads2;

import app.parse.Clock;

/** The cache service's module, put in the listener sets of SetProvider6, SetProvider8 and SetSupplier, which only pass it on. */
public final class CacheServiceModule {
    public final CacheProvider cacheProvider;
    public final Clock clock;

    public CacheServiceModule(CacheProvider cacheProvider, Clock clock) {
        this.cacheProvider = cacheProvider;
        this.clock = clock;
    }
}
