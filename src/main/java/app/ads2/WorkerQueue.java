package app.ads2;

/** A queue of work and the worker that runs it; the worker is released when the queue is done with. */
public final class WorkerQueue {
    public final Releasable worker;

    public WorkerQueue(Releasable worker) {
        this.worker = worker;
    }
}
