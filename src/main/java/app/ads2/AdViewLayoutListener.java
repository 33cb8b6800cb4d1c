/*
 * Calls updateSize on the ad view's client with the left and top of each event's bounds and false.
 */
package app.ads2;

import android.graphics.Rect;

/** Listens for layout events. */
public final class AdViewLayoutListener implements AdEventListener3 {

    public final AdWebView2 adView;

    public AdViewLayoutListener(AdWebView2 adView) {
        this.adView = adView;
    }

    public void onAdEvent(VideoState event) {
        // The helper must be an AdWebViewClient, or the cast below throws ClassCastException.
        WebViewInterface helper = adView.getAdState();
        Rect adViewBounds = event.bounds;
        int x = adViewBounds.left;
        int y = adViewBounds.top;
        ((AdWebViewClient) helper).updateSize(x, y, false);
    }
}
