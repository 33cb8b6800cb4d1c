package app.measurement;

import measurement.AppMeasurementImpl;

/**
 * Hands a user property to the bound service. A property already kept in the local database is
 * sent with the stored records; one too large to keep there is sent on its own.
 */
public final class UserPropertyUploadTask implements Runnable {
    public final AppMeasurementImpl owner;
    public final ConfigResult params;
    public final boolean stored;
    public final UserProperty property;

    public UserPropertyUploadTask(AppMeasurementImpl owner, ConfigResult params, boolean stored, UserProperty property) {
        this.owner = owner;
        this.params = params;
        this.stored = stored;
        this.property = property;
    }

    @Override
    public final void run() {
        AppMeasurementImpl owner = this.owner;
        ConsentService service = owner.service;
        if (service == null) {
            owner.manager.getLogger().errorLogger.log("Discarding data. Failed to set user property");
            return;
        }
        app.common.Preconditions.checkNotNull(this.params);
        owner.uploadPendingEvents(service, this.stored ? null : this.property, this.params);
        owner.scheduleUploadTimer();
    }
}
