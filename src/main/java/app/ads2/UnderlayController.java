/*
 * Holds the context, container and ad view that a video underlay needs, and hands out the current
 * underlay on the UI thread.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;

import app.common.Checks;

public final class UnderlayController {
    public final Context appContext;
    public SpinnerState adVideoUnderlay;
    public final AdView options;
    public final ViewGroup viewGroup;

    public UnderlayController(Context context, ViewGroup viewGroup, AdWebView2 adWebView2) {
        Context context2;
        // Keeps the application context when there is one, so this object does not hold on to an
        // Activity. Otherwise it falls back to the given context.
        if (context.getApplicationContext() != null) {
            context2 = context.getApplicationContext();
        } else {
            context2 = context;
        }
        this.appContext = context2;
        this.viewGroup = viewGroup;
        this.options = adWebView2;
        // Starts with no underlay, so getAdVideoUnderlay returns null until the field is assigned.
        this.adVideoUnderlay = null;
    }

    public final SpinnerState getAdVideoUnderlay() {
        // Fails unless called on the main thread, which is where the underlay field is read and
        // written.
        Checks.checkMainThread("getAdVideoUnderlay must be called from the UI thread.");
        return this.adVideoUnderlay;
    }
}
