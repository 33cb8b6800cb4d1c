package app.ads2;

import java.util.Set;

/**
 * The graph's ad-state broadcaster over the merged signal listener set (getTimeouts).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TimeoutsFactory implements Provider2<AdStateBroadcaster> {
    public final Provider2<Set<TaskWithExecutor<SignalListener>>> listeners;

    public TimeoutsFactory(Provider2<Set<TaskWithExecutor<SignalListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final AdStateBroadcaster get() {
        return new AdStateBroadcaster((Set) this.listeners.get());
    }
}
