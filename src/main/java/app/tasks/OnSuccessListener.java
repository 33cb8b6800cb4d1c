package app.tasks;

/**
 *   Interface for handling a successfully completed asynchronous task.
 */
public interface OnSuccessListener<TResult> {
    /**
     * Called when the task has completed successfully.
     */
    void onSuccess(TResult result);
}
