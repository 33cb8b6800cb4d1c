package app.ads2;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

/**
 * The session's label holder as a listener, told on the shared default pool (the executor
 * provider is not read, as in ExecutorSupplier).
 */
public final class ResponseListenerFactory implements Provider2<TaskWithExecutor<ListHolder>> {
    public final Provider3<ListHolder> state;

    public ResponseListenerFactory(Provider3<ListHolder> state, Provider3<Executor> executorProvider) {
        this.state = state;
    }

    @Override
    public final TaskWithExecutor<ListHolder> get() {
        ListHolder holder = this.state.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        return new TaskWithExecutor<>(holder, executor);
    }
}
