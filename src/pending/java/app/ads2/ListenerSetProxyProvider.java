/*
 * Each get reads the current set from the provider and wraps it in a new ListenerSetProxy, so
 * nothing is kept between calls.
 */
package app.ads2;

import java.util.Set;

/** Builds the ListenerSetProxy from the merged overlay callback set. */
public final class ListenerSetProxyProvider implements Supplier<ListenerSetProxy> {
    public final Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> listeners;

    public ListenerSetProxyProvider(Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ListenerSetProxy get() {
        return new ListenerSetProxy(this.listeners.get());
    }
}
