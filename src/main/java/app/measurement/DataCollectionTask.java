package app.measurement;

import android.os.RemoteException;

import measurement.AppMeasurementImpl;

/**
 * Reports an app launch to the bound service: first the records stored before the launch marker,
 * then the launch itself; the marker is then dropped so later records are read.
 */
public final class DataCollectionTask implements Runnable {
    public final AppMeasurementImpl owner;
    public final ConfigResult params;

    public DataCollectionTask(AppMeasurementImpl owner, ConfigResult params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        AppMeasurementImpl owner = this.owner;
        ConsentService service = owner.service;
        if (service == null) {
            owner.manager.getLogger().errorLogger.log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            app.common.Preconditions.checkNotNull(this.params);
            owner.uploadPendingEvents(service, null, this.params);
            service.startSync(this.params);
            owner.manager.getLocalDatabase().deleteLaunchBreaks();
            owner.scheduleUploadTimer();
        } catch (RemoteException e) {
            owner.manager.getLogger().errorLogger.log("Failed to send app launch to the service", e);
        }
    }
}
