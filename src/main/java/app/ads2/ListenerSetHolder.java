/*
 * Each get asks the provider for the handler set again and returns a new AdStateBroadcaster over
 * it, so nothing is cached between calls.
 */
package app.ads2;

import java.util.Set;

/** Builds the AdStateBroadcaster from the merged lifecycle handler set. */
public final class ListenerSetHolder implements Supplier<AdStateBroadcaster> {
    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> listeners;

    public ListenerSetHolder(Provider3<Set<TaskWithExecutor<LifecycleHandler>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final AdStateBroadcaster get() {
        return new AdStateBroadcaster(this.listeners.get());
    }
}
