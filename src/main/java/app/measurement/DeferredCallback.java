package app.measurement;

/**
 * Runs on the worker when a paused activity was not followed by another within the delay: the app
 * is marked as in the background and the engagement so far is recorded.
 */
public final class DeferredCallback implements Runnable {
    public final DeferredTask task;

    public DeferredCallback(DeferredTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ServiceHelper helper = this.task.owner.owner;
        helper.checkOnWorkerThread();
        MeasurementManager manager = helper.manager;
        manager.getLogger().verboseLogger.log("Application going to the background");
        manager.getLifecycleHandler().appBackgrounded.setValue(true);
        manager.getLifecycleHandler().lastPauseTime.setValue(this.task.startTime);
        helper.sessionState.update(false, false, this.task.delayMillis);
    }
}
