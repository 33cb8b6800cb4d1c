/*
 * Supplies a one-element set made from the cache service module and the default executor, for
 * injection as a set contribution.
 */
package app.ads2;

import java.util.Set;
import java.util.concurrent.Executor;

import app.adsapi.Preconditions;

public final class SetProvider8 implements Supplier {
    public final Provider3<CacheServiceModule> moduleProvider;

    @Override
    public final Object get() {
        // A module is fetched from the provider on every get call. The executor always comes from
        // ThreadPools.DEFAULT.
        CacheServiceModule cacheServiceModule = this.moduleProvider.get();
        ListenableExecutorService listenableExecutorService = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(listenableExecutorService);
        Set set = SingletonSets.singletonSet(cacheServiceModule, listenableExecutorService);
        Preconditions.checkNotNull(set);
        return set;
    }

    /**
     * Only the module provider is kept.
     */
    public SetProvider8(SingletonSets singletonSets, Provider3<CacheServiceModule> provider3, Provider3<Executor> provider32) {
        this.moduleProvider = provider3;
    }
}
