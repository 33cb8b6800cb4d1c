package app.ads2;

import android.content.Context;

/**
 * Tells a lifecycle handler that the context is destroyed.
 */
public final class DestroyNotifier implements ListenerOperation {
    public final Context context;

    public DestroyNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object listener) {
        ((LifecycleHandler) listener).onDestroy(this.context);
    }
}
