package app.ads2;

import java.util.Set;

/** Builds the LoadDispatcher from its merged listener set. */
public final class LoadDispatcherFactory implements Supplier<LoadDispatcher> {
    public final Provider3<Set<TaskWithExecutor<LoadListener>>> listeners;

    public LoadDispatcherFactory(Provider3<Set<TaskWithExecutor<LoadListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final LoadDispatcher get() {
        return new LoadDispatcher(this.listeners.get());
    }
}
