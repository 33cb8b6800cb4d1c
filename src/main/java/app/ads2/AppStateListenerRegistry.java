/*
 * Keeps ListHolder listeners, each paired with an executor, broadcasts STATE_CHANGED to all of
 * them, and can drop them all.
 */
package app.ads2;

import java.util.Set;

public final class AppStateListenerRegistry extends ListenerRegistry3<ListHolder> {
  public AppStateListenerRegistry(Set<TaskWithExecutor<ListHolder>> set) {
    super(set);
  }

  public final synchronized void onStateChanged() {
    super.notifyListeners(AppStateNotifier.STATE_CHANGED);
  }

  /** Drops every registered listener. */
  public final synchronized void clear() {
    listenerExecutors.clear();
  }
}
