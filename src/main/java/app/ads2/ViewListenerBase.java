package app.ads2;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * A view-tree listener that holds the watched view weakly; a subclass takes itself off the tree's
 * observer in removeListener.
 */
public abstract class ViewListenerBase {
    public final WeakReference<View> viewRef;

    public ViewListenerBase(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** The live observer of the watched view, or null once the view or its observer is gone. */
    public final ViewTreeObserver getViewTreeObserver() {
        View view = this.viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer != null && observer.isAlive() ? observer : null;
    }

    public abstract void removeListener(ViewTreeObserver observer);
}
