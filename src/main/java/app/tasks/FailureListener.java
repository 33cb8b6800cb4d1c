package app.tasks;

/**
 * Calls back when a task fails with some exception.
 */
public interface FailureListener
{

    /**
     * Receives the exception that failed the task.
     */
    void onFailure(Exception e);
}
