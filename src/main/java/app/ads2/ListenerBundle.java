package app.ads2;

import java.util.Set;

/** The ad session's listeners, handed the response info by the overlay until it is destroyed. */
public final class ListenerBundle extends ListenerRegistry3<AdSessionListener> {
  public ListenerBundle(Set<TaskWithExecutor<AdSessionListener>> set) {
    super(set);
  }

  /** Drops every registered listener once the overlay is gone. */
  public final synchronized void flush() {
    listenerExecutors.clear();
  }
}
