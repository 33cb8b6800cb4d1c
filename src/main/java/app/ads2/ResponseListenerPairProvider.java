package app.ads2;

import java.util.concurrent.Executor;

/** The ad's signal holder as a result listener, told on the executor given (a new pair on each get). */
public final class ResponseListenerPairProvider implements Supplier<TaskWithExecutor<AtomicSignalHolder>> {
    public final Provider3<AtomicSignalHolder> holder;
    public final Provider3<Executor> executor;

    public ResponseListenerPairProvider(Provider3<AtomicSignalHolder> holder, Provider3<Executor> executor) {
        this.holder = holder;
        this.executor = executor;
    }

    @Override
    public final TaskWithExecutor<AtomicSignalHolder> get() {
        return new TaskWithExecutor<>(this.holder.get(), this.executor.get());
    }
}
