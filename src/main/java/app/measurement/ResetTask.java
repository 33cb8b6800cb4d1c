/*
 * Worker-thread job that runs the measurement client's thread and initialization checks and builds
 * event metadata with buildEventParams(false). It then queues, through runOrQueue, a ResetRunnable
 * that carries the metadata and the caller's callback.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import app.config.EventCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ResetTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurementServiceClient = this.service.manager.getConfigManager();
        EventCallback eventCallback = this.callback;
        appMeasurementServiceClient.checkOnWorkerThread();
        appMeasurementServiceClient.checkInitialized();
        // The metadata is computed when this task runs, not later when the queued runnable
        // executes.
        ConfigResult metadata = appMeasurementServiceClient.buildEventParams(false);
        appMeasurementServiceClient.runOrQueue(new ResetRunnable(appMeasurementServiceClient, metadata, eventCallback));
        return;
    }

    public ResetTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventCallback eventCallback) {
        this.service = appMeasurementDynamiteService;
        this.callback = eventCallback;
    }
}
