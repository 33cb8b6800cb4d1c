package app.ads2;

import java.util.Set;

/** Builds the registry of the merged login listener set, each listener with its executor. */
public final class CollectionProvider implements Provider2<ListenerRegistry3<ListHolder>> {
    public final Provider2<Set<TaskWithExecutor<ListHolder>>> listeners;

    public CollectionProvider(Provider2<Set<TaskWithExecutor<ListHolder>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ListenerRegistry3<ListHolder> get() {
        return new ListenerRegistry3<>(this.listeners.get());
    }
}
