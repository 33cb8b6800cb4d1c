package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import app.config.EventCallback;
import measurement.AppMeasurementImpl;

/**
 * Asks the bound service for the user properties that match name and origin (internal ones too
 * when enabled is set) and answers the callback with them as one bundle, property name to value.
 * The callback is answered in every case, with an empty bundle when nothing came back.
 */
public final class RemoteService implements Runnable {
    public final AppMeasurementImpl owner;
    public final String name;
    public final String origin;
    public final ConfigResult config;
    public final boolean enabled;
    public final EventCallback callback;

    public RemoteService(AppMeasurementImpl owner, String name, String origin, ConfigResult config, boolean enabled, EventCallback callback) {
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.config = config;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bundle properties = new Bundle();
        try {
            ConsentService service = this.owner.service;
            if (service == null) {
                this.owner.manager.getLogger().errorLogger.log("Failed to get user properties; not connected to service", this.name);
                return;
            }
            List<UserProperty> found = service.findRecords(this.name, this.origin, this.enabled, this.config);
            if (found != null) {
                for (UserProperty property : found) {
                    // A property without a value has been removed: it is left out.
                    Object value = property.getValue();
                    if (value != null) {
                        ClientInfo.putValue(properties, property.name, value);
                    }
                }
            }
            this.owner.scheduleUploadTimer();
        } catch (RemoteException e) {
            this.owner.manager.getLogger().errorLogger.log("Failed to get user properties; remote exception", this.name, e);
        } finally {
            this.owner.manager.getNetworkManager().sendResult(this.callback, properties);
        }
    }
}
