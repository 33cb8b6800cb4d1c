package app.ads2;

/** The client, screen and app values and the listener registry that one request's stats are built from. */
public final class StatsProvider {
    public final ClientInfo clientInfo;
    public final ScreenMetrics screenMetrics;
    public final AppInfo appInfo;
    public final ListenerRegistry listenerRegistry;

    public StatsProvider(ClientInfo clientInfo, ScreenMetrics screenMetrics, AppInfo appInfo, ListenerRegistry listenerRegistry) {
        this.clientInfo = clientInfo;
        this.screenMetrics = screenMetrics;
        this.appInfo = appInfo;
        this.listenerRegistry = listenerRegistry;
    }
}
