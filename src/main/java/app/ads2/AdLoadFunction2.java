package app.ads2;

/**
 * Creates a web view, links its ready callback to the returned future, then injects the script. In
 * this method, only that callback completes the future.
 */
public final class AdLoadFunction2 implements AsyncFunction {
    public final String adUnitId;
    public final SessionState loader;
    public final String requestId;

    @Override
    public final ExecutingFuture apply(Object object) throws LoadException {
        SessionState sessionState_apply = this.loader;
        String str = this.adUnitId;
        String str2 = this.requestId;
        AdWebView2 webView = sessionState_apply.factory.create(AdRequest.build(), null, null);
        PendingFuture future = new PendingFuture<>(webView);
        sessionState_apply.register(webView);
        // The click listener variant depends on whether an ad area layout is configured.
        if (sessionState_apply.config.adAreaLayout != null) {
            ((AdWebViewImpl) webView).adState.setAdClickListener(new AdSize2(5, 0, 0));
        } else {
            ((AdWebViewImpl) webView).adState.setAdClickListener(new AdSize2(4, 0, 0));
        }
        AdWebViewImpl webViewImpl = (AdWebViewImpl) webView;
        AdEventHub eventHub = webViewImpl.getEventHub();
        ((AdEventHubImpl) eventHub).onReadyListener = new InstreamVideoLoadCallback(sessionState_apply, webView, future);
        webViewImpl.adState.injectScript(str, str2, null);
        return future;
    }

    public AdLoadFunction2(SessionState sessionState, String str, String str2) {
        this.loader = sessionState;
        this.adUnitId = str;
        this.requestId = str2;
    }
}
