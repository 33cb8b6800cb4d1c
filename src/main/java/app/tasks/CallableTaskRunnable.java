/*
 * Runs a Callable and stores its return value as the result of a TaskImpl; if call throws any
 * Exception, stores that exception instead.
 */
package app.tasks;

import java.util.concurrent.Callable;

public final class CallableTaskRunnable implements Runnable {
    public final TaskImpl task;
    public final Callable callable;

    public CallableTaskRunnable(TaskImpl task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.task.setResult(this.callable.call());
        } catch (Exception e) {
            this.task.setException(e);
        }
    }
}
