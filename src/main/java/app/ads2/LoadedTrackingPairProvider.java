package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the tracker, as a loaded listener with the executor it is told on. */
public final class LoadedTrackingPairProvider implements Supplier {
    public final Provider3<?> trackingProvider;
    public final Provider3<?> executorProvider;

    public LoadedTrackingPairProvider(Provider3<?> trackingProvider, Provider3<?> executorProvider) {
        this.trackingProvider = trackingProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.trackingProvider.get(), (Executor) this.executorProvider.get());
    }
}
