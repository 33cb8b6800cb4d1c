package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the display dispatcher, as an impression listener with the executor it is told on. */
public final class DispatcherImpressionListenerFactory implements Supplier {
    public final Provider3<AdStateTrigger> dispatcherProvider;
    public final Provider3<?> executorProvider;

    public DispatcherImpressionListenerFactory(Provider3<AdStateTrigger> dispatcherProvider, Provider3<?> executorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.dispatcherProvider.get(), (Executor) this.executorProvider.get());
    }
}
