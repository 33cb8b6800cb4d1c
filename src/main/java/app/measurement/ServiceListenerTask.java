/*
 * Runnable that passes an EventCallback, together with the service manager's app id, to the
 * dispatch method of the manager's network manager; both objects are captured at construction,
 * while the app id is read only when the task runs.
 */
package app.measurement;

import app.config.EventCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceListenerTask implements Runnable {
    public final EventCallback listener;

    public final AppMeasurementDynamiteService service;

    public ServiceListenerTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventCallback eventCallback) {
        service = appMeasurementDynamiteService;
        listener = eventCallback;
    }

    @Override
    public final void run() {
        AppMeasurementDynamiteService service = this.service;
        ClientInfo publisher = service.manager.getNetworkManager();
        EventCallback listener = this.listener;

        publisher.dispatch(listener, service.manager.appId);
    }
}
