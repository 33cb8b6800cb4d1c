/*
 * Fetches the user properties of one scope and key from the measurement service and publishes the
 * list through the shared AtomicReference. It holds that reference's monitor throughout. The
 * finally block always calls notify, so a waiter on the same monitor wakes whether the call
 * succeeded, the service was unbound or a RemoteException was thrown. In the last two cases the
 * reference keeps whatever it held before.
 */
package app.measurement;

import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AppMeasurementImpl;

/**
 * Asks the bound measurement service for the user properties of one scope and key and hands the
 * list to whoever waits on the reference.
 */
public final class ClientTask implements Runnable {
    public final AppMeasurementImpl owner;
    public final AtomicReference result;
    public final String scope;
    public final String key;
    public final ConfigResult config;
    public final boolean included;

    public ClientTask(AppMeasurementImpl owner, AtomicReference result, String scope, String key, ConfigResult config, boolean included) {
        this.owner = owner;
        this.result = result;
        this.scope = scope;
        this.key = key;
        this.config = config;
        this.included = included;
    }

    @Override
    public final void run() {
        AtomicReference result = this.result;
        // notify below needs this monitor held, and the waiter must lock the same object, so the
        // read, the set and the notify happen as one step.
        synchronized (result) {
            try {
                ConsentService service = this.owner.service;
                if (service == null) {
                    this.owner.manager.getLogger().errorLogger.log("Failed to get user properties; not connected to service", this.scope, this.key);
                    return;
                }
                List<UserProperty> properties = service.findRecords(this.scope, this.key, this.included, this.config);
                result.set(properties);
                // The owner's upload timer is rescheduled only after a successful service call.
                this.owner.scheduleUploadTimer();
            } catch (RemoteException e) {
                this.owner.manager.getLogger().errorLogger.log("Failed to get user properties; remote exception", this.scope, e);
            } finally {
                // notify wakes a single thread waiting on this reference.
                result.notify();
            }
        }
    }
}
