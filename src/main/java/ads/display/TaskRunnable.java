package ads.display;

/** Runs a DeferredTask on the pool thread that picked it up, which the task keeps. */
public final class TaskRunnable implements Runnable {
    public final DeferredTask owner;

    public TaskRunnable(DeferredTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.thread = Thread.currentThread();
        owner.run();
    }
}
