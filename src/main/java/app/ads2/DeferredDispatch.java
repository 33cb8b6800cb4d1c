/*
 * Runnable that, when run, passes the task's input to its owner's target through dispatch, so the
 * dispatch happens on whichever thread runs it.
 */
package app.ads2;

public final class DeferredDispatch implements Runnable {
  public final StringDispatchTask task;

  public DeferredDispatch(StringDispatchTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    StringDispatchTask task = this.task;
    task.owner.target.dispatch(task.input);
  }
}
