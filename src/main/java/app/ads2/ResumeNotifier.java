package app.ads2;

import android.content.Context;

/**
 * Tells a lifecycle handler that the context resumed.
 */
public final class ResumeNotifier implements ListenerOperation {
    public final Context context;

    public ResumeNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object listener) {
        ((LifecycleHandler) listener).onResume(this.context);
    }
}
