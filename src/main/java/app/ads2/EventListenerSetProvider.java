/*
 * Supplier that builds a new EventListenerSet on every get, from the set of executor-bound
 * lifecycle listeners its provider gives at that moment.
 */
package app.ads2;

import java.util.Set;

/** Builds the EventListenerSet from the merged lifecycle listener set. */
public final class EventListenerSetProvider implements Supplier<EventListenerSet> {
    public final Provider3<Set<TaskWithExecutor<LifecycleListener>>> listeners;

    public EventListenerSetProvider(Provider3<Set<TaskWithExecutor<LifecycleListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final EventListenerSet get() {
        // The provider is asked again on each call; nothing is cached here.
        return new EventListenerSet(this.listeners.get());
    }
}
