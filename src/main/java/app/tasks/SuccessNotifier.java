/*
 * Passes the task's result to the dispatcher's success listener while holding the dispatcher's
 * lock, and does nothing if the listener was cleared first.
 */
package app.tasks;

public final class SuccessNotifier implements Runnable {
    public final SuccessDispatcher listener;
    public final Task task;

    public SuccessNotifier(SuccessDispatcher listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (listener.lock) {
            if (listener.listener != null) {
                listener.listener.onSuccess(task.getResult());
            }
        }
    }
}
