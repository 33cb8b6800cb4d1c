/*
 * Calls the dispatcher's CompletionHandler with the task while holding the dispatcher lock, so the
 * null check and the call cannot interleave with clear.
 */
package app.tasks;

public final class OnCompleteRunnable implements Runnable {
    public final OnCompleteDispatcher dispatcher;
    public final Task task;

    public OnCompleteRunnable(OnCompleteDispatcher dispatcher, Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.dispatcher.lock) {
            if (this.dispatcher.listener != null) {
                this.dispatcher.listener.handle(this.task);
            }
        }
    }
}
