package app.measurement;

import android.os.RemoteException;

import app.config.EventCallback;
import measurement.AppMeasurementImpl;

/**
 * Asks the bound service for the app instance id and answers the callback with it (null when it
 * could not be had); like Callback2, a received id is also kept in the measurement preferences.
 */
public final class ResetRunnable implements Runnable {
    public final AppMeasurementImpl owner;
    public final ConfigResult config;
    public final EventCallback callback;

    public ResetRunnable(AppMeasurementImpl owner, ConfigResult config, EventCallback callback) {
        this.owner = owner;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String id = null;
        try {
            ConsentService service = this.owner.service;
            if (service == null) {
                this.owner.manager.getLogger().errorLogger.log("Failed to get app instance id");
                return;
            }
            id = service.getToken(this.config);
            if (id != null) {
                this.owner.manager.getLifecycleHandler().appInstanceId.setValue(id);
            }
            this.owner.scheduleUploadTimer();
        } catch (RemoteException e) {
            this.owner.manager.getLogger().errorLogger.log("Failed to get app instance id", e);
        } finally {
            this.owner.manager.getNetworkManager().dispatch(this.callback, id);
        }
    }
}
