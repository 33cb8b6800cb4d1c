/*
 * Asynchronous step that takes an ad web view and sets its click behaviour. It then registers a
 * ready callback on the view's client and asks the view to render video from the stored JSON. It
 * returns a Finisher built on the same view, and the callback also holds that Finisher.
 */
package app.ads2;

import org.json.JSONObject;

public final class NativeAdRenderer implements AsyncFunction {

    public final SessionState renderer;
    public final JSONObject videoData;

    public NativeAdRenderer(SessionState renderer, JSONObject videoData) {
        this.renderer = renderer;
        this.videoData = videoData;
    }

    @Override
    public final ExecutingFuture apply(Object obj) {
        SessionState renderer = this.renderer;
        JSONObject videoData = this.videoData;
        AdWebView2 adWebView = (AdWebView2) obj;
        if (renderer == null) {
            throw null;
        }
        // The finisher is created before the callback so that the callback can hold it; the caller
        // gets the same object back.
        Finisher finisher = new Finisher(adWebView);
        // Click setting 5 is used when the request carries ad size options, 4 otherwise.
        if (renderer.config.adAreaLayout != null) {
            adWebView.setAdClickListener(new AdSize2(5, 0, 0));
        } else {
            adWebView.setAdClickListener(new AdSize2(4, 0, 0));
        }
        AdWebViewClient webViewClient = adWebView.getAdState();
        CloseCallback callback = new CloseCallback(renderer, adWebView, finisher);
        ((AdWebViewClient) webViewClient).readyCallback = callback;
        adWebView.sendEvent("google.afma.nativeAds.renderVideo", videoData);
        return finisher;
    }
}
