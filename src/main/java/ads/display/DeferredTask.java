package ads.display;

import app.ads2.ExecutingFuture;
import app.ads2.ThreadPools;

/** A task that runs on the shared thread pool once scheduled. */
public abstract class DeferredTask {

  public final Runnable task = new TaskRunnable(this);

  public volatile Thread thread;

  /**
   * Every call submits the same task runnable; nothing here prevents repeated submission.
   */
  public final ExecutingFuture<?> schedule() {
    return ThreadPools.DEFAULT.submitRunnableListenable(task);
  }

  public abstract void run();
}
