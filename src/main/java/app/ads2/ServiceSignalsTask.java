/*
 * Ad loader for responses that carry overlay HTML. canLoad accepts only such responses. loadAd
 * schedules the actual loading as an AdLoadAction on the executor and dismisses the shared
 * PopupDismisser when the resulting future completes. The store flag is read once when the task is
 * constructed.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceSignalsTask implements AdLoader2<Session> {
    public final Context context;
    public final Executor executor;
    public final AdConfig2 appInfo;
    public final MediaConfig clock;
    public final AdLoaderFactory2 logger;
    public final AdRequestLoader settings;
    public final InterstitialProperties store;
    public final boolean enabled;

    public ServiceSignalsTask(Context context2, AdConfig2 adConfig, MediaConfig mediaConfig, Executor executor2, AdRequestLoader requestLoader, AdLoaderFactory2 loaderFactory, InterstitialProperties store2) {
        this.context = context2;
        this.clock = mediaConfig;
        this.settings = requestLoader;
        this.executor = executor2;
        this.appInfo = adConfig;
        this.logger = loaderFactory;
        this.store = store2;
        // Read once at construction, so later flag changes do not affect this instance.
        this.enabled = FlagsHolder.instance.flags.get(Flags2.STORE_ENABLED).booleanValue();
    }

    @Override
    public final boolean canLoad(ConfigPair pair, AdResponse response) {
        // Both the overlay callbacks and their HTML must be present; a response missing either is
        // refused.
        return (response.overlayCallbacks == null || response.overlayCallbacks.html == null) ? false : true;
    }

    @Override
    public final ExecutingFuture<Session> loadAd(ConfigPair pair, AdResponse response) {
        PopupDismisser deferredResult = new PopupDismisser();
        // Starting from an already-completed null future makes AdLoadAction run asynchronously on
        // the executor rather than on the caller's thread.
        ExecutingFuture future = AdsApi.Preconditions.transformAsync(AdsApi.Preconditions.immediate(null), new AdLoadAction(this, response, pair, deferredResult), this.executor);
        Runnable runnable = deferredResult::dismissPopup;
        ((FutureBase) future).addListener(runnable, this.executor);
        return future;
    }
}
