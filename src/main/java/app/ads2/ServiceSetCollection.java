/*
 * A listener registry for SignalListener, built from a set of tasks paired with executors and
 * adding no behavior of its own.
 */
package app.ads2;

import java.util.Set;

public final class ServiceSetCollection extends ListenerRegistry3<SignalListener> {
  public ServiceSetCollection(Set<TaskWithExecutor<SignalListener>> factories) {
    super(factories);
  }
}
