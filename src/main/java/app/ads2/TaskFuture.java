/*
 * Future that runs one wrapped Callable or AsyncSupplier task. run executes the task if it is
 * still present. Both run and afterDone clear the volatile reference, so the task can be collected
 * and is not run again. If the future finished by interruption, afterDone first interrupts the
 * running task.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class TaskFuture<V> extends ValueFuture2<V> implements RunnableFuture<V>
{
    public volatile RunningTask<?> task;

    public TaskFuture(final Callable<V> callable) {
        this.task = new CallableTask(this, callable);
    }

    public TaskFuture(final AsyncSupplier<V> asyncSupplier) {
        this.task = new AsyncCallableTask(this, asyncSupplier);
    }

    @Override
    public final String pendingToString() {
        final RunningTask<?> task = this.task;
        // While the task is pending, the text is task=[ followed by the task's own text and a
        // closing ]; once the task is cleared, the base text is used.
        if (task != null) {
            final String value = String.valueOf(task);
            return "task=[" + value + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void afterDone() {
        if (this.wasInterrupted()) {
            final RunningTask<?> task = this.task;
            if (task != null) {
                task.interruptTask();
            }
        }
        this.task = null;
    }

    @Override
    public final void run() {
        // Reads the volatile field once into a local, so a concurrent clear cannot make the null
        // check and the call see different values.
        final RunningTask<?> task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }
}
