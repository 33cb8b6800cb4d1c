/*
 * Result callback that, on success, runs a RequestDispatcher on the current thread with the host
 * web view's context, its ad unit id and the delivered string.
 */
package app.ads2;

import ads.display.RequestDispatcher;

public final class StringLogSender implements ResultCallback7 {
    public final AdWebView2 host;

    public StringLogSender(AdWebView2 overlayAd) {
        this.host = overlayAd;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The delivered value must be a String, or the cast throws.
        String s = (String) obj;
        new RequestDispatcher(this.host.getContext(), this.host.getAdVersion().adUnitId, s).run();
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
