/*
 * Runnable that, when run, posts a DeferredCallback wrapping itself, with its start time and
 * delay, to the task scheduler reached through its owner.
 */
package app.measurement;

public final class DeferredTask implements Runnable {
    public final PendingTaskCanceller owner;
    public final long startTime;
    public final long delayMillis;

    public DeferredTask(PendingTaskCanceller owner, long startTime, long delayMillis) {
        this.owner = owner;
        this.startTime = startTime;
        this.delayMillis = delayMillis;
    }

    @Override public final void run() {
        this.owner.owner.manager.getTaskScheduler().execute(new DeferredCallback(this));
    }
}
