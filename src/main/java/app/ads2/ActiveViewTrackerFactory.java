/*
 * Builds a new ActiveViewTracker on each get() from five providers: the engine source, the view
 * serializer, the executor, the JS handlers and the clock, in the order the tracker's constructor
 * takes them.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.parse.Clock;

public final class ActiveViewTrackerFactory implements Supplier<ActiveViewTracker> {
    public final Provider3<ActiveViewSource> engineProvider;
    public final Provider3<ViewJsonProvider> serializerProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<ActiveViewHandlers> handlersProvider;
    public final Provider3<Clock> clockProvider;

    public ActiveViewTrackerFactory(Provider3<ActiveViewSource> engineProvider, Provider3<ViewJsonProvider> serializerProvider, Provider3<Executor> executorProvider, Provider3<ActiveViewHandlers> handlersProvider, Provider3<Clock> clockProvider) {
        this.engineProvider = engineProvider;
        this.serializerProvider = serializerProvider;
        this.executorProvider = executorProvider;
        this.handlersProvider = handlersProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final ActiveViewTracker get() {
        // Nothing is cached: each call asks every provider again, so whether two trackers share an
        // engine or handlers depends on the providers alone.
        return new ActiveViewTracker(this.engineProvider.get(), this.serializerProvider.get(), this.executorProvider.get(), this.handlersProvider.get(), this.clockProvider.get());
    }
}
