package app.ads2;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Passes global layout changes to the listener while holding the watched view weakly.
 */
public final class ViewGlobalLayoutAdapter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<View> viewRef;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public ViewGlobalLayoutAdapter(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.listener = listener;
    }

    /** The live observer of the watched view, or null once the view or its observer is gone. */
    public final ViewTreeObserver getObserver() {
        View view = this.viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer != null && observer.isAlive() ? observer : null;
    }

    @Override
    public final void onGlobalLayout() {
        this.listener.onGlobalLayout();
    }
}
