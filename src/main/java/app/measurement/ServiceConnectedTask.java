package app.measurement;

import common.Preconditions;

public final class ServiceConnectedTask implements Runnable {
    public final ServiceHost owner;
    public final ConsentService service;

    @Override
    public final void run() {
        // The owner's lock keeps connecting and the client's service consistent. connecting is
        // cleared even when a client is already connected, and in that case the new service is
        // ignored.
        synchronized (owner) {
            owner.connecting = false;
            if (!owner.client.isConnected()) {
                owner.client.services.logger().verbose.log("Connected to service");
                AppMeasurementServiceClient client = owner.client;
                ConsentService service = this.service;
                client.checkWorkerThread();
                Preconditions.checkNotNull(service);
                client.service = service;
                client.resetIdleTimer();
                client.flushPending();
            }
        }
    }

    public ServiceConnectedTask(ServiceHost owner, ConsentService service) {
        this.owner = owner;
        this.service = service;
    }
}
