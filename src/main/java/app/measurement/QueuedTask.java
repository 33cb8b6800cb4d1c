/*
 * Runnable that queues a task on its BatchConfig and triggers an upload of pending work. It
 * prepares the owner and checks the scheduler thread before touching the list.
 */
package app.measurement;

import java.util.ArrayList;

public final class QueuedTask implements Runnable {
    public final BatchConfig owner;
    public final Runnable task;

    public QueuedTask(BatchConfig batchConfig, Runnable runnable) {
        this.owner = batchConfig;
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.owner.prepare();
        this.owner.getScheduler().checkThread();
        // The pending list is created lazily on first use, and each run appends exactly one task
        // before uploadPending.
        if (this.owner.pendingTasks == null) {
            this.owner.pendingTasks = new ArrayList<>();
        }
        this.owner.pendingTasks.add(this.task);
        this.owner.uploadPending();
    }
}
