/*
 * Supplier that assembles a ComponentBuilder from client info, an app info snapshot, a listener
 * registry, screen metrics and an event logger. It then builds the component and returns that
 * component's ad loader factory. Each get call builds a new component.
 */
package app.ads2;

import app.ads2.Preconditions;

public final class RequestFactory2 implements Supplier {
    public final Provider3<ScreenMetrics> screenMetricsProvider;
    public final Provider3<ScheduledTask> eventLoggerProvider;
    public final Provider3<ListenerRegistry> listenerRegistryProvider;
    public final Provider3<ClientInfo> clientInfoProvider;
    public final Provider3<AppInfo> appInfoProvider;

    public RequestFactory2(Provider3<ClientInfo> clientInfoProvider, Provider3<AppInfo> appInfoProvider, Provider3<ListenerRegistry> listenerRegistryProvider, Provider3<ScreenMetrics> screenMetricsProvider, Provider3<ScheduledTask> eventLoggerProvider) {
        this.clientInfoProvider = clientInfoProvider;
        this.appInfoProvider = appInfoProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.screenMetricsProvider = screenMetricsProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public final Object get() {
        ClientInfo clientInfo = this.clientInfoProvider.get();
        // These providers are read through casts to their concrete classes, so any other provider
        // class makes get throw ClassCastException.
        AppInfo appInfo = ((SnapshotProvider) this.appInfoProvider).snapshot();
        ListenerRegistry listenerRegistry = ((ValueHolder4) this.listenerRegistryProvider).value;
        ScreenMetrics screenMetrics = ((ConstantProvider2) this.screenMetricsProvider).value;
        ScheduledTask eventLogger2 = ((ScheduledExecutorProvider2) this.eventLoggerProvider).get();
        ParentComponent applicationContext = (ParentComponent) clientInfo;
        // throw null raises a NullPointerException when the client info is absent.
        if (applicationContext == null) {
            throw null;
        }
        ComponentBuilder componentBuilder = new ComponentBuilder(applicationContext);
        componentBuilder.sourceHolder = new AppInfoModule(appInfo);
        componentBuilder.listenerRegistry = listenerRegistry;
        componentBuilder.screenMetrics = screenMetrics;
        // The ad holder and the view group holder both start with null contents.
        componentBuilder.adHolder = new AdHolder(null);
        componentBuilder.wrapper = new Wrapper(eventLogger2);
        componentBuilder.viewGroupHolder = new ViewGroupHolder(null);
        AdLoaderFactory5 adLoaderFactory5 = ((ComponentHolder) componentBuilder.build()).adLoaderFactory.get();
        // Fails if the built component yields no ad loader factory.
        Preconditions.checkNotNull(adLoaderFactory5);
        return adLoaderFactory5;
    }
}
