/*
 * Runnable that, when run, stores a session timeout duration in the lifecycle handler's
 * sessionTimeout value and logs it at verbose level.
 */
package app.measurement;

public final class SessionTimeoutTask implements Runnable {

    // Owning MeasurementEventManager
    public final MeasurementEventManager owner;
    public final long durationMillis;

    public SessionTimeoutTask(MeasurementEventManager manager, long duration) {
        this.owner = manager;
        this.durationMillis = duration;
    }

    @Override
    public final void run() {
        MeasurementEventManager manager = this.owner;
        // The duration is stored exactly as given; no range check happens here, so zero or
        // negative values pass through.
        manager.manager.getLifecycleHandler().sessionTimeout.setValue(durationMillis);
        manager.manager.getLogger().verboseLogger.log("Session timeout duration set",
                durationMillis);
    }
}
