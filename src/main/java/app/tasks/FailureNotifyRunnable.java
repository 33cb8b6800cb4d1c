/*
 * Delivers a failed task's exception to the dispatcher's FailureListener, unless clear ran after
 * dispatch.
 */
package app.tasks;

public final class FailureNotifyRunnable implements Runnable {
    public final ConditionalCompleteDispatcher dispatcher;
    public final Task task;

    public FailureNotifyRunnable(ConditionalCompleteDispatcher dispatcher, Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // The listener is called while the lock is held, so clear waits until onFailure returns.
        synchronized (this.dispatcher.lock) {
            if (this.dispatcher.listener != null) {
                this.dispatcher.listener.onFailure(this.task.getException());
            }
        }
    }
}
