package app.ads2;

/**
 * Told once when the page records its impression (PageComponent.getConfig, what AppComponent2 calls
 * impressionEmitterProvider): hands the impression on to the ad's web view.
 */
public final class ViewListener implements PackageListener {
    public final AdWebView2 webView;

    public ViewListener(AdWebView2 webView) {
        this.webView = webView;
    }

    @Override
    public final void onPackageChanged() {
        this.webView.recordImpression();
    }
}
