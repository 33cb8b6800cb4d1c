/*
 * When run before the period has finished loading, reports a failure to the period's callback and
 * passes it the period; otherwise does nothing.
 */
package app.ads2;

public final class DeferredTaskRunner implements Runnable {

    public final AdaptiveMediaPeriod task;

    public DeferredTaskRunner(AdaptiveMediaPeriod period) {
        this.task = period;
    }

    public final void run() {
        AdaptiveMediaPeriod task = this.task;
        if (!task.loadingFinished) {
            task.callback.onFailure(task);
        }
    }
}
