/*
 * Runnable that, when run, hands task.runTask to the task's own executor instead of calling it
 * inline.
 */
package app.ads2;

public final class ExecutorRunner implements Runnable {
  public ExecutorRunner(ExecutorBoundTask task) {
    this.task = task;
  }

  public final ExecutorBoundTask task;

  @Override
  public void run() {
    task.executor.execute(() -> task.runTask());
  }
}
