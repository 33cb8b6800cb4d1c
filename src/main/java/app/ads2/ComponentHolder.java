package app.ads2;

import java.util.Set;

/**
 * The banner request graph that ComponentBuilder builds (a RenderComponent). Its bindings are the
 * parent's: ComponentGraph wires its listener sets from these fields as PageComponent wires the same
 * ones from ParentComponent. adLoaderFactory stands in with an empty adapter map: the tree does not
 * carry the adapter names that key the banner loaders.
 */
public final class ComponentHolder implements RenderComponent {
    public final ParentComponent parent;
    public final CoreComponent coreModule;
    public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> primaryLifecycleSet;
    public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> secondaryLifecycleSet;
    public final Provider2<TaskWithExecutor<AdListener>> firstProvider;
    public final Provider2<TaskWithExecutor<AdListener>> secondProvider;
    public final Provider2<TaskWithExecutor<AdListener>> thirdProvider;
    public final Provider2<TaskWithExecutor<AdListener>> fourthProvider;
    public final Provider2<Set<TaskWithExecutor<AdListener>>> fifthProvider;
    public final Provider2<Set<TaskWithExecutor<AdListener>>> sixthProvider;
    public final Provider2<Set<TaskWithExecutor<AdListener>>> seventhProvider;
    public final Provider2<Set<TaskWithExecutor<LifecycleListener>>> eventSetA;
    public final Provider2<TaskWithExecutor<LifecycleListener>> eventSetB;
    public final Provider2<DeviceProfile> clockProvider;
    public final Provider2<RequestHandler> jobSchedulerProvider;
    public final Provider2<AdLoaderFactory5<AdViewHolder>> adLoaderFactory;
    /** The request this graph was built for; the banner graph wires no load listeners of its own. */
    public final RequestParameters request;
    public final Provider2<AdRequestPipeline<AdViewHolder>> pipelineProvider;

    public ComponentHolder(ParentComponent parent, ViewGroupHolder viewGroupHolder, ScreenMetrics screenMetrics,
            OptionsFactory optionsFactory, ResponseInfoModule responseInfoModule, EventListenerModule eventListenerModule,
            SingletonSets singletonSets, ListenerRegistry listenerRegistry, AppInfoModule appInfoModule,
            EmptyHolder5 emptyHolder, AdHolder adHolder, Wrapper wrapper, ConfigPair configPair,
            TransactionConfig transactionConfig, AdListenerSet listenerSet) {
        this.parent = parent;
        this.coreModule = parent.core;
        this.primaryLifecycleSet = parent.lifecycleSetA;
        this.secondaryLifecycleSet = parent.lifecycleSetB;
        this.firstProvider = parent.pageSourceA;
        this.secondProvider = parent.pageSourceB;
        this.thirdProvider = parent.pageSourceC;
        this.fourthProvider = parent.pageSourceD;
        this.fifthProvider = parent.pageFactoryC;
        this.sixthProvider = parent.pageFactoryD;
        this.seventhProvider = parent.pageFactoryE;
        this.eventSetA = parent.nativeSet;
        this.eventSetB = parent.nativeSource;
        this.clockProvider = parent.deviceProfile;
        this.jobSchedulerProvider = parent.mediatorSource;
        this.adLoaderFactory = Providers.of(new AdapterMapProvider<AdViewHolder>((Provider3) new HashMapProvider()));
        this.request = new RequestParameters(configPair, new ListenerRegistry3<AdLoadedEvent>(java.util.Collections.emptySet()));
        this.pipelineProvider = new AdRequestPipelineFactory<AdViewHolder>(parent, appInfoModule, listenerRegistry,
                configPair, UnavailableAdMonitor.INSTANCE, new ExecutorAdRenderer<AdViewHolder>(() -> parent.core.executorProvider.get()));
    }

    /** What the request was asked with: the request info its errors carry (BannerAdListener). */
    public final RequestParameters getRequest() {
        return this.request;
    }

    /** The banner request's pipeline (BannerLoader renders through it). */
    public final AdRequestPipeline<AdViewHolder> getPipeline() {
        return this.pipelineProvider.get();
    }
}
