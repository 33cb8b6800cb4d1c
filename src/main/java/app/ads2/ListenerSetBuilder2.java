package app.ads2;

import java.util.Set;

/** Builds the EventSetProvider from the merged resource lifecycle listener set. */
public final class ListenerSetBuilder2 implements Provider2<EventSetProvider> {
    public final Provider3<Set<TaskWithExecutor<ResourceLifecycle>>> listeners;

    public ListenerSetBuilder2(Provider3<Set<TaskWithExecutor<ResourceLifecycle>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final EventSetProvider get() {
        return new EventSetProvider(this.listeners.get());
    }
}
