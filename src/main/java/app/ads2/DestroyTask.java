package app.ads2;

/** Destroys the web views of a native ad's assets (the ad's own and its AdChoices view) on the ad's executor. */
public final class DestroyTask implements Runnable {
    public final InternalNativeAd owner;

    public DestroyTask(InternalNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UnifiedNativeAssets assets = this.owner.adHolder;
        AdWebView2 webView = assets.getIcon();
        if (webView != null) {
            webView.destroy();
        }
        AdWebView2 adChoicesView = assets.getAdChoicesView();
        if (adChoicesView != null) {
            adChoicesView.destroy();
        }
    }
}
