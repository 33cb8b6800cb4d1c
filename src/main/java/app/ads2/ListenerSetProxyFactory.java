/*
 * Supplies the overlay callback fan-out: the proxy it returns forwards each overlay event to every
 * callback in the provided set, each on that callback's own executor.
 */
package app.ads2;

import java.util.Set;

import ads.overlay.OverlayCallbacks;

public final class ListenerSetProxyFactory implements Supplier {
    public final Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> setProvider;

    @Override
    public final Object get() {
        // Every get wraps the merged set in a new ListenerSetProxy.
        Set set = this.setProvider.get();
        return new ListenerSetProxy(set);
    }

    public ListenerSetProxyFactory(Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> setProvider) {
        this.setProvider = setProvider;
    }
}
