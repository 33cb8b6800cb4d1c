package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

/** Runs the referenced task at most once, whoever of its holders runs it first. */
public final class TaskReference implements Runnable {
    public final AtomicReference<Runnable> taskRef;

    public TaskReference(AtomicReference<Runnable> taskRef) {
        this.taskRef = taskRef;
    }

    @Override
    public final void run() {
        Runnable task = this.taskRef.getAndSet(null);
        if (task != null) {
            task.run();
        }
    }
}
