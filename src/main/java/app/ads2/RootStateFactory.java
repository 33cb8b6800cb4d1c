/*
 * Builds a new ActiveViewTracker2 on each get. It calls all sixteen providers and passes their
 * values by position to the tracker's constructor. Nothing is cached here, so whether parts are
 * shared between trackers depends on each provider. Each provider has a different type, so passing
 * two arguments in the wrong order would fail to compile.
 */
package app.ads2;

import java.util.concurrent.Executor;

import ads.signals.AdClickHandler;

/** The ad's active view tracker, built from the graph's signal, click, view and request parts. */
public final class RootStateFactory implements Provider2<ActiveViewTracker2> {
    /**
     * The providers are kept as given and are only called in get, so building this factory builds
     * none of the parts.
     */
    public final Provider3<AppStateListenerBroadcaster> renderer;
    public final Provider3<ServiceSetCollection> visibility;
    public final Provider3<SignalsBundleHolder> impression;
    public final Provider3<ListenerSetProxy> clickHandler;
    public final Provider3<NetworkSender> stats;
    public final Provider3<Executor> executor;
    public final Provider3<ViewProvider2> urlBuilder;
    public final Provider3<ActiveViewTracker> holder;
    public final Provider3<AdClickHandler> adConfig;
    public final Provider3<JsBridge> renderContext;
    public final Provider3<GestureDetectorHolder> scheduler;
    public final Provider3<LifecycleBinder> linkFactory;
    public final Provider3<ReportQueue> config;
    public final Provider3<ImpressionRecorder> logger;
    public final Provider3<RequestConfig> store;
    public final Provider3<ResponseProvider> network;

    /**
     * The parameter order matches the field order and the order in which get passes the values on.
     */
    public RootStateFactory(Provider3<AppStateListenerBroadcaster> renderer, Provider3<ServiceSetCollection> visibility,
            Provider3<SignalsBundleHolder> impression, Provider3<ListenerSetProxy> clickHandler, Provider3<NetworkSender> stats,
            Provider3<Executor> executor, Provider3<ViewProvider2> urlBuilder, Provider3<ActiveViewTracker> holder,
            Provider3<AdClickHandler> adConfig, Provider3<JsBridge> renderContext, Provider3<GestureDetectorHolder> scheduler,
            Provider3<LifecycleBinder> linkFactory, Provider3<ReportQueue> config, Provider3<ImpressionRecorder> logger,
            Provider3<RequestConfig> store, Provider3<ResponseProvider> network) {
        this.renderer = renderer;
        this.visibility = visibility;
        this.impression = impression;
        this.clickHandler = clickHandler;
        this.stats = stats;
        this.executor = executor;
        this.urlBuilder = urlBuilder;
        this.holder = holder;
        this.adConfig = adConfig;
        this.renderContext = renderContext;
        this.scheduler = scheduler;
        this.linkFactory = linkFactory;
        this.config = config;
        this.logger = logger;
        this.store = store;
        this.network = network;
    }

    @Override
    public final ActiveViewTracker2 get() {
        // Java evaluates the arguments left to right, so the providers run in this order; any
        // provider that creates its part on demand does so in this sequence.
        return new ActiveViewTracker2(this.renderer.get(), this.visibility.get(), this.impression.get(), this.clickHandler.get(),
                this.stats.get(), this.executor.get(), this.urlBuilder.get(), this.holder.get(), this.adConfig.get(),
                this.renderContext.get(), this.scheduler.get(), this.linkFactory.get(), this.config.get(), this.logger.get(),
                this.store.get(), this.network.get());
    }
}
