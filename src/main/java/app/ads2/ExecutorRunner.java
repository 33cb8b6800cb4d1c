package app.ads2;

public final class ExecutorRunner implements Runnable {
  public ExecutorRunner(ExecutorTask task) {
    this.task = task;
  }

  public final ExecutorTask task;

  @Override
  public void run() {
    task.executor.execute(() -> task.runTask());
  }
}
