/*
 * Pairs a freshly obtained AdStateTrigger with the shared ThreadPools.DEFAULT executor in a new
 * TaskWithExecutor on every get.
 */
package app.ads2;

import common.Preconditions;

import java.util.concurrent.Executor;

public final class SourceProviderFactory implements Supplier {
    public final Provider3<AdStateTrigger> sourceProvider;

    public SourceProviderFactory(Provider3<AdStateTrigger> sourceProvider, Provider3<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // The trigger is fetched before the executor check, so its provider runs on every call.
        AdStateTrigger trigger = this.sourceProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(executor);
        return new TaskWithExecutor<>(trigger, executor);
    }
}
