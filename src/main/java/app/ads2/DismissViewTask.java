/*
 * Runnable that calls onShow on the client's ad web view and then, when an overlay is present,
 * takes its close button out of the layout and calls addCloseButton(true) on it.
 */
package app.ads2;

public final class DismissViewTask implements Runnable {
    public final AdWebViewClient client;

    public DismissViewTask(AdWebViewClient adWebViewClient) {
        this.client = adWebViewClient;
    }

    @Override
    public final void run() {
        AdWebViewClient adWebViewClient = this.client;
        adWebViewClient.adWebView.onShow();
        ads.overlay.AdOverlay adOverlay = adWebViewClient.adWebView.getCurrentAdSize();
        // The overlay may be null, in which case only onShow runs.
        if (adOverlay != null) {
            adOverlay.adLayout.removeView(adOverlay.closeButton);
            adOverlay.addCloseButton(true);
        }
    }
}
