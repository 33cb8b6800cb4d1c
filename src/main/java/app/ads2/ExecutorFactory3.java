/*
 * Pairs a cache entry from its provider with the shared default thread pool in a new
 * TaskWithExecutor on each get call.
 */
package app.ads2;

import java.util.concurrent.Executor;

import common.Preconditions;

public final class ExecutorFactory3 implements Supplier {
    public final Provider3<CacheEntry2> sourceProvider;

    @Override
    public final Object get() {
        CacheEntry2 entry = this.sourceProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        // checkNotNull fails fast if the shared pool is null, before any object is built.
        Preconditions.checkNotNull(executor);
        return new TaskWithExecutor<>(entry, executor);
    }

    public ExecutorFactory3(Provider3<CacheEntry2> sourceProvider, Provider3<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
    }
}
