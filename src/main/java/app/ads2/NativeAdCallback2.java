/*
 * Relays the outcome of a native ad load. On success, the result is linked to the loader's app
 * events while the loader is locked, then the listener is notified and an AdEventTask is queued.
 * On failure, an error object is built, registered callbacks are notified, delivery is queued, and
 * the error is logged.
 */
package app.ads2;

import app.parse.AppLogs;

public final class NativeAdCallback2 implements ResultCallback7 {
    public final NativeAdLoader loader;
    public final AdLoadCallback listener;
    public final LoadResultSource requestFactory;

    @Override
    public void onSuccess(Object result) {
        AdCallbackBase callback = (AdCallbackBase) result;
        // Locking on the loader keeps the adapter link, the listener call and the task scheduling
        // atomic with respect to other code that also locks the loader.
        synchronized (loader) {
            callback.components.logManager.firstAdapter = loader.appEvents;
            listener.onSuccess(callback);
            loader.executors.getExecutor().execute(new AdEventTask(this));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The error combines the throwable with the current load result's event log.
        AdError2 errorRequest = AdsApi.AdHelper.create(
                throwable, requestFactory.getLoadResult().eventLog);
        ((RuntimeComponent) requestFactory).callbacks.get().notifyListeners(new AdErrorNotifier(errorRequest));
        loader.executors.getExecutor().execute(new ResultDeliveryTask(this, errorRequest));
        AdsApi.AdHelper.logError(
                errorRequest.errorCode, throwable, "NativeAdLoader.onFailure");
        listener.onFailure();
    }

    public NativeAdCallback2(
            NativeAdLoader loader,
            AdLoadCallback listener,
            LoadResultSource requestFactory) {
        this.loader = loader;
        this.listener = listener;
        this.requestFactory = requestFactory;
    }
}
