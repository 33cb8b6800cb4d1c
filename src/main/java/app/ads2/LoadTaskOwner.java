package app.ads2;

/**
 * The owner of an ad load that runs off the main thread (LoadTaskRunnable, DelayedRunnable):
 * update(code) moves the load on, failWithCode(code) ends it with that error code. The tree holds
 * no owner yet, so both are left to it.
 */
public abstract class LoadTaskOwner {
    /** Gives the executor the load's work is run on. */
    public ExecutorSource executorHolder;

    public abstract void update(int code);

    public abstract void failWithCode(int code);
}
