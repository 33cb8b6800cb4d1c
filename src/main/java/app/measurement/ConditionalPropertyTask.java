/*
 * Worker-thread job that builds event metadata from the measurement client. It then queues a
 * RemoteService runnable that carries a property name, origin, that metadata, an enabled flag and
 * the caller's callback. The client's thread and initialization checks run before any of this.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import app.config.EventCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ConditionalPropertyTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;
    public final String name;
    public final String origin;
    public final boolean enabled;

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurementServiceClient = this.service.manager.getConfigManager();
        EventCallback eventCallback = this.callback;
        String name = this.name;
        String origin = this.origin;
        boolean enabled = this.enabled;
        appMeasurementServiceClient.checkOnWorkerThread();
        appMeasurementServiceClient.checkInitialized();
        // The metadata is computed here, before queuing, rather than inside the queued runnable.
        ConfigResult metadata = appMeasurementServiceClient.buildEventParams(false);
        appMeasurementServiceClient.runOrQueue(new RemoteService(appMeasurementServiceClient, name, origin, metadata, enabled, eventCallback));
        return;
    }

    public ConditionalPropertyTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventCallback eventCallback, String name, String origin, boolean enabled) {
        this.service = appMeasurementDynamiteService;
        this.callback = eventCallback;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
    }
}
