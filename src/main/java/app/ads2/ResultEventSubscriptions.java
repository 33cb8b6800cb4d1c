/*
 * A listener registry for ResultEvent listeners, each paired with its executor.
 */
package app.ads2;

import java.util.Set;

public final class ResultEventSubscriptions extends ListenerRegistry3<ResultEvent> {
  public ResultEventSubscriptions(Set<TaskWithExecutor<ResultEvent>> listeners) {
    super(listeners);
  }
}
