package app.ads2;

import java.util.Set;

/** Builds a new ListenerBroadcaster over the merged listener set on each get(). */
public final class ListenerSetProvider implements Supplier {
    public final Provider3<Set<TaskWithExecutor<AdEventListener>>> provider;

    public ListenerSetProvider(Provider3<Set<TaskWithExecutor<AdEventListener>>> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set set = ((SetMergingProvider) this.provider).get();
        return new ListenerBroadcaster(set);
    }
}
