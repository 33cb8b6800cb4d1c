/*
 * Asks the bound service for an id while holding the lock of the shared AtomicReference. notify in
 * finally wakes one thread waiting on that reference even when there is no service or the remote
 * call throws; in those cases the reference keeps its earlier value.
 */
package app.measurement;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import measurement.AppMeasurementImpl;

/**
 * Asks the bound measurement service for the app instance id and hands it to whoever waits on the
 * reference; the id is also kept in the measurement preferences.
 */
public final class Callback2 implements Runnable {
    public final AppMeasurementImpl owner;
    public final AtomicReference<String> result;
    public final ConfigResult config;

    public Callback2(AppMeasurementImpl owner, AtomicReference<String> result, ConfigResult config) {
        this.owner = owner;
        this.result = result;
        this.config = config;
    }

    @Override
    public final void run() {
        AtomicReference<String> result = this.result;
        // The lock is needed for the notify below; without it notify throws
        // IllegalMonitorStateException.
        synchronized (result) {
            try {
                ConsentService service = this.owner.service;
                if (service == null) {
                    this.owner.manager.getLogger().errorLogger.log("Failed to get app instance id");
                    // The finally block still runs, so the waiter is woken.
                    return;
                }
                String id = service.getToken(this.config);
                result.set(id);
                // Only a non-null id is stored.
                if (id != null) {
                    this.owner.manager.getLifecycleHandler().appInstanceId.setValue(id);
                }
                this.owner.scheduleUploadTimer();
            } catch (RemoteException e) {
                this.owner.manager.getLogger().errorLogger.log("Failed to get app instance id", e);
            } finally {
                result.notify();
            }
        }
    }
}
