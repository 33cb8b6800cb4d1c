package app.ads2;

import android.view.View;

import callbacks.AdCallback;
import media.MediaController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * Wires one ad's provider graph. Each factory gets providers already assigned on this object, so
 * fields must be assigned before they are passed on.
 */
public final class AppComponent3 extends AbstractBase {
    public final ParentComponent appComponent;
    /**
     * Set at declaration, so it already exists when the constructor passes it to
     * LifecycleHandlerFactory and later factories.
     */
    public final ListenerModule listenerModule = new ListenerModule();
    public final AdRequestConfig2 adRequestConfig;
    public final AdViewParams adViewParams;
    public final ControllerModule controllerModule;
    public final TrackerModule trackerModule;
    public final Provider3<AdResponse> adResponse;
    public final Provider3 responseState;
    public final Provider3<TaskWithExecutor<LifecycleHandler>> lifecycleHandler;
    public final Provider3<AdUnitProvider> adUnitProvider;
    public final Provider3<JSONObject> responseJson;
    public final Provider3<AdConfigHolder> adConfigHolder;
    public final Provider3<ViewJsonProvider> viewJsonProvider;
    public final Provider3<ViewCallbackProvider> viewCallbackProvider;
    public final Provider3<ActiveViewTracker> activeViewTracker;
    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> activeViewLifecycleHandlers;
    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> lifecycleHandlers;
    public final Provider3<OnceDispatcher> onceDispatcher;
    public final Provider3<AdEventRouter> adEventRouter;
    public final Provider3<TaskWithExecutor<SignalListener>> routerSignalListener;
    public final Provider3<ConfigPair> configPair;
    public final Provider3<ActionConfig> actionConfig;
    public final Provider3<ActionHolder> actionHolder;
    public final Provider3<View> adView;
    public final Provider3<RewardedAdLoader> rewardedAdLoader;
    public final Provider3<TaskWithExecutor<SignalListener>> loaderSignalListener;
    public final Provider3<Set<TaskWithExecutor<SignalListener>>> signalListeners;
    public final Provider3<ServiceSetCollection> serviceSetCollection;
    public final Provider3<PrimaryProvider> primaryProvider;
    public final Provider3<SecondaryProvider> secondaryProvider;
    public final Provider3<TaskWithExecutor<Continuable>> providerContinuable;
    public final Provider3<TaskWithExecutor<Continuable>> routerContinuable;
    public final Provider3<TaskWithExecutor<Continuable>> loaderContinuable;
    public final Provider3<Set<TaskWithExecutor<Continuable>>> continuables;
    public final Provider3<ContinuationDispatcher> continuationDispatcher;
    public final Provider3<TaskWithExecutor<ImpressionListener>> providerImpressionListener;
    public final Provider3<TaskWithExecutor<ImpressionListener>> routerImpressionListener;
    public final Provider3<TaskWithExecutor<DisplayListener>> routerDisplayListener;
    public final Provider3<Set<TaskWithExecutor<DisplayListener>>> displayListeners;
    public final Provider3<DisplayDispatcher> displayDispatcher;
    public final Provider3<TaskWithExecutor<ImpressionListener>> dispatcherImpressionListener;
    public final Provider3<TaskWithExecutor<ImpressionListener>> loaderImpressionListener;
    public final Provider3<Set<TaskWithExecutor<ImpressionListener>>> trackerImpressionListeners;
    public final Provider3<Set<TaskWithExecutor<ImpressionListener>>> impressionListeners;
    public final Provider3<ImpressionDispatcher> impressionDispatcher;
    public final Provider3<AdMetrics> adMetrics;
    public final Provider3<TaskWithExecutor<AdMetrics>> adMetricsListener;
    public final Provider3<Set<TaskWithExecutor<AdMetrics>>> adMetricsListeners;
    public final Provider3<TaskWithExecutor<OpenListener>> routerOpenListener;
    public final Provider3<TaskWithExecutor<OpenListener>> dispatcherOpenListener;
    public final Provider3<Set<TaskWithExecutor<OpenListener>>> openListeners;
    public final Provider3<OpenDispatcher> openDispatcher;
    public final Provider3<ViewCoordinator> viewCoordinator;
    public final Provider3<Set<TaskWithExecutor<LoadListener>>> viewLoadListeners;
    public final Provider3<TaskWithExecutor<LoadListener>> moduleLoadListener;
    public final Provider3<TaskWithExecutor<LoadListener>> loaderLoadListener;
    public final Provider3<Set<TaskWithExecutor<LoadListener>>> loadListeners;
    public final Provider3<LoadDispatcher> loadDispatcher;
    public final Provider3<ServiceSetWrapper> serviceSetWrapper;
    public final Provider3<TaskWithExecutor<AdCallback>> moduleAdCallback;
    public final Provider3<TaskWithExecutor<AdCallback>> routerAdCallback;
    public final Provider3<Set<TaskWithExecutor<AdCallback>>> adCallbacks;
    public final Provider3<CallbackDispatcher> callbackDispatcher;
    public final Provider3<Set<TaskWithExecutor<RewardListener>>> rewardListeners;
    public final Provider3<TaskWithExecutor<ResultListener>> providerResultListener;
    public final Provider3<Set<TaskWithExecutor<ResultListener>>> resultListeners;
    public final Provider3<TaskWithExecutor<ClickListener>> routerClickListener;
    public final Provider3<TaskWithExecutor<ClickListener>> loaderClickListener;
    public final Provider3<Set<TaskWithExecutor<ClickListener>>> clickListeners;
    public final Provider3<ClickDispatcher> clickDispatcher;
    public final Provider3<TaskWithExecutor<ClickHandler>> providerClickHandler;
    public final Provider3<Set<TaskWithExecutor<ClickHandler>>> clickHandlers;
    public final Provider3<Set<TaskWithExecutor<ActiveViewListener>>> viewActiveViewListeners;
    public final Provider3<Set<TaskWithExecutor<ActiveViewListener>>> trackerActiveViewListeners;
    public final Provider3<Set<TaskWithExecutor<ActiveViewListener>>> activeViewListeners;
    public final Provider3<ActiveViewDispatcher> activeViewDispatcher;
    public final Provider3<InteractionTracker> interactionTracker;
    public final Provider3<MediaController> mediaController;
    public final Provider3<Set<TaskWithExecutor<DelegatingAdCallback>>> adapterListeners;
    public final Provider3<AdapterDispatcher> adapterDispatcher;
    public final Provider3<AdPresenter> adPresenter;

    /**
     * Order here is a dependency order. Passing a field before its assignment hands a factory
     * null.
     */
    public AppComponent3(ParentComponent appComponent, AdRequestConfig2 adRequestConfig, AdViewParams adViewParams) {
        this.appComponent = appComponent;
        this.adRequestConfig = adRequestConfig;
        this.adViewParams = adViewParams;
        this.controllerModule = new ControllerModule();
        this.trackerModule = new TrackerModule();
        this.adResponse = new AdResponseFactory(adRequestConfig);
        this.responseState = Providers.of(new ResponseStateFactory(this.appComponent.context, this.adResponse, this.appComponent.module.sdkConfig));
        this.lifecycleHandler = Providers.of(new LifecycleHandlerFactory(this.listenerModule, this.responseState));
        this.adUnitProvider = Providers.of(new AdUnitProviderFactory(this.appComponent.module.adUnitConfig));
        this.responseJson = Providers.of(new ResponseJsonFactory(this.adResponse));
        this.adConfigHolder = Providers.of(new AdConfigHolderFactory(this.adResponse, this.appComponent.module.networkClient, this.responseJson, ViewFactoryProvider.INSTANCE));
        this.viewJsonProvider = Providers.of(new ViewJsonProviderFactory(this.appComponent.appContext, this.adConfigHolder));
        this.viewCallbackProvider = Providers.of(new ViewCallbackProviderFactory(this.adConfigHolder, this.adUnitProvider, (Provider3) ConstantFactoryHolder.INSTANCE));
        // The tracker feeds the lifecycle, impression and active-view sets and the presenter, so
        // it must come before all of them.
        this.activeViewTracker = Providers.of(new ActiveViewTrackerFactory(this.adUnitProvider, this.viewJsonProvider, this.appComponent.module.executor, this.viewCallbackProvider, this.appComponent.module.clockFactory));
        this.activeViewLifecycleHandlers = Providers.of(new ActiveViewLifecycleHandlersFactory(this.activeViewTracker, (Provider3) ExecutorFactoryHolder.INSTANCE, this.responseJson));
        // The sizes 1 and 3 match what is added below: one single provider to successList and
        // three set providers to failureList.
        ListHolder2 extraProviders = SetMergingProvider.create(1, 3);
        extraProviders.failureList.add(this.appComponent.baseLifecycleHandlers);
        extraProviders.failureList.add(this.appComponent.extraLifecycleHandlers);
        extraProviders.successList.add(this.lifecycleHandler);
        extraProviders.failureList.add(this.activeViewLifecycleHandlers);
        this.lifecycleHandlers = extraProviders.build();
        this.onceDispatcher = Providers.of(new OnceDispatcherFactory(this.lifecycleHandlers));
        // This router feeds the router-side entry in the signal, continuation, impression,
        // display, open, ad-callback and click sets.
        this.adEventRouter = Providers.of(AdEventRouterFactory.INSTANCE);
        this.routerSignalListener = Providers.of(new RouterSignalListenerFactory(this.adEventRouter, this.appComponent.module.executor));
        this.configPair = new ConfigPairFactory(adRequestConfig);
        this.actionConfig = new ActionConfigFactory(adRequestConfig);
        this.actionHolder = Providers.of(new ActionHolderFactory(this.appComponent.module.settings, this.appComponent.module.eventLog, this.adResponse, this.actionConfig));
        this.adView = new AdViewFactory(adViewParams);
        // The loader feeds the loader-side entry in the signal, continuation, impression, load and
        // click sets, so it must be built before any of them.
        this.rewardedAdLoader = Providers.of(new RewardedAdLoaderFactory(this.appComponent.appContext, (Provider3) ExecutorFactoryHolder.INSTANCE, this.appComponent.module.scheduledExecutor, this.configPair, this.adResponse, this.appComponent.sessionInfo, this.actionHolder, this.adView, this.appComponent.module.timeSource, this.appComponent.deviceInfo, this.appComponent.module.requestTracker));
        this.loaderSignalListener = new LoaderSignalListenerFactory(this.rewardedAdLoader, (Provider3) ExecutorFactoryHolder.INSTANCE);
        // For each merged set, the first list holds providers of single elements and the second
        // holds providers of whole sets, as the field types show. The capacities, 3 and 2 here,
        // match the number of adds.
        ArrayList immutableListOfParameters = new ArrayList(3);
        ArrayList immutableListOfFactories = new ArrayList(2);
        immutableListOfParameters.add(this.appComponent.defaultSignalListener);
        immutableListOfFactories.add(this.appComponent.baseSignalListeners);
        immutableListOfFactories.add(this.appComponent.extraSignalListeners);
        immutableListOfParameters.add(this.routerSignalListener);
        immutableListOfParameters.add(this.loaderSignalListener);
        this.signalListeners = new SetMergingProvider<>(immutableListOfParameters, immutableListOfFactories);
        this.serviceSetCollection = Providers.of(new ServiceSetCollectionFactory(this.signalListeners));
        // The primary and secondary providers always travel together into the continuation,
        // impression, result and click-handler factories.
        this.primaryProvider = Providers.of(new PrimaryProviderFactory(this.appComponent.appContext, this.appComponent.module.environmentInfo, this.appComponent.module.signalStore, this.configPair, this.adResponse, this.appComponent.module.settings));
        this.secondaryProvider = Providers.of(new SecondaryProviderFactory(this.appComponent.appContext, this.appComponent.module.environmentInfo, this.configPair, this.adResponse, this.appComponent.module.settings, this.appComponent.module.dispatcher, this.appComponent.appIdentifier));
        this.providerContinuable = Providers.of(new ProviderContinuableFactory(this.primaryProvider, (Provider3) ExecutorFactoryHolder.INSTANCE, this.secondaryProvider));
        this.routerContinuable = Providers.of(new RouterContinuableFactory(this.adEventRouter, this.appComponent.module.executor));
        this.loaderContinuable = new LoaderContinuableFactory(this.rewardedAdLoader, (Provider3) ExecutorFactoryHolder.INSTANCE);
        // Five single providers and two set providers are merged.
        ArrayList immutableListOfParameters2 = new ArrayList(5);
        ArrayList immutableListOfFactories2 = new ArrayList(2);
        immutableListOfParameters2.add(this.appComponent.baseContinuable);
        immutableListOfParameters2.add(this.appComponent.extraContinuable);
        immutableListOfFactories2.add(this.appComponent.baseContinuables);
        immutableListOfFactories2.add(this.appComponent.extraContinuables);
        immutableListOfParameters2.add(this.providerContinuable);
        immutableListOfParameters2.add(this.routerContinuable);
        immutableListOfParameters2.add(this.loaderContinuable);
        this.continuables = new SetMergingProvider<>(immutableListOfParameters2, immutableListOfFactories2);
        this.continuationDispatcher = Providers.of(new ContinuationDispatcherFactory(this.continuables));
        this.providerImpressionListener = Providers.of(new ProviderImpressionListenerFactory(this.primaryProvider, (Provider3) ExecutorFactoryHolder.INSTANCE, this.secondaryProvider));
        this.routerImpressionListener = Providers.of(new RouterImpressionListenerFactory(this.adEventRouter, this.appComponent.module.executor));
        this.routerDisplayListener = Providers.of(new RouterDisplayListenerFactory(this.adEventRouter, this.appComponent.module.executor));
        ArrayList immutableListOfParameters3 = new ArrayList(1);
        ArrayList immutableListOfFactories3 = new ArrayList(1);
        immutableListOfFactories3.add(this.appComponent.baseDisplayListeners);
        immutableListOfParameters3.add(this.routerDisplayListener);
        this.displayListeners = new SetMergingProvider<>(immutableListOfParameters3, immutableListOfFactories3);
        // The display dispatcher must exist before the impression and open sets, since each of
        // them takes a listener built from it.
        this.displayDispatcher = Providers.of(new DisplayDispatcherFactory(this.displayListeners, this.adResponse));
        this.dispatcherImpressionListener = new DispatcherImpressionListenerFactory(this.displayDispatcher, (Provider3) ExecutorFactoryHolder.INSTANCE);
        this.loaderImpressionListener = new LoaderImpressionListenerFactory(this.rewardedAdLoader, (Provider3) ExecutorFactoryHolder.INSTANCE);
        this.trackerImpressionListeners = Providers.of(new TrackerImpressionListenersFactory(this.activeViewTracker, (Provider3) ExecutorFactoryHolder.INSTANCE, this.responseJson));
        // Six single providers and three set providers. The tracker's impression listeners come as
        // a whole set, so they go into the second list.
        ArrayList immutableListOfParameters4 = new ArrayList(6);
        ArrayList immutableListOfFactories4 = new ArrayList(3);
        immutableListOfParameters4.add(this.appComponent.baseImpressionListener);
        immutableListOfParameters4.add(this.appComponent.extraImpressionListener);
        immutableListOfFactories4.add(this.appComponent.baseImpressionListeners);
        immutableListOfFactories4.add(this.appComponent.extraImpressionListeners);
        immutableListOfParameters4.add(this.providerImpressionListener);
        immutableListOfParameters4.add(this.routerImpressionListener);
        immutableListOfParameters4.add(this.dispatcherImpressionListener);
        immutableListOfParameters4.add(this.loaderImpressionListener);
        immutableListOfFactories4.add(this.trackerImpressionListeners);
        this.impressionListeners = new SetMergingProvider<>(immutableListOfParameters4, immutableListOfFactories4);
        this.impressionDispatcher = Providers.of(new ImpressionDispatcherFactory(this.impressionListeners));
        this.adMetrics = Providers.of(new AdMetricsFactory(this.adResponse, this.appComponent.module.eventLog));
        this.adMetricsListener = new AdMetricsListenerFactory(this.adMetrics, (Provider3) ExecutorFactoryHolder.INSTANCE);
        ArrayList immutableListOfParameters5 = new ArrayList(1);
        ArrayList immutableListOfFactories5 = new ArrayList(1);
        immutableListOfFactories5.add(this.appComponent.baseAdMetricsListeners);
        immutableListOfParameters5.add(this.adMetricsListener);
        this.adMetricsListeners = new SetMergingProvider<>(immutableListOfParameters5, immutableListOfFactories5);
        Providers.of(new AdMetricsDispatcherFactory(this.adMetricsListeners));
        this.routerOpenListener = Providers.of(new RouterOpenListenerFactory(this.adEventRouter, this.appComponent.module.executor));
        this.dispatcherOpenListener = new DispatcherOpenListenerFactory(this.displayDispatcher, (Provider3) ExecutorFactoryHolder.INSTANCE);
        ArrayList immutableListOfParameters6 = new ArrayList(2);
        ArrayList immutableListOfFactories6 = new ArrayList(1);
        immutableListOfFactories6.add(this.appComponent.baseOpenListeners);
        immutableListOfParameters6.add(this.routerOpenListener);
        immutableListOfParameters6.add(this.dispatcherOpenListener);
        this.openListeners = new SetMergingProvider<>(immutableListOfParameters6, immutableListOfFactories6);
        this.openDispatcher = Providers.of(new OpenDispatcherFactory(this.openListeners));
        // Needs both the impression and open dispatchers, and is itself needed by the view load
        // and view active-view listener sets below.
        this.viewCoordinator = Providers.of(new ViewCoordinatorFactory(this.adResponse, this.impressionDispatcher, this.openDispatcher));
        this.viewLoadListeners = new ViewLoadListenersFactory(adViewParams, this.viewCoordinator);
        this.moduleLoadListener = Providers.of(new ModuleLoadListenerFactory(this.listenerModule, this.responseState));
        this.loaderLoadListener = new LoaderLoadListenerFactory(this.rewardedAdLoader, (Provider3) ExecutorFactoryHolder.INSTANCE);
        // Seven single providers and four set providers, counting the view listeners built from
        // adViewParams.
        ArrayList immutableListOfParameters7 = new ArrayList(7);
        ArrayList immutableListOfFactories7 = new ArrayList(4);
        immutableListOfParameters7.add(this.appComponent.module.defaultLoadListener);
        immutableListOfParameters7.add(this.appComponent.adLoadListener);
        immutableListOfParameters7.add(this.appComponent.appLoadListener);
        immutableListOfParameters7.add(this.appComponent.sdkLoadListener);
        immutableListOfFactories7.add(this.appComponent.adLoadListeners);
        immutableListOfFactories7.add(this.appComponent.appLoadListeners);
        immutableListOfFactories7.add(this.appComponent.sdkLoadListeners);
        immutableListOfParameters7.add(this.appComponent.extraLoadListener);
        immutableListOfFactories7.add(this.viewLoadListeners);
        immutableListOfParameters7.add(this.moduleLoadListener);
        immutableListOfParameters7.add(this.loaderLoadListener);
        this.loadListeners = new SetMergingProvider<>(immutableListOfParameters7, immutableListOfFactories7);
        this.loadDispatcher = Providers.of(new LoadDispatcherFactory(this.loadListeners));
        this.serviceSetWrapper = Providers.of(new ServiceSetWrapperFactory(this.serviceSetCollection));
        this.moduleAdCallback = new ModuleAdCallbackFactory(this.listenerModule, this.serviceSetWrapper);
        this.routerAdCallback = Providers.of(new RouterAdCallbackFactory(this.adEventRouter, this.appComponent.module.executor));
        ArrayList immutableListOfParameters8 = new ArrayList(2);
        ArrayList immutableListOfFactories8 = new ArrayList(1);
        immutableListOfFactories8.add(this.appComponent.baseAdCallbacks);
        immutableListOfParameters8.add(this.moduleAdCallback);
        immutableListOfParameters8.add(this.routerAdCallback);
        this.adCallbacks = new SetMergingProvider<>(immutableListOfParameters8, immutableListOfFactories8);
        this.callbackDispatcher = Providers.of(new CallbackDispatcherFactory(this.adCallbacks));
        ArrayList immutableListOfParameters9 = new ArrayList(1);
        immutableListOfParameters9.add(this.appComponent.baseRewardListeners);
        // Only set providers contribute here, so the single-element list is empty.
        this.rewardListeners = new SetMergingProvider<>(Collections.emptyList(), immutableListOfParameters9);
        Providers.of(new RewardDispatcherFactory(this.rewardListeners));
        this.providerResultListener = Providers.of(new ProviderResultListenerFactory(this.primaryProvider, (Provider3) ExecutorFactoryHolder.INSTANCE, this.secondaryProvider));
        ArrayList immutableListOfParameters10 = new ArrayList(1);
        immutableListOfParameters10.add(this.providerResultListener);
        // The only contribution is one single provider, so the set list is empty.
        this.resultListeners = new SetMergingProvider<>(immutableListOfParameters10, Collections.emptyList());
        Providers.of(new ResultDispatcherFactory(this.resultListeners));
        this.routerClickListener = Providers.of(new RouterClickListenerFactory(this.adEventRouter, this.appComponent.module.executor));
        this.loaderClickListener = new LoaderClickListenerFactory(this.rewardedAdLoader, (Provider3) ExecutorFactoryHolder.INSTANCE);
        ArrayList immutableListOfParameters11 = new ArrayList(2);
        ArrayList immutableListOfFactories9 = new ArrayList(1);
        immutableListOfFactories9.add(this.appComponent.baseClickListeners);
        immutableListOfParameters11.add(this.routerClickListener);
        immutableListOfParameters11.add(this.loaderClickListener);
        this.clickListeners = new SetMergingProvider<>(immutableListOfParameters11, immutableListOfFactories9);
        this.clickDispatcher = new ClickDispatcherFactory(this.clickListeners);
        this.providerClickHandler = Providers.of(new ProviderClickHandlerFactory(this.primaryProvider, (Provider3) ExecutorFactoryHolder.INSTANCE, this.secondaryProvider));
        ArrayList immutableListOfParameters12 = new ArrayList(1);
        immutableListOfParameters12.add(this.providerClickHandler);
        this.clickHandlers = new SetMergingProvider<>(immutableListOfParameters12, Collections.emptyList());
        Providers.of(new ClickHandlerDispatcherFactory(this.clickDispatcher, this.clickHandlers, (Provider3) ExecutorFactoryHolder.INSTANCE));
        this.viewActiveViewListeners = new ViewActiveViewListenersFactory(adViewParams, this.viewCoordinator);
        this.trackerActiveViewListeners = Providers.of(new TrackerActiveViewListenersFactory(this.activeViewTracker, (Provider3) ExecutorFactoryHolder.INSTANCE, this.responseJson));
        ArrayList immutableListOfParameters13 = new ArrayList(3);
        immutableListOfParameters13.add(this.appComponent.baseActiveViewListeners);
        immutableListOfParameters13.add(this.viewActiveViewListeners);
        immutableListOfParameters13.add(this.trackerActiveViewListeners);
        // All three sources are whole sets, so the single-element list is empty.
        this.activeViewListeners = new SetMergingProvider<>(Collections.emptyList(), immutableListOfParameters13);
        this.activeViewDispatcher = Providers.of(new ActiveViewDispatcherFactory(this.appComponent.context, this.activeViewListeners, this.adResponse));
        this.interactionTracker = Providers.of(new InteractionTrackerFactory(this.trackerModule, this.appComponent.context, this.appComponent.module.networkClient, this.adResponse, this.appComponent.module.clickConfig));
        this.mediaController = Providers.of(new MediaControllerFactory(this.controllerModule, this.appComponent.context, this.interactionTracker));
        ArrayList immutableListOfParameters14 = new ArrayList(1);
        immutableListOfParameters14.add(this.appComponent.baseAdapterListeners);
        this.adapterListeners = new SetMergingProvider<>(Collections.emptyList(), immutableListOfParameters14);
        Provider3 rawAdapterDispatcher;
        // The same provider goes into the field and into a raw-typed local, which is then passed
        // to AdPresenterFactory.
        this.adapterDispatcher = rawAdapterDispatcher = Providers.of(new AdapterDispatcherFactory(this.adapterListeners));
        // Depends on most of the graph above, so it is built last.
        this.adPresenter = Providers.of(new AdPresenterFactory(this.continuationDispatcher, this.serviceSetCollection, this.appComponent.adStateStore, this.callbackDispatcher, this.appComponent.renderMonitor, this.appComponent.module.executor, this.activeViewDispatcher, this.activeViewTracker, this.mediaController, this.interactionTracker, this.appComponent.module.timeSource, rawAdapterDispatcher, this.appComponent.module.settings, this.appComponent.module.eventLog, this.appComponent.module.signalStore, this.appComponent.module.dispatcher));
    }

    @Override
    public final ImpressionDispatcher registerListeners() {
        // Every call goes through the provider rather than a stored dispatcher.
        return this.impressionDispatcher.get();
    }

    @Override
    public final OnceDispatcher getTimeouts() {
        throw null;
    }

    @Override
    public final AdListenerAdapter2 getSignals() {
        throw null;
    }

    @Override
    public final Renderer getStorage() {
        throw null;
    }
}
