package app.ads2;

import java.util.concurrent.Executor;

/**
 * A native ad's video session: makes the web view for the video (AdLoadFunction2) and renders the
 * video in a web view it is given (NativeAdRenderer), by the request's configuration.
 */
public final class SessionState {
    public final MediaConfig config;
    public final Executor executor;
    public final AdLoaderFactory2 factory;
    public AdWebView2 webView;

    public SessionState(AppInfo appInfo, Executor executor, AdLoaderFactory2 factory) {
        this.config = appInfo.versionInfo;
        this.executor = executor;
        this.factory = factory;
    }

    /** Keeps the web view made for this session. */
    public final void register(AdWebView2 webView) {
        this.webView = webView;
    }
}
