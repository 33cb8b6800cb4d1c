package app.tasks;

/**
 * Allows a Continuation to throw internally.
 */
public class TaskRuntimeException extends RuntimeException
{

    public TaskRuntimeException(Throwable cause)
    {
        // The runners unwrap this: an Exception cause fails the task with the cause itself.
        super(cause);
    }
}
