/*
 * Prepares the batch config and then tracks a screen event for the stored request. It runs both
 * steps in that order on whatever thread executes it.
 */
package app.measurement;

public final class ScreenEventRunnable implements Runnable {
    public final MeasurementService owner;
    public final ConfigResult request;

    @Override
    public final void run() {
        owner.batchConfig.prepare();
        owner.batchConfig.trackScreenEvent(request);
    }

    public ScreenEventRunnable(MeasurementService service, ConfigResult callback) {
        this.owner = service;
        this.request = callback;
    }
}
