/*
 * Supplier that pairs an AdEventRouter with an Executor in a new TaskWithExecutor on each get,
 * fetching both from their providers on every call.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class SchedulerProvider3 implements Supplier {
    public final Provider3<AdEventRouter> configProvider;
    public final Provider3<Executor> executorProvider;

    public SchedulerProvider3(Provider3<AdEventRouter> configProvider, Provider3<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.configProvider.get(), this.executorProvider.get());
    }
}
