/*
 * Finishes a remote service connection. Under the host's lock, it clears the host's connecting
 * flag and, if the client is not yet connected, installs the given service.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import app.common.Preconditions;

public final class ServiceConnectTask implements Runnable {
  public final ConsentService connection;
  public final ServiceHost owner;

  public ServiceConnectTask(ServiceHost serviceHost, ConsentService connection) {
    this.owner = serviceHost;
    this.connection = connection;
  }

  @Override
  public final void run() {
    synchronized (owner) {
      ServiceHost serviceHost = owner;
      // Cleared whether or not the service is installed, so the host no longer reports a
      // connection in progress.
      serviceHost.connecting = false;
      // If the client is already connected, the new connection is ignored and the current service
      // is kept.
      if (!serviceHost.owner.isConnected()) {
        owner.owner.manager.getLogger().verboseLogger.log("Connected to remote service");
        AppMeasurementImpl serviceClient = owner.owner;
        ConsentService consentService = connection;
        // Runs on the worker thread; queued tasks are flushed only after the service is set.
        serviceClient.checkOnWorkerThread();
        Preconditions.checkNotNull(consentService);
        serviceClient.service = consentService;
        serviceClient.scheduleUploadTimer();
        serviceClient.flushQueuedTasks();
      }
    }
  }
}
