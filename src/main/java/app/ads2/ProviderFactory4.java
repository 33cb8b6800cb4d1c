package app.ads2;

import android.content.Context;

import common.Preconditions;

public final class ProviderFactory4 implements Supplier<WorkerConfig> {
    public final Provider3<ClientConfig> contextProvider;
    public final Provider3<CacheSpec> settingsProvider;

    @Override
    public final WorkerConfig create() {
        ListenableExecutorService loader = ThreadPools.LOADER;
        Preconditions.checkNotNull(loader);
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(executor);
        ClientConfigFactory provider = (ClientConfigFactory) this.contextProvider;
        Context context = provider.context.get();
        ClientConfig clientConfig = new ClientConfig(context);
        Supplier2 lazySettings = Lazies.lazy(this.settingsProvider);
        return new WorkerConfig(loader, executor, clientConfig, lazySettings);
    }

    public ProviderFactory4(Provider3<ListenableExecutorService> loaderProvider, Provider3<ListenableExecutorService> executorProvider, Provider3<ClientConfig> contextProvider, Provider3<CacheSpec> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }
}
