/*
 * Relays lifecycle events to the registered LifecycleHandler listeners: each dispatch method wraps
 * its Context in a resume, pause or destroy notifier and hands it to notifyListeners.
 */
package app.ads2;

import android.content.Context;

import java.util.Set;

public final class AdStateBroadcaster extends ListenerRegistry3<LifecycleHandler> {
    /** The ad's current error, set by its result events; null once cleared. */
    public volatile MessageType error;

    public AdStateBroadcaster(Set<TaskWithExecutor<LifecycleHandler>> set) {
        super(set);
    }

    public final void dispatchOnResume(Context context) {
        notifyListeners(new ResumeNotifier(context));
    }

    public final void dispatchOnPause(Context context) {
        notifyListeners(new PauseNotifier(context));
    }

    public final void dispatchOnDestroy(Context context) {
        notifyListeners(new DestroyNotifier(context));
    }

    /**
     * A plain volatile write, so other threads see the newest error without locking, and the last
     * call wins.
     */
    public final void setError(MessageType error) {
        this.error = error;
    }
}
