/*
 * Tears down an overlay web view when handled. The web view is hidden, removed from the
 * WindowManager if it is attached, and destroyed. Then the Bridge's scroll listener is detached
 * from the stored view. obj must be an AdWebView2; the map is not read.
 */
package app.ads2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Map;

import app.parse.AppLogs;

public final class OverlayRemover implements ContextParamsHandler {
    public final Bridge scrollListener;
    public final WindowManager windowManager;
    public final View view;

    public OverlayRemover(Bridge scrollListener, WindowManager windowManager, View view) {
        this.scrollListener = scrollListener;
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public final void handle(Object obj, Map map) {
        Bridge overlayController = this.scrollListener;
        WindowManager windowManager = this.windowManager;
        View view = this.view;
        AdWebView2 adWebView2 = (AdWebView2) obj;
        if (overlayController == null) {
            throw null;
        }
        AppLogs.logInfo("Hide native ad policy validator overlay.");
        adWebView2.getView().setVisibility(View.GONE);
        // A null window token means the view is not attached, and calling removeView on an
        // unattached view throws IllegalArgumentException.
        if (adWebView2.getView().getWindowToken() != null) {
            windowManager.removeView(adWebView2.getView());
        }
        adWebView2.destroy();
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so the listener is removed only from a live observer, and a null
        // listener is skipped.
        if (overlayController.scrollChangedListener != null && viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnScrollChangedListener(overlayController.scrollChangedListener);
        }
    }
}
