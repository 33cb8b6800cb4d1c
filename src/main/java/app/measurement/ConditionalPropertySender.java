/*
 * Runnable that sends a conditional user property to the client's connected service through
 * uploadPendingEvents and then restarts the upload timer. If the client has no service, it logs
 * that the data was discarded and returns without uploading.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import app.common.Preconditions;

public final class ConditionalPropertySender
        implements Runnable {
    public final AppMeasurementImpl owner;
    public final ConfigResult resultCallback;
    public final boolean useNullCallback;
    public final ConditionalEvent callback;

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurementServiceClient = this.owner;
        ConsentService service = appMeasurementServiceClient.service;
        if (service == null) {
            appMeasurementServiceClient.manager.getLogger().errorLogger.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        // resultCallback must be non-null, and this check runs before any upload starts.
        Preconditions.checkNotNull(this.resultCallback);
        AppMeasurementImpl client = this.owner;
        ConfigResult metadata = this.resultCallback;
        // When useNullCallback is true, null is passed on in place of the stored event.
        ConditionalEvent event = this.useNullCallback ? null : this.callback;
        client.uploadPendingEvents(service, event, metadata);
        this.owner.scheduleUploadTimer();
    }

    /**
     * The fifth argument is accepted but not stored.
     */
    public ConditionalPropertySender(AppMeasurementImpl appMeasurementServiceClient, ConfigResult resultCallback, boolean useNullCallback, ConditionalEvent conditionalEvent, ConditionalEvent unusedEvent) {
        this.owner = appMeasurementServiceClient;
        this.resultCallback = resultCallback;
        this.useNullCallback = useNullCallback;
        this.callback = conditionalEvent;
    }
}
