/*
 * Assembles a WorkerConfig on each get call. It combines the shared loader and default thread
 * pools, a new ClientConfig built around a Context and the settings provider passed through
 * LazyUtil.lazy. The pools are read from ThreadPools and the context from the provider nested
 * inside contextProvider.
 */
package app.ads2;

import android.content.Context;

import common.Preconditions;

public final class ProviderFactory4 implements Supplier<WorkerConfig> {
    public final Provider3<ClientConfig> contextProvider;
    public final Provider3<CacheSpec> settingsProvider;

    @Override
    public final WorkerConfig get() {
        ListenableExecutorService loader = ThreadPools.LOADER;
        Preconditions.checkNotNull(loader);
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(executor);
        // contextProvider must be a ContextSupplier2 or the cast throws ClassCastException; its
        // inner provider supplies the Context, and a fresh ClientConfig wraps it on every call.
        ContextSupplier2 provider = (ContextSupplier2) this.contextProvider;
        Context context = provider.contextProvider.get();
        ClientConfig clientConfig = new ClientConfig(context);
        Supplier2 lazySettings = LazyUtil.lazy(this.settingsProvider);
        return new WorkerConfig(loader, executor, clientConfig, lazySettings);
    }

    public ProviderFactory4(Provider3<ListenableExecutorService> loaderProvider, Provider3<ListenableExecutorService> executorProvider, Provider3<ClientConfig> contextProvider, Provider3<CacheSpec> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }
}
