package app.ads2;

import java.util.concurrent.Executor;

import ads.util.Preconditions;

public final class ConfigSupplier implements Supplier {
    public final Provider3<ConfigListener> listenerProvider;

    public ConfigSupplier(Builder tb, Provider3<ConfigListener> listenerProvider, Provider3<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        ConfigListener listener = this.listenerProvider.get();
        ListenableExecutorService listenableExecutorService = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(listenableExecutorService);
        return new TaskWithExecutor<>(listener, listenableExecutorService);
    }
}
