package app.ads2;

import java.util.concurrent.Executor;

/** The session's ad event hub as a report listener, told on the given executor. */
public final class DispatchListenerFactory implements Provider2 {
    public final Provider3<AdEvent> eventProvider;
    public final Provider3<Executor> executorProvider;

    public DispatchListenerFactory(Provider3<AdEvent> eventProvider, Provider3<Executor> executorProvider) {
        this.eventProvider = eventProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.eventProvider.get(), this.executorProvider.get());
    }
}
