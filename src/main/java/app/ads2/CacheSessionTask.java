package app.ads2;

/**
 * Keeps the cache service bound while the app is in the foreground: told by the activity
 * tracker, it binds when the app comes to the foreground and lets the binding go when it leaves.
 */
public final class CacheSessionTask implements BooleanCallback2 {
    public final CacheServiceConnector connector;

    public CacheSessionTask(CacheServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onResult(boolean inForeground) {
        if (inForeground) {
            this.connector.bindService();
        } else {
            CacheServiceConnector.releaseClient(this.connector);
        }
    }
}
