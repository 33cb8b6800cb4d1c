package app.ads2;

/**
 * Listener on the inspector's state load: once the load has completed without being cancelled,
 * runs the session task.
 */
public final class ExecutionFuture implements Runnable {
    public final InspectorLoader loader;
    public final GestureSource task;

    public ExecutionFuture(InspectorLoader loader, GestureSource task) {
        this.loader = loader;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.loader.stateLock.loadStarted.isCancelled()) {
            return;
        }
        this.task.run();
    }
}
