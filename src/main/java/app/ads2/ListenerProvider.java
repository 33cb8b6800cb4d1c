/*
 * Supplier that, on each get, pairs the provided RewardedAdLoader with the provided executor in a
 * new TaskWithExecutor.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.Executor;

public final class ListenerProvider implements Supplier {
    public final Provider3<RewardedAdLoader> eventProvider;
    public final Provider3<Executor> executorProvider;

    public ListenerProvider(Provider3<RewardedAdLoader> eventProvider, Provider3<Executor> executorProvider) {
        this.eventProvider = eventProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        RewardedAdLoader loader = this.eventProvider.get();
        Executor executor = this.executorProvider.get();
        // Only the executor goes through checkNotNull, and the loader is passed on without a
        // check.
        FunctionArgs.checkNotNull(executor);
        return new TaskWithExecutor<>(loader, executor);
    }
}
