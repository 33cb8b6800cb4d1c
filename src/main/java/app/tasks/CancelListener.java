package app.tasks;

/**
 * Calls back when a Task is canceled.
 */
public interface CancelListener
{

    /**
     * Takes no argument, so a listener that needs the task must hold a reference to it.
     */
    void onCanceled();
}
