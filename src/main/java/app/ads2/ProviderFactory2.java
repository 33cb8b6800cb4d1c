/*
 * Each get builds a new PrefetchPool from a fresh callable taken from the first provider and the
 * shared ThreadPools.DEFAULT executor.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ProviderFactory2 implements Supplier {
    public ProviderFactory2(Provider3<InitializeEngineCallable> provider, Provider3<ListenableExecutorService> provider2) {
        this.provider = provider;
    }

    public final Provider3<InitializeEngineCallable> provider;

    @Override
    public final Object get() {
        InitializeEngineCallable callable = this.provider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        // Fails before the pool is built if the shared default executor is null.
        FunctionArgs.checkNotNull(executor);
        return new PrefetchPool<>(callable, executor);
    }
}
