package app.measurement;

import android.os.RemoteException;

import app.config.EventCallback;
import measurement.AppMeasurementImpl;

/**
 * Has the bound service bundle an event for appId and answers the callback with the bytes. The
 * callback is answered in every case, with null when nothing came back.
 */
public final class BundleRunnable implements Runnable {
    public final AppMeasurementImpl owner;
    public final AppEvent2 event;
    public final String appId;
    public final EventCallback callback;

    public BundleRunnable(AppMeasurementImpl owner, AppEvent2 event, String appId, EventCallback callback) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] bundled = null;
        try {
            ConsentService service = this.owner.service;
            if (service == null) {
                this.owner.manager.getLogger().errorLogger.log("Discarding data. Failed to send event to service to bundle");
                return;
            }
            bundled = service.loadPayload(this.event, this.appId);
            this.owner.scheduleUploadTimer();
        } catch (RemoteException e) {
            this.owner.manager.getLogger().errorLogger.log("Failed to send event to the service to bundle", e);
        } finally {
            this.owner.manager.getNetworkManager().sendBundle(this.callback, bundled);
        }
    }
}
