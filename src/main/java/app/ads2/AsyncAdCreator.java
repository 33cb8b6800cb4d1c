/*
 * Loads an ad off the caller's thread. loadAd chains an AdLoadFunction onto an already-completed
 * null future with the stored executor, so the function runs on that executor and its future
 * becomes the result. canLoad decides beforehand whether a response is usable.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

import app.parse.AppLogs;

/* Loads an ad asynchronously on the given executor
 */
public final class AsyncAdCreator implements AdLoader2<ViewRenderTask> {
    public AsyncAdCreator(final ClientInfo adConfig, final Context context, final Executor executor,
                          final AdLoaderFactory2 signalsSource) {
        this.context = context;
        this.adConfig = adConfig;
        this.executor = executor;
        this.signalsSource = signalsSource;
    }

    @Override // from interface
    public final ExecutingFuture<ViewRenderTask> loadAd(final ConfigPair requestConfiguration,
                                                        final AdResponse adResponseData) {
        // The immediate null future only serves as a starting point, so the real work in
        // AdLoadFunction is scheduled on the executor rather than run inline.
        return AdsApi.Preconditions.transformAsync(AppLogs.immediateFuture(null),
                new AdLoadFunction(this, requestConfiguration, adResponseData), executor);
    }

    @Override // from interface
    public final boolean canLoad(final ConfigPair requestConfiguration, final AdResponse responseData) {
        // A response is loadable only if overlayCallbacks exists and its html is non-null; the
        // request configuration is not consulted.
        final AdResponse2 adResponse = responseData.overlayCallbacks;
        return adResponse != null && adResponse.html != null;
    }

    public final Context context;
    public final ClientInfo adConfig;
    public final Executor executor;
    public final AdLoaderFactory2 signalsSource;
}
