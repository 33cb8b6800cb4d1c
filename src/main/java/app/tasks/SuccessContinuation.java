package app.tasks;

/**
 * Represents an asynchronous continuation of work, with a result of {@link Task} provided by
 * the continuation itself.
 *
 * @param <TResult> Result of the {@link Task} that the continuation runs after.
 */
public interface SuccessContinuation<TResult, TContinuationResult>
{

    /**
     * Provides a {@link Task} from the result of a previous {@link Task}.
     *
     * <p>The returned task can be used to chain dependent continuation operations.
     *
     * @param result Result of type {@link TResult} provided by the previous task.
     * @return Value of type {@link Task} provided by the continuation operation.
     * @throws Exception If an exception occurs within the operation the
     * {@code then} can choose to throw the exception.
     */
    Task<TContinuationResult> then(TResult result) throws Exception;
}
