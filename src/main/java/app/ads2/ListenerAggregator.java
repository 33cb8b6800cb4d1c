package app.ads2;

import java.util.Set;

public final class ListenerAggregator implements Supplier {
    public final Provider2<Set<TaskWithExecutor<Continuable>>> setProvider;

    @Override
    public final Object get() {
        // The provider must be a SetMergingProvider; every get wraps the merged set in a new
        // AppStateListenerBroadcaster.
        Set set = ((SetMergingProvider) this.setProvider).get();
        return new AppStateListenerBroadcaster(set);
    }

    public ListenerAggregator(Provider2<Set<TaskWithExecutor<Continuable>>> setProvider) {
        this.setProvider = setProvider;
    }
}
