package app.tasks;

/**
 * Called back with a {@link Task}.
 *
 * @param <TResult> Result of the {@link Task}.
 */
public interface CompletionHandler<TResult>
{
    /**
     * @param task The task.
     */
    void handle(Task<TResult> task);
}
