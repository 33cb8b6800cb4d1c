package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Runnable that clears events through the manager's event manager, passing the wrapper along as
 * the callback.
 */
public final class ClearEventTask
        implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ServiceWrapper callback;

    @Override
    public final void run() {
        this.service.manager.getAppLifecycle().clearEvents(this.callback);
    }

    public ClearEventTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceWrapper callback) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
    }
}
