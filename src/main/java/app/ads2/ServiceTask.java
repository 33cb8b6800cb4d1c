package app.ads2;

/** The ads service's deferred task: runs the task it was given (on the pool it is queued on). */
public final class ServiceTask implements Runnable {
    public final MobileAdsService service;
    public final Runnable task;

    public ServiceTask(MobileAdsService service, Runnable task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task != null) {
            task.run();
        }
    }
}
