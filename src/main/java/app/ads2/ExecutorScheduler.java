package app.ads2;

/** An executor with the scheduler holder it is used with. */
public final class ExecutorScheduler {
    public final ListenableExecutorService executor;
    public final AdManager scheduler;

    public ExecutorScheduler(ListenableExecutorService executor, AdManager scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
