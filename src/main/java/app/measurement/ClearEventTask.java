package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Runnable that sets the wrapper as the event manager's event interceptor (null removes it).
 */
public final class ClearEventTask
        implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ServiceWrapper callback;

    @Override
    public final void run() {
        this.service.manager.getAppLifecycle().setEventInterceptor(this.callback);
    }

    public ClearEventTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceWrapper callback) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
    }
}
