package app.ads2;

import android.content.Context;

/**
 * Tells a lifecycle handler that the context paused.
 */
public final class PauseNotifier implements ListenerOperation {
    public final Context context;

    public PauseNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object listener) {
        ((LifecycleHandler) listener).onPause(this.context);
    }
}
