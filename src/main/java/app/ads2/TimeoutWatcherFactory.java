package app.ads2;

public final class TimeoutWatcherFactory implements Provider2<TimeoutWatcher> {
    public final Provider2<AdStateBroadcaster> timeouts;

    public TimeoutWatcherFactory(Provider2<AdStateBroadcaster> timeouts) {
        this.timeouts = timeouts;
    }

    @Override
    public final TimeoutWatcher get() {
        return new TimeoutWatcher(this.timeouts.get());
    }
}
