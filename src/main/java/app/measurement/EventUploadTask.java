/*
 * Runnable that uploads pending events through the owner's connected ConsentService, passing the
 * stored params and origin, then reschedules the upload timer; with no service connected the data
 * is discarded after an error log.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

public final class EventUploadTask implements Runnable {
    public final boolean suppressOrigin;

    public final ConfigResult params;

    public final AppEvent2 origin;

    public final AppMeasurementImpl owner;

    public EventUploadTask(AppMeasurementImpl appMeasurementServiceClient, ConfigResult params, boolean suppressOrigin, AppEvent2 origin, String eventOrigin) {
        owner = appMeasurementServiceClient;
        this.params = params;
        this.suppressOrigin = suppressOrigin;
        this.origin = origin;
    }

    @Override
    public final void run() {
        AppMeasurementImpl owner = this.owner;
        ConsentService service = owner.service;
        if (service == null) {
            owner.manager.getLogger().errorLogger.log("Discarding data. Failed to send event to service");
            return;
        }

        app.common.Preconditions.checkNotNull(params);

        // When suppressOrigin is true, the origin is replaced by null and the upload goes ahead
        // without it.
        owner.uploadPendingEvents(service, suppressOrigin ? null : origin, params);
        owner.scheduleUploadTimer();
    }
}
