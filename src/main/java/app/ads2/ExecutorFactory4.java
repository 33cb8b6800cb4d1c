/*
 * Supplier that, on each get, pulls an AdEventRouter and an Executor from its two providers and
 * wraps them in a new TaskWithExecutor.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class ExecutorFactory4 implements Supplier {
    public final Provider3<AdEventRouter> clockProvider;
    public final Provider3<Executor> objectProvider;

    public ExecutorFactory4(Provider3<AdEventRouter> provider3, Provider3<Executor> provider32) {
        clockProvider = provider3;
        objectProvider = provider32;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, router first, and no result is cached.
        return new TaskWithExecutor<>(clockProvider.get(),
                objectProvider.get());
    }
}
