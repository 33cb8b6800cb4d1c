/*
 * A callable that waits on each future in the list in order, passes the stored value to every
 * non-null Listener they produce, and returns that value.
 */
package app.ads2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class ListenerNotifier implements Callable {
  public final List items;
  public final Object value;

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    List list = this.items;
    Object obj = this.value;
    for (ExecutingFuture future : (List<ExecutingFuture>) list) {
      // get blocks until this future completes; a failed future throws ExecutionException, and the
      // remaining listeners are not notified.
      Listener listener = (Listener) future.get();
      if (listener != null) {
        listener.onValue(obj);
      }
    }
    return obj;
  }

  public ListenerNotifier(List list, Object obj) {
    this.items = list;
    this.value = obj;
  }
}
