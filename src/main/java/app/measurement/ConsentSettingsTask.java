/*
 * Runnable that hands consent settings to the owner's connected ConsentService and then
 * reschedules the owner's upload timer; if no service is connected it only logs an error and drops
 * the settings.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import android.os.RemoteException;

public final class ConsentSettingsTask implements Runnable {
    public final ConfigResult settings;

    public final AppMeasurementImpl owner;

    public ConsentSettingsTask(AppMeasurementImpl appMeasurementServiceClient, ConfigResult consentSettings) {
        owner = appMeasurementServiceClient;
        settings = consentSettings;
    }

    @Override
    public final void run() {
        AppMeasurementImpl owner = this.owner;
        // The service is read once into a local, so the null check and the later call both use the
        // same reference.
        ConsentService service = owner.service;
        if (service == null) {
            owner.manager.getLogger().errorLogger.log("Failed to send consent settings to service");
            return;
        }
        try {
            app.common.Preconditions.checkNotNull(settings);
            service.disconnect(settings);
            owner.scheduleUploadTimer();
        } catch (RemoteException remoteException) {
            owner.manager.getLogger().errorLogger.log("Failed to send consent settings to the service", remoteException);
        }
    }
}
