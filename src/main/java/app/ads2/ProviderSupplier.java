/*
 * On each get(), wraps the provided ListenerRegistry5 with the default thread pool in a new
 * TaskWithExecutor. The executor provider passed in is ignored; ThreadPools.DEFAULT is used and
 * checked for null first.
 */
package app.ads2;

import app.common.Checks;

import java.util.concurrent.Executor;

public final class ProviderSupplier implements Supplier {
    public final Provider3<ListenerRegistry5> provider;

    public ProviderSupplier(Provider3<ListenerRegistry5> provider, Provider3<Executor> provider2) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ListenerRegistry5 listenerRegistry = this.provider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Checks.checkNotNull(executor);
        return new TaskWithExecutor<>(listenerRegistry, executor);
    }
}
