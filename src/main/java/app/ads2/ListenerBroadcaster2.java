package app.ads2;

import java.util.Set;

/**
 * The load callbacks of an ad request, each told on its own executor.
 */
public final class ListenerBroadcaster2 extends ListenerRegistry3<LoadCallback> {
   public ListenerBroadcaster2(Set<TaskWithExecutor<LoadCallback>> listeners) {
      super(listeners);
   }
}
