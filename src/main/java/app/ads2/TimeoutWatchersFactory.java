package app.ads2;

import java.util.Collections;
import java.util.Set;

/**
 * A one-element set: the ad's timeout watcher, told on the direct executor.
 */
public final class TimeoutWatchersFactory implements Provider2<Set<TaskWithExecutor<TimeoutWatcher>>> {
    public final Provider2<TimeoutWatcher> watcher;

    public TimeoutWatchersFactory(Provider2<TimeoutWatcher> watcher) {
        this.watcher = watcher;
    }

    @Override
    public final Set<TaskWithExecutor<TimeoutWatcher>> get() {
        return Collections.singleton(new TaskWithExecutor<>(this.watcher.get(), ThreadPools.DIRECT));
    }
}
