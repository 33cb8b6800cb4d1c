package app.appopen;

import app.ads.AdLoadCallback;

/**
 * An app-open ad: loaded by the ads client for the app to show over its own screen as it comes to
 * the foreground. The client's app-open ad hands itself to {@link AdCallback} once loaded.
 */
public abstract class AppOpenLoader {
    /** Told how an app-open load ended. */
    public abstract static class AdCallback extends AdLoadCallback<AppOpenLoader> {
    }
}
