package app.ads2;

import java.util.Set;

/**
 * Registry of resource lifecycle listeners, built from the given task and executor pairs.
 */
public final class EventSetProvider extends ListenerRegistry3<ResourceLifecycle> {
    public EventSetProvider(Set<TaskWithExecutor<ResourceLifecycle>> set) {
        super(set);
    }

    /** Tells every lifecycle listener that the ad is paused. */
    public final void pause() {
        notifyListeners(ResourceLifecycle::pause);
    }

    /** Tells every lifecycle listener that the ad has completed, so it releases what it holds. */
    public final void markCompleted() {
        notifyListeners(ResourceLifecycle::release);
    }
}
