package app.ads2;

import android.view.ViewGroup;

import java.util.Map;

import app.parse.AppLogs;

/**
 * Gmsg from the ad's script asking for a new size ("width" and "height", in dp); the web view's
 * layout takes it on. A size that is missing or not a number is refused with a warning.
 */
public final class ResizeHandler implements ContextParamsHandler<AdWebView2> {
    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        int width;
        int height;
        try {
            width = Integer.parseInt(params.get("width"));
            height = Integer.parseInt(params.get("height"));
        } catch (NumberFormatException e) {
            AppLogs.warn("Invalid width or height in resize gmsg.");
            return;
        }
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        if (layoutParams == null) {
            AppLogs.warn("Cannot resize an ad that is not laid out.");
            return;
        }
        float density = webView.getContext().getResources().getDisplayMetrics().density;
        layoutParams.width = Math.round(width * density);
        layoutParams.height = Math.round(height * density);
        webView.getView().setLayoutParams(layoutParams);
    }
}
