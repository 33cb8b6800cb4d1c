package app.ads2;

/**
 * Watches one ad for its timeouts on behalf of the ad's state broadcaster; the graph keeps one
 * per ad and registers it in the ad's WatchState.
 */
public final class TimeoutWatcher {
    public final AdStateBroadcaster timeouts;

    public TimeoutWatcher(AdStateBroadcaster timeouts) {
        this.timeouts = timeouts;
    }
}
