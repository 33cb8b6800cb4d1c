/*
 * Supplier that pairs the SignalListener from its provider with an executor into a
 * TaskWithExecutor, building a new pair on each get.
 */
package app.ads2;

import java.util.concurrent.Executor;

import ads.util.Preconditions;

public final class AtomicSignalSupplier implements Supplier {
    public final Provider3<SignalListener> listenerProvider;

    public AtomicSignalSupplier(Provider3<SignalListener> listenerProvider, Provider3<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        SignalListener listener = this.listenerProvider.get();
        // The executor always comes from the shared ThreadPools.DEFAULT pool, checked for null
        // before use.
        ListenableExecutorService listenableExecutorService = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(listenableExecutorService);
        return new TaskWithExecutor<>(listener, listenableExecutorService);
    }
}
