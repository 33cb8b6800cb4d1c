/*
 * Handles the "/customClose" page message by passing two flags to the web view's overlay: whether
 * its client exists and reports ready, and whether the page draws its own close button.
 */
package app.ads2;

import ads.overlay.AdOverlay;

import java.util.Map;

/** The "/customClose" message: the ad draws its own close button ("custom_close" = "1"), or not. */
public final class CustomCloseHandler implements ContextParamsHandler<AdWebView2> {
    public static final ContextParamsHandler<AdWebView2> INSTANCE = new CustomCloseHandler();

    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        AdOverlay overlay = webView.getAdSizeInfo();
        // Without an overlay there is no close button to update, so the message is dropped.
        if (overlay == null) {
            return;
        }
        AdWebViewClient client = webView.getAdState();
        overlay.updateCloseButton(client != null && client.getReady(), "1".equals(params.get("custom_close")));
    }
}
