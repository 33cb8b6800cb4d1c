package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the display dispatcher, as an open listener with the executor it is told on. */
public final class DispatcherOpenListenerFactory implements Supplier {
    public final Provider3<AdStateTrigger> dispatcherProvider;
    public final Provider3<?> executorProvider;

    public DispatcherOpenListenerFactory(Provider3<AdStateTrigger> dispatcherProvider, Provider3<?> executorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.dispatcherProvider.get(), (Executor) this.executorProvider.get());
    }
}
