/*
 * Receives the outcome of an app-open ad load and passes it back to the caller while holding the
 * loader manager's monitor. Both paths clear the manager's currentLoader before calling the given
 * AdLoadCallback. On success, when the loader flag is set, the loaded ad's event router gets the
 * manager's event relay as its third adapter. On failure, an AdError2 is built from the throwable,
 * sent to the current loader's overlay or to the event relay, logged, and then reported.
 */
package app.ads2;

public final class AppOpenAdLoadListener implements ResultCallback7 {

    public final AppOpenLoaderManager loader;
    public final AdLoadCallback callback;
    public final MutableHolder requestFactory;

    public AppOpenAdLoadListener(AppOpenLoaderManager loader, AdLoadCallback callback, MutableHolder requestFactory) {
        this.loader = loader;
        this.callback = callback;
        this.requestFactory = requestFactory;
    }

    @Override
    public void onSuccess(Object obj) {
        AdCallbackBase n = (AdCallbackBase) obj;
        // Clearing currentLoader, wiring the relay and delivering the result all happen under the
        // manager's monitor, in that order.
        synchronized (loader) {
            loader.currentLoader = null;
            if (FlagsHolder.instance.flags.get(Flags2.loaderFlag)) {
                AdEventRouter info = n.components.logManager;
                AdEventRelay eventRelay = this.loader.eventRelay;
                info.thirdAdapter = eventRelay;
            }
            callback.onSuccess(n);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // The current loader is read before taking the lock. When it is null, the error carries no
        // request info, and a fresh loader is built from requestFactory only to reach its request
        // listeners.
        AppOpenAdLoader appOpenAdLoader = (AppOpenAdLoader) loader.loaderSupplier.get();
        AdError2 error;
        if (appOpenAdLoader == null) {
            error = AdsApi.AdHelper.create(th, null);
        } else {
            error = AdsApi.AdHelper.create(th, appOpenAdLoader.getRequest().requestInfo);
        }
        synchronized (loader) {
            loader.currentLoader = null;
            if (appOpenAdLoader != null) {
                appOpenAdLoader.getOverlay().notifyListeners(new AdErrorNotifier(error));
                if (FlagsHolder.instance.flags.get(Flags2.loaderFlag)) {
                    // With a live loader, the remaining failure work is posted to the manager's
                    // executor rather than run inside the lock.
                    loader.executor.execute(new AppOpenFailureTask(this, error));
                }
            } else {
                loader.eventRelay.onResult2(error);
                AppOpenAdLoader loader2 = (AppOpenAdLoader) loader.loaderFor(requestFactory).build();
                RequestParameters request = loader2.getRequest();
                request.listeners.notifyListeners(AdLoadedEvent::handle);
            }
            // Logging and callback.onFailure run in both branches, after the notifications.
            AdsApi.AdHelper.logError(error.errorCode, th, "AppOpenAdLoader.onFailure");
            callback.onFailure();
        }
    }
}
