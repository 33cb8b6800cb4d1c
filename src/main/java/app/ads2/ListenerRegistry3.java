/*
 * A synchronized map from each listener to the executor it is notified on, seeded from a set of
 * TaskWithExecutor pairs.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public class ListenerRegistry3<ListenerT> {
  @GuardedBy("this")
  public final Map<ListenerT, Executor> listenerExecutors = new HashMap<>();

  public ListenerRegistry3(Set<TaskWithExecutor<ListenerT>> taskAndExecutors) {
    synchronized (this) {
      for (TaskWithExecutor<ListenerT> taskAndExecutor : taskAndExecutors) {
        synchronized (this) {
          addListener(taskAndExecutor.value, taskAndExecutor.executor);
        }
      }
    }
  }

  /**
   * Adding a listener already present keeps one entry and replaces its executor with the newest
   * one.
   */
  public final synchronized void addListener(ListenerT listener, Executor executor) {
    listenerExecutors.put(listener, executor);
  }

  /**
   * Posts one ListenerNotifyRunnable per listener to that listener's own executor while the lock is held.
   */
  public final synchronized void notifyListeners(ListenerOperation<ListenerT> listenerOperation) {
    for (Map.Entry<ListenerT, Executor> next : listenerExecutors.entrySet()) {
      next.getValue().execute(new ListenerNotifyRunnable<>(listenerOperation, next.getKey()));
    }
  }
}
