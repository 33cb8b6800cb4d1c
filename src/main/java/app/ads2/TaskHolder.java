package app.ads2;

/** The owner of a ReleaseTask: it holds the queue whose worker the task releases. */
public final class TaskHolder {
    public final WorkerQueue queue;

    public TaskHolder(WorkerQueue queue) {
        this.queue = queue;
    }
}
