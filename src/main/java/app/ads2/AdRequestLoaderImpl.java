package app.ads2;

/**
 * The request-scoped loader that ProcessorBuilder builds for an interstitial load: it keeps the
 * parent component and the request's modules (listener registry, app info, ad holder, rendering
 * info, transaction config, event listener) in the order ProcessorBuilder passes them, and load()
 * hands out the request pipeline the parent component provides (ParentComponent.load()).
 * The per-request wiring of these modules into the pipeline's factories is not rebuilt here.
 */
public final class AdRequestLoaderImpl extends AdRequestLoader {
    public final ParentComponent parent;
    public final OptionsFactory optionsFactory;
    public final ResponseInfoModule responseInfoModule;
    public final EventListenerModule eventListenerModule;
    public final SingletonSets singletonSets;
    public final ListenerRegistry listenerRegistry;
    public final AppInfoModule appInfoModule;
    public final EmptyHolder5 emptyHolder;
    public final AdHolder adHolder;
    public final ConfigPair renderingInfo;
    public final TransactionConfig transactionConfig;
    public final AdListenerSet eventListener;

    public AdRequestLoaderImpl(ParentComponent parent, OptionsFactory optionsFactory, ResponseInfoModule responseInfoModule,
            EventListenerModule eventListenerModule, SingletonSets singletonSets, ListenerRegistry listenerRegistry,
            AppInfoModule appInfoModule, EmptyHolder5 emptyHolder, AdHolder adHolder, ConfigPair renderingInfo,
            TransactionConfig transactionConfig, AdListenerSet eventListener) {
        this.parent = parent;
        this.optionsFactory = optionsFactory;
        this.responseInfoModule = responseInfoModule;
        this.eventListenerModule = eventListenerModule;
        this.singletonSets = singletonSets;
        this.listenerRegistry = listenerRegistry;
        this.appInfoModule = appInfoModule;
        this.emptyHolder = emptyHolder;
        this.adHolder = adHolder;
        this.renderingInfo = renderingInfo;
        this.transactionConfig = transactionConfig;
        this.eventListener = eventListener;
    }

    @Override
    public final AdRequestPipeline<AdPayload> load() {
        return this.parent.load();
    }
}
