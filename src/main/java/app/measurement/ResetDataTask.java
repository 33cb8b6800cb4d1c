/*
 * Asks the connected measurement service to reset consent with the given request, then reschedules
 * the upload timer.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import android.os.RemoteException;

import app.util.Checks;

public final class ResetDataTask implements Runnable {
    public final AppMeasurementImpl host;
    public final ConfigResult request;

    public ResetDataTask(AppMeasurementImpl host, ConfigResult request) {
        this.host = host;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConsentService service = this.host.service;
        // With no service connected, the task logs and returns early, so the upload timer is not
        // rescheduled.
        if (service == null) {
            this.host.manager.getLogger().errorLogger.log("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            Checks.checkNotNull(this.request);
            service.resetConsent(this.request);
        } catch (RemoteException e) {
            this.host.manager.getLogger().errorLogger.log("Failed to reset data on the service: remote exception", e);
        }
        this.host.scheduleUploadTimer();
    }
}
