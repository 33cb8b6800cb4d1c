package app.ads2;

import java.util.Map;

import ads.overlay.AdOverlay;

/** The "collapse" gmsg: the ad asks to leave its expanded state, so its overlay is closed. */
public final class CollapseHandler implements ContextParamsHandler<AdWebView2> {
    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        AdOverlay overlay = webView.getAdSizeInfo();
        if (overlay != null) {
            overlay.finishOverlay();
        }
    }
}
