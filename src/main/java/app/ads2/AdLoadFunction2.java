/*
 * Starts an ad load for one ad unit and request id in a new web view and returns a future built
 * around that view. The apply argument is not read; the session, ad unit id and request id all
 * come from the constructor. The casts require the created view to be a WebViewWrapper.
 */
package app.ads2;

public final class AdLoadFunction2 implements AsyncFunction {
    public final String adUnitId;
    public final SessionState loader;
    public final String requestId;

    @Override
    public final ExecutingFuture apply(Object object) throws WebViewCreationException {
        SessionState sessionState_apply = this.loader;
        String str = this.adUnitId;
        String str2 = this.requestId;
        AdWebView2 webView = sessionState_apply.factory.createAdLoader(AdLayoutParams.forNative(), null, null);
        Finisher future = new Finisher<>(webView);
        sessionState_apply.register(webView);
        if (sessionState_apply.config.adAreaLayout != null) {
            ((WebViewWrapper) webView).delegate.setAdClickListener(new AdSize2(5, 0, 0));
        } else {
            ((WebViewWrapper) webView).delegate.setAdClickListener(new AdSize2(4, 0, 0));
        }
        WebViewWrapper webViewImpl = (WebViewWrapper) webView;
        AdWebViewClient eventHub = webViewImpl.getAdState();
        ((AdWebViewClient) eventHub).readyCallback = new InstreamVideoLoadCallback(sessionState_apply, webView, future);
        webViewImpl.delegate.injectScript(str, str2, null);
        return future;
    }

    public AdLoadFunction2(SessionState sessionState, String str, String str2) {
        this.loader = sessionState;
        this.adUnitId = str;
        this.requestId = str2;
    }
}
