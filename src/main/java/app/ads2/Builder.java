package app.ads2;

import java.util.Set;

/**
 * The module of one ad's component: what shows the ad (callback) and the ad's web view (null when
 * the ad has none).
 */
public class Builder {
    public final ContextCallback callback;
    public final AdWebView2 webView;

    public Builder(ContextCallback callback, AdWebView2 webView) {
        this.callback = callback;
        this.webView = webView;
    }

    /** The listener on the default pool, as one set (empty while SingletonSets' flag is off). */
    public final <T> Set<TaskWithExecutor<T>> listenersFor(T listener) {
        return SingletonSets.singletonSet(listener, ThreadPools.DEFAULT);
    }
}
