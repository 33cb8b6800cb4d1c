package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the ad event, as a signal listener with the executor it is told on. */
public final class DispatchListenerFactory implements Supplier {
    public final Provider3<AdEvent> eventProvider;
    public final Provider3<?> executorProvider;

    public DispatchListenerFactory(Provider3<AdEvent> eventProvider, Provider3<?> executorProvider) {
        this.eventProvider = eventProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.eventProvider.get(), (Executor) this.executorProvider.get());
    }
}
