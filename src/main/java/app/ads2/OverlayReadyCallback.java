package app.ads2;

/**
 * Told when a web view that replaces a transitioning one (OverlayLauncher3) has loaded its page:
 * the popup the replacement may have opened is dismissed. The view is held for the caller.
 */
public final class OverlayReadyCallback implements BooleanCallback {
    public final PopupDismisser dismisser;
    public final AdWebView2 webView;

    public OverlayReadyCallback(PopupDismisser dismisser, AdWebView2 webView) {
        this.dismisser = dismisser;
        this.webView = webView;
    }

    @Override
    public final void onResult(boolean success) {
        this.dismisser.dismissPopup();
    }
}
