package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.Set;

/**
 * Follows whether the attached ad view is on screen and tells each of its listeners, on the
 * listener's executor, every time that changes.
 */
public final class ViewProvider2 extends ListenerRegistry3<AdEventListener3> implements AdEventListener3 {
    public final Context context;
    public Task2 tracker;

    public ViewProvider2(Context context, Set<TaskWithExecutor<AdEventListener3>> listeners) {
        super(listeners);
        this.context = context;
    }

    public final synchronized void attachView(View view) {
        this.tracker = new Task2(this.context, view);
        this.tracker.listeners.add(this);
        this.tracker.start(0);
    }

    @Override
    public final void onAdEvent(VideoState state) {
        notifyListeners(listener -> listener.onAdEvent(state));
    }
}
