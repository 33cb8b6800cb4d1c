/*
 * Runnable that DelayedPoster posts to its Handler. When it fires, it moves itself off the main
 * thread through the task scheduler. It then runs the poster's task only if no cancel happened
 * since the post.
 */
package app.measurement;

public final class DelayedRunTask implements Runnable {
    public final DelayedPoster scheduler;
    public final AnalyticsDependencies service;

    public DelayedRunTask(DelayedPoster poster, AnalyticsDependencies analyticsDependencies) {
        this.scheduler = poster;
        this.service = analyticsDependencies;
    }

    @Override
    public final void run() {
        this.service.getThreadUtils();
        // Runs on the main thread when the Handler fires. Resubmitting to the task scheduler lets
        // runTask execute on that scheduler's thread instead.
        if (ThreadUtils.isMainThread()) {
            this.service.getTaskScheduler().execute(this);
            return;
        }
        // Reading and then zeroing the marker makes each schedule trigger runTask at most once.
        // After a cancel, the marker is already zero and the run is skipped.
        boolean wasScheduled = this.scheduler.scheduledTime != 0;
        this.scheduler.scheduledTime = 0;
        if (wasScheduled) {
            this.scheduler.runTask();
        }
    }
}
