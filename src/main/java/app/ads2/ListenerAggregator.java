package app.ads2;

import java.util.Set;

public final class ListenerAggregator implements Supplier {
    public final Provider3<Set<TaskWithExecutor<Continuable>>> setProvider;

    @Override
    public final Object get() {
        // Every get wraps the merged set in a new AppStateListenerBroadcaster.
        Set set = this.setProvider.get();
        return new AppStateListenerBroadcaster(set);
    }

    public ListenerAggregator(Provider3<Set<TaskWithExecutor<Continuable>>> setProvider) {
        this.setProvider = setProvider;
    }
}
