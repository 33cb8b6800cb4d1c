package app.ads2;

/** What a ConfigRefreshTask refreshes: the holder of the current refresher, read when the task runs. */
public final class RefreshOwner {
    public volatile RefresherHolder holder;
}
