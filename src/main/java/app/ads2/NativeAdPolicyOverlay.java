/*
 * Provides one shared, stateless handler that logs a message and makes the given AdWebView2's view
 * visible. The map is ignored, and other objects throw ClassCastException.
 */
package app.ads2;

import android.view.View;
import app.parse.AppLogs;

import java.util.Map;

public final class NativeAdPolicyOverlay implements ContextParamsHandler {
    public static final ContextParamsHandler INSTANCE = new NativeAdPolicyOverlay();

    @Override
    public final void handle(Object obj, Map map) {
        AdWebView2 adWebView2 = (AdWebView2) obj;
        AppLogs.logDebug("Show native ad policy validator overlay.");
        adWebView2.getView().setVisibility(View.VISIBLE);
    }
}
