/*
 * Returns the set built by SingletonSets.singletonSet from the provided CacheServiceModule and the
 * default thread pool. Both the executor and the resulting set are checked for null. The
 * SingletonSets instance and the executor provider given to the constructor are not kept, because
 * singletonSet is called statically.
 */
package app.ads2;

import app.common.Checks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetSupplier implements Supplier {
    public final Provider3<CacheServiceModule> moduleProvider;

    public SetSupplier(SingletonSets singletonSets, Provider3<CacheServiceModule> provider, Provider3<Executor> provider3) {
        this.moduleProvider = provider;
    }

    @Override
    public final Object get() {
        CacheServiceModule cacheServiceModule = this.moduleProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Checks.checkNotNull(executor);
        Set singletonSet = SingletonSets.singletonSet(cacheServiceModule, executor);
        Checks.checkNotNull(singletonSet);
        return singletonSet;
    }
}
