package app.ads2;

import android.content.Context;

import java.util.Set;

public final class AdStateBroadcaster extends ListenerRegistry3<LifecycleHandler> {
    /** The ad's current error, set through its ResultEvents (null clears it). */
    public MessageType error;

    public AdStateBroadcaster(Set<TaskWithExecutor<LifecycleHandler>> set) {
        super(set);
    }

    public final synchronized void setError(MessageType error) {
        this.error = error;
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
}
