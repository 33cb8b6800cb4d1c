/*
 * Builds a TaskWithExecutor on each get call, pairing a CacheEntry2 from the entry provider with
 * the shared default thread pool.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class ResultProvider2 implements Supplier {

    public final Provider2<CacheEntry2> entryProvider;

    public ResultProvider2(
            Provider2<CacheEntry2> entryProvider,
            Provider2<Executor> executorProvider) {
        this.entryProvider = entryProvider;
    }

    @Override
    public final Object get() {
        // Fetched anew on every call, so each task holds the entry the provider returns at that
        // moment.
        final CacheEntry2 tmpEntry = entryProvider.get();
        final ListenableExecutorService tmpExecutor = ThreadPools.DEFAULT;
        // The pool is checked before it is wrapped.
        app.parse.FunctionArgs.checkNotNull(tmpExecutor);
        return new TaskWithExecutor<>(
                tmpEntry,
                tmpExecutor);
    }
}
