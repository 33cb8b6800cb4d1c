/*
 * Completes or fails a Finisher once an instream video web view reports whether it loaded.
 */
package app.ads2;

public final class InstreamVideoLoadCallback implements BooleanCallback {
    public final SessionState config;
    public final AdWebView2 webView;
    public final Finisher loader;

    public InstreamVideoLoadCallback(SessionState config, AdWebView2 webView, Finisher loader) {
        this.config = config;
        this.webView = webView;
        this.loader = loader;
    }

    @Override
    public final void onResult(boolean loaded) {
        SessionState config = this.config;
        AdWebView2 webView = this.webView;
        Finisher loader = this.loader;
        // On success, initial state is sent only when both the config callback and the web view
        // client exist; the loader is then set to its own current value.
        if (loaded) {
            if (config.config.callback != null && webView.getAdWebViewClient() != null) {
                webView.getAdWebViewClient().sendInitialState(config.config.callback);
            }
            loader.set(loader.value);
        } else {
            // Failure always fails the loader with error code 1.
            loader.setException(new ErrorInfo(1, "Instream video Web View failed to load."));
        }
    }
}
