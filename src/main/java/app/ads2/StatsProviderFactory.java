/*
 * Supplier that builds a StatsProvider from four sources on each get. The client info comes from
 * its provider, while the other three are read from specific provider classes.
 */
package app.ads2;

public final class StatsProviderFactory implements Supplier {
    public final Provider3<ClientInfo> statsProvider;
    public final Provider3<ScreenMetrics> configProvider;
    public final Provider3<AppInfo> clockProvider;
    public final Provider3<ListenerRegistry> taskProvider;

    public StatsProviderFactory(Provider3<ClientInfo> clientInfoProvider, Provider3<ScreenMetrics> screenMetricsProvider, Provider3<AppInfo> appInfoProvider, Provider3<ListenerRegistry> registryProvider) {
        this.statsProvider = clientInfoProvider;
        this.configProvider = screenMetricsProvider;
        this.clockProvider = appInfoProvider;
        this.taskProvider = registryProvider;
    }

    @Override
    public final Object get() {
        // Three providers are cast to concrete types, so passing any other implementation fails
        // with ClassCastException; the app info is a fresh snapshot taken on each call.
        return new StatsProvider(this.statsProvider.get(), ((ConstantProvider2) this.configProvider).value, ((SnapshotProvider) this.clockProvider).snapshot(), ((ValueHolder4) this.taskProvider).value);
    }
}
