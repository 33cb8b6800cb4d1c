package app.measurement;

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
    // Holding the host's lock keeps the connecting flag and connection state consistent with other
    // code that synchronizes on it.
    synchronized (owner) {
      ServiceHost serviceHost = owner;
      serviceHost.connecting = false;
      // If a service is already connected, this one is ignored and nothing is flushed.
      if (!serviceHost.serviceConnection.isConnected()) {
        owner.serviceConnection.analyticsComponent.getLogger().verboseLogger.log("Connected to remote service");
        AppMeasurementServiceClient serviceClient = owner.serviceConnection;
        ConsentService consentService = connection;
        // Pending state is cleared before the service is set, and queued tasks are flushed only
        // after it is set.
        serviceClient.clearPending();
        Preconditions.checkNotNull(consentService);
        serviceClient.service = consentService;
        serviceClient.scheduleUploadTimer();
        serviceClient.flushQueuedTasks();
      }
    }
  }
}
