package app.ads2;

/**
 * The owner of an ad load that must not run on the main thread: LoadTaskRunnable refuses it there
 * with failWithCode(5) and otherwise runs update(5) on the owner's executor (DelayedRunnable).
 */
public abstract class AdController {
    public final ExecutorSource executorHolder;

    protected AdController(ExecutorSource executorHolder) {
        this.executorHolder = executorHolder;
    }

    public abstract void update(int code);

    public abstract void failWithCode(int code);
}
