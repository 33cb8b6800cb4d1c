package app.ads2;

import java.util.Set;

/**
 * The timeout watchers of one ad, each told on its own executor.
 */
public final class WatchState extends ListenerRegistry3<TimeoutWatcher> {
    public WatchState(Set<TaskWithExecutor<TimeoutWatcher>> watchers) {
        super(watchers);
    }
}
