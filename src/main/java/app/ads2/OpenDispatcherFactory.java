package app.ads2;

import java.util.Set;

/** Builds the open dispatcher (AdTarget) over the merged open-listener set. */
public final class OpenDispatcherFactory implements Supplier<AdTarget> {
    public final Provider3<Set<TaskWithExecutor<Task>>> listeners;

    public OpenDispatcherFactory(Provider3<Set<TaskWithExecutor<Task>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final AdTarget get() {
        return new AdTarget(this.listeners.get());
    }
}
