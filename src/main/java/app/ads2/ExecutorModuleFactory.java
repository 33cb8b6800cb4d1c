/*
 * Supplier that pairs the AdEventRouter and Executor from its two providers into a new
 * TaskWithExecutor on every get call.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class ExecutorModuleFactory implements Supplier {
    public final Provider3<AdEventRouter> serviceProvider;
    public final Provider3<Executor> executorProvider;

    public ExecutorModuleFactory(Provider3<AdEventRouter> provider3, Provider3<Executor> provider32) {
        this.serviceProvider = provider3;
        this.executorProvider = provider32;
    }

    @Override
    public final Object get() {
        AdEventRouter router = this.serviceProvider.get();
        Executor executor = this.executorProvider.get();
        // Both values are read from the providers on each call, so whether they are shared depends
        // on the providers.
        return new TaskWithExecutor<>(router, executor);
    }
}
