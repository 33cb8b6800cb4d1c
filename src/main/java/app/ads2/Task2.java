package app.ads2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches whether one asset view of a native ad is on screen and tells its listeners each time
 * that changes, with the view's visible rectangle.
 */
public final class Task2 implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    public final Context context;
    public final WeakReference<View> viewRef;
    public final List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    public Boolean lastVisible;

    public Task2(Context context, View view) {
        this.context = context.getApplicationContext();
        this.viewRef = new WeakReference<>(view);
    }

    public final void addListener(AdEventListener3 listener) {
        this.listeners.add(listener);
    }

    /** Checks the view now and again on every layout and scroll; the reason is the caller's code. */
    public final void start(int reason) {
        View view = this.viewRef.get();
        if (view == null) {
            return;
        }
        ViewListeners.addGlobalLayoutListener(view, this);
        ViewListeners.addScrollChangedListener(view, this);
        check();
    }

    public final void check() {
        View view = this.viewRef.get();
        if (view == null) {
            return;
        }
        Rect bounds = new Rect();
        boolean visible = view.isShown() && view.getWindowVisibility() == View.VISIBLE && view.getGlobalVisibleRect(bounds);
        if (this.lastVisible != null && this.lastVisible == visible) {
            return;
        }
        this.lastVisible = visible;
        VideoState state = new VideoState(visible, bounds);
        for (AdEventListener3 listener : this.listeners) {
            listener.onAdEvent(state);
        }
    }

    @Override
    public final void onGlobalLayout() {
        check();
    }

    @Override
    public final void onScrollChanged() {
        check();
    }
}
