/*
 * Runnable that reports the stored RenderResult to onStarted on the owner's controller factory
 * when run.
 */
package app.ads2;

public final class TaskRunnable implements Runnable {
    public final ControllerHolder owner;
    public final RenderResult task;

    public TaskRunnable(ControllerHolder owner, RenderResult task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        this.owner.controller.factory.onStarted(this.task);
    }
}
