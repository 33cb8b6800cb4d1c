/*
 * Worker-thread job that asks the measurement client to bundle data for an app id and deliver the
 * bytes to a callback. It runs the client's thread and initialization checks first. Then it either
 * answers at once with an empty bundle when Play services cannot be used, or queues a
 * BundleRunnable through runOrQueue that carries the event, app id and callback.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import app.config.EventCallback;
import app.parcel.PlayServicesAvailability;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class BundleTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;
    public final AppEvent2 listener;
    public final String appId;

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurementServiceClient = this.service.manager.getConfigManager();
        EventCallback eventCallback = this.callback;
        AppEvent2 event = this.listener;
        String appId = this.appId;
        appMeasurementServiceClient.checkOnWorkerThread();
        appMeasurementServiceClient.checkInitialized();
        ClientInfo clearDataWrapper = appMeasurementServiceClient.manager.getNetworkManager();
        // A non-zero result from checkAvailability means the service is missing or too old, as the
        // warning logged below reports.
        if (PlayServicesAvailability.INSTANCE.checkAvailability(clearDataWrapper.manager.context, 12451000) != 0) {
            appMeasurementServiceClient.manager.getLogger().warnLogger.log("Not bundling data. Service unavailable or out of date");
            // On this path the callback is still answered, with an empty byte array.
            appMeasurementServiceClient.manager.getNetworkManager().sendBundle(eventCallback, new byte[0]);
        } else {
            appMeasurementServiceClient.runOrQueue(new BundleRunnable(appMeasurementServiceClient, event, appId, eventCallback));
        }
    }

    public BundleTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventCallback eventCallback, AppEvent2 appEvent2, String appId) {
        this.service = appMeasurementDynamiteService;
        this.callback = eventCallback;
        this.listener = appEvent2;
        this.appId = appId;
    }
}
