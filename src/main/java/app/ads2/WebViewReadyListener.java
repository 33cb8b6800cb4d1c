package app.ads2;

/**
 * Settles WebViewLoader's future when the web view client reports that its page has loaded: with
 * the web view on success, with a WebViewException when the page failed.
 */
public final class WebViewReadyListener implements BooleanCallback {
    public final Finisher<AdWebView2> finisher;

    public WebViewReadyListener(Finisher<AdWebView2> finisher) {
        this.finisher = finisher;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            this.finisher.set(this.finisher.value);
        } else {
            this.finisher.setException(new WebViewException());
        }
    }
}
