package app.ads2;

import java.util.Set;

/**
 * A set of LifecycleListener instances that notifies all of them of each event it receives.
 */
public final class EventListenerSet extends ListenerRegistry3<LifecycleListener> implements LifecycleListener {
    public EventListenerSet(Set<TaskWithExecutor<LifecycleListener>> set) {
        super(set);
    }

    @Override
    public final void onEvent(AdCallbackBase abstractEvent) {
        AdEvent notifier = new AdEvent(abstractEvent);
        super.notifyListeners(notifier);
    }
}
