package app.ads2;

public final class DeferredDispatch implements Runnable {
  public final DeferredTask task;

  public DeferredDispatch(DeferredTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    DeferredTask task = this.task;
    task.dispatcher.target.execute(task.payload);
  }
}
