package app.ads2;

/**
 * The renderer's request component that RendererComponentBuilder builds: the parent component and
 * the request's modules in the order the builder passes them. No caller reads a binding of it yet,
 * so it wires none (AdRequestLoaderImpl is its counterpart for the interstitial loader).
 */
public final class RendererComponent {
    public final ParentComponent parent;
    public final OptionsFactory optionsFactory;
    public final ResponseInfoModule responseInfoModule;
    public final EventListenerModule eventListenerModule;
    public final SingletonSets singletonSets;
    public final ListenerRegistry listenerRegistry;
    public final AdListener adListener;
    public final EmptyHolder5 emptyHolder;
    public final ConfigPair renderingInfo;
    public final TransactionConfig transactionConfig;
    public final AdListenerSet eventListener;

    public RendererComponent(ParentComponent parent, OptionsFactory optionsFactory, ResponseInfoModule responseInfoModule,
            EventListenerModule eventListenerModule, SingletonSets singletonSets, ListenerRegistry listenerRegistry,
            AdListener adListener, EmptyHolder5 emptyHolder, ConfigPair renderingInfo,
            TransactionConfig transactionConfig, AdListenerSet eventListener) {
        this.parent = parent;
        this.optionsFactory = optionsFactory;
        this.responseInfoModule = responseInfoModule;
        this.eventListenerModule = eventListenerModule;
        this.singletonSets = singletonSets;
        this.listenerRegistry = listenerRegistry;
        this.adListener = adListener;
        this.emptyHolder = emptyHolder;
        this.renderingInfo = renderingInfo;
        this.transactionConfig = transactionConfig;
        this.eventListener = eventListener;
    }
}
