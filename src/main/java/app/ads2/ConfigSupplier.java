/*
 * Supplier that pairs the JobScheduler from its provider with the shared default executor into a
 * new TaskWithExecutor on each get.
 */
package app.ads2;

import java.util.concurrent.Executor;

import ads.util.Preconditions;

public final class ConfigSupplier implements Supplier {
    public final Provider3<JobScheduler> listenerProvider;

    public ConfigSupplier(Builder tb, Provider3<JobScheduler> listenerProvider, Provider3<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        JobScheduler listener = this.listenerProvider.get();
        // The executor always comes from ThreadPools.DEFAULT, not from any provider passed in.
        ListenableExecutorService listenableExecutorService = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(listenableExecutorService);
        return new TaskWithExecutor<>(listener, listenableExecutorService);
    }
}
