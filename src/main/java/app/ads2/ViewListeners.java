/*
 * Static helpers that wrap a view and a layout or scroll listener in an adapter, then register
 * that adapter with the tree observer it returns. When the adapter gives no observer, nothing is
 * registered and the listener never fires.
 */
package app.ads2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewListeners {
    public static final void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        ViewGlobalLayoutAdapter viewGlobalLayoutAdapter = new ViewGlobalLayoutAdapter(view, onGlobalLayoutListener);
        ViewTreeObserver observer = viewGlobalLayoutAdapter.getObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(viewGlobalLayoutAdapter);
        }
    }

    public static final void addScrollChangedListener(View view, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        ViewScrollAdapter viewScrollAdapter = new ViewScrollAdapter(view, onScrollChangedListener);
        ViewTreeObserver observer = viewScrollAdapter.getObserver();
        if (observer != null) {
            observer.addOnScrollChangedListener(viewScrollAdapter);
        }
    }
}
