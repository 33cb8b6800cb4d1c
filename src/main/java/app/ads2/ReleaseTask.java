/*
 * Each run releases the worker reached through the owner's queue, resolving that chain when it
 * runs rather than at construction.
 */
package app.ads2;

public final class ReleaseTask implements Runnable {
    public final TaskHolder owner;

    public ReleaseTask(TaskHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.queue.worker.release();
    }
}
