/*
 * Hands the current screen, or its absence, to the bound measurement service through recordEvent
 * along with the app's package name, then restarts the idle-disconnect delay; with no service
 * bound it only logs an error.
 */
package app.measurement;

import android.os.RemoteException;

import measurement.AppMeasurementImpl;

/**
 * Tells the bound measurement service which screen is current: its id, name and class.
 */
public final class CurrentScreenTask implements Runnable {
    public final AppMeasurementImpl owner;
    public final ConditionalProperty screen;

    public CurrentScreenTask(AppMeasurementImpl owner, ConditionalProperty screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public final void run() {
        ConsentService service = this.owner.service;
        // Without a bound service nothing is sent and the idle delay is not restarted.
        if (service == null) {
            this.owner.manager.getLogger().errorLogger.log("Failed to send current screen to service");
            return;
        }
        try {
            // A null screen is reported as timestamp 0 with a null name and origin.
            if (this.screen == null) {
                service.recordEvent(0L, null, null, this.owner.manager.context.getPackageName());
            } else {
                service.recordEvent(this.screen.timestamp, this.screen.name, this.screen.origin,
                        this.owner.manager.context.getPackageName());
            }
            // Skipped when recordEvent throws, so a failed call does not restart the idle delay.
            this.owner.scheduleUploadTimer();
        } catch (RemoteException e) {
            this.owner.manager.getLogger().errorLogger.log("Failed to send current screen to the service", e);
        }
    }
}
