package app.ads2;

/**
 * The navigation state that a web view client shares with its /open and /mraid handlers: the ad's
 * current size and the callback of a navigation still under way, all under stateLock.
 */
public final class NavigationWrapper {
    public final AdWebView2 webView;
    public final LoaderConfig loaderConfig;
    public final Object stateLock = new Object();
    public int width;
    public int height;
    public BooleanCallback pendingCallback;

    public NavigationWrapper(AdWebView2 webView, LoaderConfig loaderConfig) {
        this.webView = webView;
        this.loaderConfig = loaderConfig;
    }

    /** Ends the pending navigation, if any, telling its callback the result once. */
    public final void complete(boolean result) {
        BooleanCallback callback;
        synchronized (this.stateLock) {
            callback = this.pendingCallback;
            this.pendingCallback = null;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
