package app.ads2;

import java.util.Set;

public final class WatchStateFactory implements Provider2<WatchState> {
    public final Provider2<Set<TaskWithExecutor<TimeoutWatcher>>> watchers;

    public WatchStateFactory(Provider2<Set<TaskWithExecutor<TimeoutWatcher>>> watchers) {
        this.watchers = watchers;
    }

    @Override
    public final WatchState get() {
        return new WatchState(this.watchers.get());
    }
}
