/*
 * Wires the full-screen request graph. Both constructors end in the second one, which stores the
 * modules and builds the pipeline provider once from the parent, the app-info module, the listener
 * registry and the rendering info. getRenderer then hands out pipelines from that single provider.
 * getAdapter reads the version info from the app-info module on every call. getSignalProvider
 * supplies no signal provider.
 */
package app.ads2;

/**
 * The full-screen (AdError) request component that ComponentBuilder2 and ComponentBuilder3 build: the
 * parent component and the request's modules in the order the builders pass them. Its renderer is the
 * request pipeline built from them (AdRequestPipelineFactory); the ad rendering itself is a stand-in
 * (UnavailableAdMonitor: the format's renderer is not in the tree).
 */
public final class AdErrorRequestComponent extends AdErrorSupplier {
    public final ParentComponent parent;
    public final OptionsFactory optionsFactory;
    public final ResponseInfoModule responseInfoModule;
    public final EventListenerModule eventListenerModule;
    public final SingletonSets singletonSets;
    public final ListenerRegistry listenerRegistry;
    public final AppInfoModule appInfoModule;
    public final EmptyHolder5 emptyHolder;
    public final ConfigPair renderingInfo;
    public final TransactionConfig transactionConfig;
    public final AdListenerSet eventListener;
    /**
     * Made once per component in the constructor, so every getRenderer call goes through this same
     * factory.
     */
    public final Provider2<AdRequestPipeline<AdError>> pipelineProvider;

    /**
     * Lets callers pass the whole app component; only its parent component is kept, through the
     * second constructor.
     */
    public AdErrorRequestComponent(AppComponent appComponent, OptionsFactory optionsFactory,
            ResponseInfoModule responseInfoModule, EventListenerModule eventListenerModule, SingletonSets singletonSets,
            ListenerRegistry listenerRegistry, AppInfoModule appInfoModule, EmptyHolder5 emptyHolder,
            ConfigPair renderingInfo, TransactionConfig transactionConfig, AdListenerSet eventListener) {
        this(appComponent.parentComponent, optionsFactory, responseInfoModule, eventListenerModule, singletonSets,
                listenerRegistry, appInfoModule, emptyHolder, renderingInfo, transactionConfig, eventListener);
    }

    public AdErrorRequestComponent(ParentComponent parent, OptionsFactory optionsFactory,
            ResponseInfoModule responseInfoModule, EventListenerModule eventListenerModule, SingletonSets singletonSets,
            ListenerRegistry listenerRegistry, AppInfoModule appInfoModule, EmptyHolder5 emptyHolder,
            ConfigPair renderingInfo, TransactionConfig transactionConfig, AdListenerSet eventListener) {
        this.parent = parent;
        this.optionsFactory = optionsFactory;
        this.responseInfoModule = responseInfoModule;
        this.eventListenerModule = eventListenerModule;
        this.singletonSets = singletonSets;
        this.listenerRegistry = listenerRegistry;
        this.appInfoModule = appInfoModule;
        this.emptyHolder = emptyHolder;
        this.renderingInfo = renderingInfo;
        this.transactionConfig = transactionConfig;
        this.eventListener = eventListener;
        // The lambda reads parent.core.executorProvider only when the renderer asks for an
        // executor, not while the component is being built.
        this.pipelineProvider = new AdRequestPipelineFactory<AdError>(parent, appInfoModule, listenerRegistry,
                renderingInfo, UnavailableAdMonitor.INSTANCE,
                new ExecutorAdRenderer<AdError>(() -> parent.core.executorProvider.get()));
    }

    /**
     * Calls appInfoModule.get() on each call and returns its versionInfo, so the value reflects
     * whatever that module currently supplies.
     */
    @Override
    public final MediaConfig getAdapter() {
        return this.appInfoModule.get().versionInfo;
    }

    @Override
    public final AdRequestPipeline<AdError> getRenderer() {
        return this.pipelineProvider.get();
    }

    /**
     * Always null, so callers must not assume this component has a signal provider.
     */
    @Override
    public final AdListenerAdapter2 getSignalProvider() {
        return null;
    }
}
