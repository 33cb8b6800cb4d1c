/*
 * Assembles a LoaderBundle on each get from a LoadResultSource, the shared ThreadPools.DEFAULT
 * executor, a bridge from the holder provider and a JsMessenger prefetch pool.
 */
package app.ads2;

import app.ads2.Preconditions;

public final class ProviderFactory6 implements Supplier {
    public final Provider3<LoadResultSource> sourceProvider;
    public final Provider3<DependencyHolder> holderProvider;
    public final Provider3<PrefetchPool<JsMessenger>> poolProvider;

    public ProviderFactory6(Provider3<LoadResultSource> sourceProvider, Provider3<ListenableExecutorService> executorProvider, Provider3<DependencyHolder> holderProvider, Provider3<PrefetchPool<JsMessenger>> poolProvider) {
        this.sourceProvider = sourceProvider;
        this.holderProvider = holderProvider;
        this.poolProvider = poolProvider;
    }

    @Override
    public final Object get() {
        // The source is fetched first, before the executor check and the other providers, so its
        // provider runs even if a later step throws.
        LoadResultSource source = this.sourceProvider.get();
        // The shared executor is used instead of the injected provider
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(executor);
        // holderProvider must be a BridgeFactory, or the cast throws ClassCastException.
        return new LoaderBundle(source, executor, ((BridgeFactory) this.holderProvider).get(), this.poolProvider.get());
    }
}
