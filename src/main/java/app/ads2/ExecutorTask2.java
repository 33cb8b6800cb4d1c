/*
 * When run, submits a new LoadTask for the owning controller to whichever executor the
 * controller's executorHolder returns at that moment.
 */
package app.ads2;

public final class ExecutorTask2 implements Runnable {
    public final AdController owner;

    @Override
    public final void run() {
        AdController owner = this.owner;
        owner.executorHolder.getExecutor().execute(new LoadTask(owner));
    }

    public ExecutorTask2(AdController owner) {
        this.owner = owner;
    }
}
