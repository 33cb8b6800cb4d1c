package app.ads2;

import java.util.concurrent.Executor;

/** The session's response state as a response listener, told on the background executor. */
public final class ResponseListenerFactory implements Provider2<TaskWithExecutor<ResponseState>> {
    public final Provider3<ResponseState> state;
    public final Provider3<Executor> executor;

    public ResponseListenerFactory(Provider3<ResponseState> state, Provider3<Executor> executor) {
        this.state = state;
        this.executor = executor;
    }

    @Override
    public final TaskWithExecutor<ResponseState> get() {
        return new TaskWithExecutor<>(this.state.get(), this.executor.get());
    }
}
