package app.ads2;

import java.util.Set;

/**
 * Tells its package listeners, each on its own executor. dispatchOnce tells them only the first
 * time it is called; dispatch tells them on every call.
 */
public final class OnceDispatcher extends ListenerRegistry3<PackageListener> {
    private boolean dispatched;

    public OnceDispatcher(Set<TaskWithExecutor<PackageListener>> listeners) {
        super(listeners);
    }

    public final void dispatch() {
        notifyListeners(PackageListener::onPackageChanged);
    }

    public final synchronized void dispatchOnce() {
        if (!this.dispatched) {
            this.dispatched = true;
            dispatch();
        }
    }
}
