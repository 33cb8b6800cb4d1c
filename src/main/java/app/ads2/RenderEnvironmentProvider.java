/*
 * Supplies a new BannerLoader on each get call. It gathers seven values from the injected
 * providers and passes them in constructor order.
 */
package app.ads2;

import android.view.ViewGroup;

/**
 * A {@link Supplier} that creates a new {@link BannerLoader} from the values of the injected providers.
 */
public final class RenderEnvironmentProvider implements Supplier<BannerLoader> {
    public final Provider3<ClientInfo> clientInfoProvider;
    public final Provider3<AppInfo> appInfoProvider;
    public final Provider3<AdHolder> adHolderProvider;
    public final Provider3<ListenerRegistry> listenerRegistryProvider;
    public final Provider3<ScreenMetrics> screenMetricsProvider;
    public final Provider3<ScheduledTask> eventLoggerProvider;
    public final Provider3<ViewGroup> viewGroupProvider;

    @Override
    public final BannerLoader get() {
        // Only the client info is read through the provider's own get().
        ClientInfo clientInfo = clientInfoProvider.get();
        // The other providers are cast to their concrete classes and read through snapshot() or
        // direct field access. Each one must be an instance of that exact class, or this throws
        // ClassCastException.
        AppInfo appInfo = ((SnapshotProvider) appInfoProvider).snapshot();
        AdHolder adHolder = ((ValueProvider3) adHolderProvider).adHolder;
        ListenerRegistry listenerRegistry = ((ValueHolder4) listenerRegistryProvider).value;
        ScreenMetrics screenMetrics = ((ConstantProvider2) screenMetricsProvider).value;
        // The event logger is reached through two levels, the holder and then its delegate.
        ScheduledTask eventLogger2 = ((LoggerHolder) eventLoggerProvider).holder.delegate;
        ViewGroup viewGroup = ((ViewGroupHolder2) viewGroupProvider).holder.viewGroup;
        // Nothing is cached here, so every call builds a separate loader over the values that
        // exist at that moment.
        return new BannerLoader(clientInfo, appInfo, adHolder, listenerRegistry, screenMetrics, eventLogger2, viewGroup);
    }

    public RenderEnvironmentProvider(Provider3<ClientInfo> clientInfoProvider, Provider3<AppInfo> appInfoProvider, Provider3<AdHolder> adHolderProvider, Provider3<ListenerRegistry> listenerRegistryProvider, Provider3<ScreenMetrics> screenMetricsProvider, Provider3<ScheduledTask> eventLoggerProvider, Provider3<ViewGroup> viewGroupProvider) {
        this.clientInfoProvider = clientInfoProvider;
        this.appInfoProvider = appInfoProvider;
        this.adHolderProvider = adHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.screenMetricsProvider = screenMetricsProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.viewGroupProvider = viewGroupProvider;
    }
}
