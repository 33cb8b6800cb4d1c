package app.ads2;

import java.util.Set;

/** Builds the ContinuationDispatcher from its merged listener set. */
public final class ContinuationDispatcherFactory implements Supplier<ContinuationDispatcher> {
    public final Provider3<Set<TaskWithExecutor<Continuable>>> listeners;

    public ContinuationDispatcherFactory(Provider3<Set<TaskWithExecutor<Continuable>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ContinuationDispatcher get() {
        return new ContinuationDispatcher(this.listeners.get());
    }
}
