/*
 * Supplier that, on each call, pairs the CacheModule from its source provider with the shared
 * DEFAULT executor in a new TaskWithExecutor, after checking that executor with checkNotNull.
 */
package app.ads2;

import java.util.concurrent.Executor;

import adsapi.Preconditions;

public final class PairProvider3 implements Supplier {

    public final Provider3<CacheModule> source;

    public PairProvider3(Provider3<CacheModule> enabler, Provider3<Executor> blocker) {
        this.source = enabler;
    }

    @Override
    public final Object get() {
        CacheModule pair = this.source.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(executor);
        return new TaskWithExecutor<>(pair, executor);
    }
}
