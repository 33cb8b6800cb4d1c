package app.ads2;

import java.util.Set;

/**
 * Each get wraps the current merged listener set in a new AppStateListenerBroadcaster.
 */
public final class SignalSinkFactory implements Supplier {
    public final Provider3<Set<TaskWithExecutor<Continuable>>> setProvider;

    public SignalSinkFactory(Provider3<Set<TaskWithExecutor<Continuable>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new AppStateListenerBroadcaster(this.setProvider.get());
    }
}
