package app.measurement;

/**
 * After the first launch is recorded: starts a session if none is running.
 */
public final class AppLaunchTask implements Runnable {
    public final MeasurementEventManager owner;

    public AppLaunchTask(MeasurementEventManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.owner.manager;
        manager.getActivityTracker().serviceTask.start(manager.clock.wallTimeMillis(), false);
    }
}
