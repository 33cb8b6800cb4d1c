package app.ads2;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Passes scroll changes to the listener while holding the watched view weakly.
 */
public final class ViewScrollAdapter implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference<View> viewRef;
    public final ViewTreeObserver.OnScrollChangedListener listener;

    public ViewScrollAdapter(View view, ViewTreeObserver.OnScrollChangedListener listener) {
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
    public final void onScrollChanged() {
        this.listener.onScrollChanged();
    }
}
