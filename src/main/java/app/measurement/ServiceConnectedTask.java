/*
 * Runs when the service connects: under the host's lock it clears the connecting flag and, if the
 * client is not already connected, installs the service, starts the upload timer and flushes
 * queued tasks.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import common.Preconditions;

public final class ServiceConnectedTask implements Runnable {
    public final ServiceHost owner;
    public final ConsentService service;

    @Override
    public final void run() {
        synchronized (owner) {
            // Cleared whether or not the new service is used.
            owner.connecting = false;
            // When already connected, the new service is ignored and the existing one kept.
            if (!owner.owner.isConnected()) {
                owner.owner.manager.getLogger().verboseLogger.log("Connected to service");
                AppMeasurementImpl client = owner.owner;
                ConsentService service = this.service;
                client.checkOnWorkerThread();
                Preconditions.checkNotNull(service);
                // The service is stored before the timer is scheduled and queued tasks are
                // flushed.
                client.service = service;
                client.scheduleUploadTimer();
                client.flushQueuedTasks();
            }
        }
    }

    public ServiceConnectedTask(ServiceHost owner, ConsentService service) {
        this.owner = owner;
        this.service = service;
    }
}
