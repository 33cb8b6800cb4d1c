package app.tasks;

/**
 * @param <TResult> Result of the {@link Task}.
 */
public interface Completable<TResult> {

    /**
     * Implementations check the task's state themselves before dispatching.
     */
    void onComplete(Task<TResult> task);

    /**
     * Drops the reference to the held listener, where supported.
     */
    void clear();
}
