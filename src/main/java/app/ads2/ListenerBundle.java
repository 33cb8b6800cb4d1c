package app.ads2;

import java.util.Set;

/** The ad's reward listeners (AppComponent2.getConfig2()), handed the reward by the overlay until it is destroyed. */
public final class ListenerBundle extends ListenerRegistry3<RewardListener> {
  public ListenerBundle(Set<TaskWithExecutor<RewardListener>> set) {
    super(set);
  }

  /** Drops every registered listener once the overlay is gone. */
  public final synchronized void flush() {
    listenerExecutors.clear();
  }
}
