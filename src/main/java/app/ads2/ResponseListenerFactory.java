/*
 * Pairs the label holder from the state provider with an executor from the executor provider,
 * giving a listener entry that is run on that executor. Each get asks both providers again.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

/**
 * The session's label holder as a listener, told on the executor given.
 */
public final class ResponseListenerFactory implements Provider2<TaskWithExecutor<ListHolder>> {
    public final Provider3<ListHolder> state;
    public final Provider3<Executor> executorProvider;

    public ResponseListenerFactory(Provider3<ListHolder> state, Provider3<Executor> executorProvider) {
        this.state = state;
        this.executorProvider = executorProvider;
    }

    @Override
    public final TaskWithExecutor<ListHolder> get() {
        ListHolder holder = this.state.get();
        Executor executor = this.executorProvider.get();
        // Only the executor is checked before the pair is built; the holder goes in unchecked.
        FunctionArgs.checkNotNull(executor);
        return new TaskWithExecutor<>(holder, executor);
    }
}
