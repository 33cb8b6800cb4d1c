/*
 * Listens for video state changes and sends an onAdVisibilityChanged event to the web view, with
 * isVisible set to "1" or "0".
 */
package app.ads2;

import java.util.HashMap;

public final class VisibilityListener implements AdEventListener3 {
    public final AdWebView2 webView;

    @Override
    public final void onAdEvent(VideoState state) {
        EventSink webView = this.webView;
        HashMap map = new HashMap();
        map.put("isVisible", state.visible ? "1" : "0");
        webView.sendEventWithParams("onAdVisibilityChanged", map);
    }

    public VisibilityListener(AdWebView2 webView) {
        this.webView = webView;
    }
}
