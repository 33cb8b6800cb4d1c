package app.ads2;

import ads.overlay.AdOverlay;
import app.parse.AppLogs;

import java.util.Map;

/** The "/close" message: closes the overlay the web view is shown in, else its expanded overlay. */
public final class CloseHandler implements ContextParamsHandler<AdWebView2> {
    public static final ContextParamsHandler<AdWebView2> INSTANCE = new CloseHandler();

    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        AdOverlay overlay = webView.getAdSizeInfo();
        if (overlay == null) {
            overlay = webView.getCurrentAdSize();
        }
        if (overlay == null) {
            AppLogs.FunctionArgs.logError("A GMSG tried to close something that wasn't an overlay.");
            return;
        }
        overlay.finishWithAnimation();
    }
}
