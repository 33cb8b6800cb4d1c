package app.ads2;

/** Marks a TaskScheduler ready again once a guarded callback has its result (TaskScheduler.runTask). */
public final class SchedulerReadyTask implements Runnable {
    public final TaskScheduler scheduler;

    public SchedulerReadyTask(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        this.scheduler.ready = true;
    }
}
