package app.ads2;

import java.util.Map;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * The "expand" gmsg: the ad asks to be shown full screen, so its own web view opens in an ad
 * overlay (CollapseHandler closes it again).
 */
public final class ExpandHandler implements ContextParamsHandler<AdWebView2> {
    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        AdWebViewClient client = webView.getAdState();
        client.showOverlay(new AdOverlayInfoParcel(client.loadListener, webView, -1, webView.getAdVersion(),
                null, null, null, null, null));
    }
}
