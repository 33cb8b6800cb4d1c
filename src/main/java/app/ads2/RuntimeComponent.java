package app.ads2;

import android.content.Context;

import java.util.Collections;

/**
 * The request graph that RuntimeBuilder builds for a native-ad load (NativeAdCallback2 reads it as
 * its LoadResultSource): it keeps the parent component and the modules RuntimeBuilder passes, in
 * that order. Its readers read only the error listeners (callbacks) and the load's pipeline.
 * Partial stand-in: none of the modules given carries result listeners, so callbacks hands out a
 * dispatcher with none; the pipeline is whatever pipelineProvider is set to (the per-request wiring
 * of the modules into the pipeline's factories is not rebuilt here, as for AdRequestLoaderImpl).
 */
public final class RuntimeComponent extends LoadResultSource {
    public final ParentComponent parent;
    /** The parent's shared bindings and its context (the RTB request wiring reads them from this graph). */
    public final CoreComponent core;
    public final Provider2<Context> contextProvider;
    public final ViewGroupHolder viewGroupHolder;
    public final ScreenMetrics screenMetrics;
    public final OptionsFactory optionsFactory;
    public final ResponseInfoModule responseInfoModule;
    public final EventListenerModule eventListenerModule;
    public final SingletonSets singletonSets;
    public final Dependency dependency;
    public final ConfigHolder configHolder;
    public final EmptyHolder5 emptyHolder;
    public final ConfigPair renderingInfo;
    public final TransactionConfig transactionConfig;
    public final AdListenerSet eventListener;
    /** The listeners a failed load's error goes to. */
    public final Provider2<AdEventDispatcher> callbacks;
    /** The request pipeline of this load. */
    public Provider2<AdRequestPipeline<TaskGroup>> pipelineProvider;

    public RuntimeComponent(ParentComponent parent, ViewGroupHolder viewGroupHolder, ScreenMetrics screenMetrics,
            OptionsFactory optionsFactory, ResponseInfoModule responseInfoModule, EventListenerModule eventListenerModule,
            SingletonSets singletonSets, Dependency dependency, ConfigHolder configHolder, EmptyHolder5 emptyHolder,
            ConfigPair renderingInfo, TransactionConfig transactionConfig, AdListenerSet eventListener) {
        this.parent = parent;
        this.core = parent.core;
        this.contextProvider = parent.contextProvider;
        this.viewGroupHolder = viewGroupHolder;
        this.screenMetrics = screenMetrics;
        this.optionsFactory = optionsFactory;
        this.responseInfoModule = responseInfoModule;
        this.eventListenerModule = eventListenerModule;
        this.singletonSets = singletonSets;
        this.dependency = dependency;
        this.configHolder = configHolder;
        this.emptyHolder = emptyHolder;
        this.renderingInfo = renderingInfo;
        this.transactionConfig = transactionConfig;
        this.eventListener = eventListener;
        this.callbacks = InstanceSupplier.of(
                new AdEventDispatcher(Collections.<TaskWithExecutor<ResultListener>>emptySet()));
    }

    @Override
    public final AdRequestPipeline<TaskGroup> getLoadResult() {
        return this.pipelineProvider.get();
    }
}
