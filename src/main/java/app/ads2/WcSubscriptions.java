package app.ads2;

import java.util.Set;

/**
 * The result-event subscribers of one ad, each told on its own executor.
 */
public final class WcSubscriptions extends ListenerRegistry3<ResultEvent> {
    public WcSubscriptions(Set<TaskWithExecutor<ResultEvent>> subscribers) {
        super(subscribers);
    }
}
