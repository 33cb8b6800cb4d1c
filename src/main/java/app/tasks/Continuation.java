package app.tasks;

/**
 * Work that produces a value from a {@link Task}.
 *
 * @param <TResult> Result of the {@link Task} provided.
 * @param <TContinuationResult> Result of the {@link Continuation} provided.
 */
public interface Continuation<TResult, TContinuationResult>
{

    /**
     * Produces a value from the given task.
     *
     * <p>Throwing a {@link TaskRuntimeException} fails the resulting task with its cause.
     *
     * @param task The task to continue from.
     * @return Value of type {@link TContinuationResult} provided by the continuation operation.
     * @throws Exception If the continuation fails.
     */
    TContinuationResult apply(Task<TResult> task) throws Exception;
}
