/*
 * Builds the object graph behind one rendered ad: a request config, view parameters and the shared
 * providers of the parent component go in, and a ViewRenderTask comes out. The constructor creates
 * each provider from providers made earlier in it, so the order of assignments is the order of
 * dependencies. Listener sets are merged by SetMergingProvider from two lists: providers of single
 * TaskWithExecutor entries, and providers of whole sets. Dispatchers wrap those sets. getStorage
 * bundles nine dispatchers into a Renderer, and getRenderTask joins request data, dispatchers,
 * observers, view parameters and that Renderer.
 */
package app.ads2;

import android.view.View;

import ads.overlay.OverlayCallbacks;
import ads.signals.AdClickHandler;
import app.ads.VideoController;
import app.common.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * Only the shown overrides and getRenderTask read the graph after construction; the other fields
 * are the intermediate providers the constructor chains together.
 */
public final class AppComponent3 extends AdInspectorBase {
    /**
     * Supplies the shared providers (context, core executors, clocks, renderer and the listener
     * sources) that both the constructor and getRenderTask read from.
     */
    public final ParentComponent appComponent;
    /**
     * Set at declaration, so it already exists when the constructor passes it to
     * SignalListenerFactory and later factories.
     */
    public final ConnectionLock listenerModule = new ConnectionLock();
    /**
     * Passed to AdResponseProvider, ConfigPairFactory and ContextSupplier; getRenderTask also
     * reads its request, adConfig and adapterClassName directly.
     */
    public final AdRequestConfig2 adRequestConfig;
    /**
     * Wrapped by ValueProvider6 and by both SetProvider5 instances; getRenderTask copies its view,
     * container, info, position and interstitial/rewarded flags into the ViewRenderTask.
     */
    public final AdViewParams adViewParams;
    /**
     * Created fresh per component and handed only to AdFetcher for mediaController.
     */
    public final EmptyHolder2 controllerModule;
    /**
     * Created fresh per component and handed only to AdRequestHelper for interactionTracker.
     */
    public final ResponseCache trackerModule;
    /**
     * Root provider of the graph, built from adRequestConfig; most factories below take it as an
     * input.
     */
    public final Provider3<AdResponse> adResponse;
    /**
     * Raw-typed; shared by lifecycleHandler and moduleLoadListener, each of which pairs it with
     * listenerModule.
     */
    public final Provider3 responseState;
    public final Provider3<TaskWithExecutor<LifecycleHandler>> lifecycleHandler;
    public final Provider3<ActiveViewSource> adUnitProvider;
    public final Provider2<JSONObject> responseJson;
    public final Provider3<AdRequestContext> adConfigHolder;
    public final Provider3<ViewJsonProvider> viewJsonProvider;
    public final Provider3<ActiveViewHandlers> viewCallbackProvider;
    /**
     * One tracker feeds three listener sets (lifecycle, impression and active view) as well as
     * adPresenter.
     */
    public final Provider2<ActiveViewTracker> activeViewTracker;
    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> activeViewLifecycleHandlers;
    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> lifecycleHandlers;
    public final Provider3<AdStateBroadcaster> onceDispatcher;
    /**
     * Each of the seven router* providers pairs this router with the core executor, placing it in
     * the signal, continuation, impression, display, open, ad-callback and click sets;
     * getRenderTask also passes it straight to ServiceComponents.
     */
    public final Provider3<AdEventRouter> adEventRouter;
    public final Provider3<TaskWithExecutor<SignalListener>> routerSignalListener;
    public final Provider3<ConfigPair> configPair;
    public final Provider3<ActionConfig> actionConfig;
    public final Provider3<RequestListener> actionHolder;
    public final Provider3<View> adView;
    /**
     * Source of the five loader* providers, each of which pairs it with
     * ImmediateFutureProvider.instance.
     */
    public final Provider3<RewardedAdLoader> rewardedAdLoader;
    public final Provider3<TaskWithExecutor<SignalListener>> loaderSignalListener;
    public final Provider3<Set<TaskWithExecutor<SignalListener>>> signalListeners;
    public final Provider3<ServiceSetCollection> serviceSetCollection;
    /**
     * Together with secondaryProvider, this feeds four separate ConditionalSupplier instances:
     * providerContinuable, providerImpressionListener, providerResultListener and
     * providerClickHandler.
     */
    public final Provider3<PrimaryProvider> primaryProvider;
    public final Provider3<SecondaryProvider> secondaryProvider;
    public final Provider3<TaskWithExecutor<Continuable>> providerContinuable;
    public final Provider3<TaskWithExecutor<Continuable>> routerContinuable;
    public final Provider3<TaskWithExecutor<Continuable>> loaderContinuable;
    public final Provider2<Set<TaskWithExecutor<Continuable>>> continuables;
    public final Provider3<AppStateListenerBroadcaster> continuationDispatcher;
    public final Provider3<TaskWithExecutor<PackageListener>> providerImpressionListener;
    public final Provider3<TaskWithExecutor<PackageListener>> routerImpressionListener;
    public final Provider3<TaskWithExecutor<ResultListener2>> routerDisplayListener;
    public final Provider3<Set<TaskWithExecutor<ResultListener2>>> displayListeners;
    /**
     * Built from displayListeners and adResponse, then fed back into the impression and open sets
     * through dispatcherImpressionListener and dispatcherOpenListener.
     */
    public final Provider2<AdStateTrigger> displayDispatcher;
    public final Provider3<TaskWithExecutor<PackageListener>> dispatcherImpressionListener;
    public final Provider3<TaskWithExecutor<PackageListener>> loaderImpressionListener;
    public final Provider3<Set<TaskWithExecutor<PackageListener>>> trackerImpressionListeners;
    public final Provider2<Set<TaskWithExecutor<PackageListener>>> impressionListeners;
    /**
     * Returned by getConfig, passed to Renderer in getStorage, and used by viewCoordinator.
     */
    public final Provider2<OnceDispatcher> impressionDispatcher;
    public final Provider3<ListHolder> adMetrics;
    public final Provider3<TaskWithExecutor<ListHolder>> adMetricsListener;
    public final Provider3<Set<TaskWithExecutor<ListHolder>>> adMetricsListeners;
    public final Provider3<TaskWithExecutor<Task>> routerOpenListener;
    public final Provider3<TaskWithExecutor<Task>> dispatcherOpenListener;
    public final Provider3<Set<TaskWithExecutor<Task>>> openListeners;
    public final Provider3<AdTarget> openDispatcher;
    /**
     * Depends on both impressionDispatcher and openDispatcher; its output is then wrapped by both
     * SetProvider5 instances.
     */
    public final Provider3<TaskListener> viewCoordinator;
    public final Provider3<Set<TaskWithExecutor<AdListener>>> viewLoadListeners;
    public final Provider3<TaskWithExecutor<AdListener>> moduleLoadListener;
    public final Provider3<TaskWithExecutor<AdListener>> loaderLoadListener;
    public final Provider3<Set<TaskWithExecutor<AdListener>>> loadListeners;
    public final Provider3<OnLoadedDispatcher> loadDispatcher;
    public final Provider3<ConfigWrapper> serviceSetWrapper;
    public final Provider3<TaskWithExecutor<OverlayCallbacks>> moduleAdCallback;
    public final Provider3<TaskWithExecutor<OverlayCallbacks>> routerAdCallback;
    public final Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> adCallbacks;
    public final Provider3<ListenerSetProxy> callbackDispatcher;
    public final Provider2<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> rewardListeners;
    public final Provider3<TaskWithExecutor<ResourceLifecycle>> providerResultListener;
    public final Provider3<Set<TaskWithExecutor<ResourceLifecycle>>> resultListeners;
    public final Provider3<TaskWithExecutor<ResultCallback11>> routerClickListener;
    public final Provider3<TaskWithExecutor<ResultCallback11>> loaderClickListener;
    public final Provider2<Set<TaskWithExecutor<ResultCallback11>>> clickListeners;
    public final Provider2<CallbackDispatcher2> clickDispatcher;
    public final Provider3<TaskWithExecutor<AbortListener>> providerClickHandler;
    public final Provider2<Set<TaskWithExecutor<AbortListener>>> clickHandlers;
    public final Provider3<Set<TaskWithExecutor<AdEventListener3>>> viewActiveViewListeners;
    public final Provider3<Set<TaskWithExecutor<AdEventListener3>>> trackerActiveViewListeners;
    public final Provider3<Set<TaskWithExecutor<AdEventListener3>>> activeViewListeners;
    public final Provider3<ViewProvider2> activeViewDispatcher;
    public final Provider3<JsBridge> interactionTracker;
    public final Provider3<AdClickHandler> mediaController;
    public final Provider3<Set<TaskWithExecutor<LifecycleListener>>> adapterListeners;
    public final Provider3<LifecycleBinder> adapterDispatcher;
    public final Provider3<ActiveViewTracker2> adPresenter;
    public final Provider2<ResultCollector> rewardDispatcher;
    public final Provider2<EventSetProvider> resultDispatcher;
    public final Provider2<CancelBinder> clickHandlerDispatcher;

    /**
     * Each factory keeps the provider objects it receives, so every provider has to be assigned
     * before any factory that takes it is constructed; moving a line above its inputs hands a null
     * or an unassigned field to that factory.
     */
    public AppComponent3(ParentComponent appComponent, AdRequestConfig2 adRequestConfig, AdViewParams adViewParams) {
        this.appComponent = appComponent;
        this.adRequestConfig = adRequestConfig;
        this.adViewParams = adViewParams;
        this.controllerModule = new EmptyHolder2();
        this.trackerModule = new ResponseCache();
        // Built first because nearly every later factory reads the ad response.
        this.adResponse = new AdResponseProvider(adRequestConfig);
        this.responseState = Providers.of(new ConnectivityProvider(this.appComponent.contextProvider, this.adResponse, this.appComponent.core.timeSourceProvider));
        // listenerModule is shared by this provider, by moduleLoadListener and by
        // moduleAdCallback.
        this.lifecycleHandler = Providers.of(new SignalListenerFactory(this.listenerModule, this.responseState));
        this.adUnitProvider = Providers.of(new PairProvider(this.appComponent.core.analyticsClientProvider));
        this.responseJson = Providers.of(new JsonObjectSupplier(this.adResponse));
        this.adConfigHolder = Providers.of(new AdRequestProvider(this.adResponse, this.appComponent.core.adConfigProvider, this.responseJson, FactoryHolder.DEFAULT_FACTORY));
        this.viewJsonProvider = Providers.of(new ViewJsonFactory(this.appComponent.activityContextProvider, this.adConfigHolder));
        this.viewCallbackProvider = Providers.of(new ServiceBindingProvider(this.adConfigHolder, this.adUnitProvider, (Provider3) Defaults.instance));
        this.activeViewTracker = Providers.of(new ActiveViewTrackerFactory(this.adUnitProvider, this.viewJsonProvider, this.appComponent.core.executorProvider, this.viewCallbackProvider, this.appComponent.core.clockProvider));
        this.activeViewLifecycleHandlers = Providers.of(new TrackerLifecycleSetFactory(this.activeViewTracker, (Provider2) ImmediateFutureProvider.instance, this.responseJson));
        // The arguments 1 and 3 match the entries added below: one single-handler provider to
        // successList, and three set providers to failureList.
        ListHolder2 extraProviders = SetMergingProvider.create(1, 3);
        extraProviders.failureList.add(this.appComponent.lifecycleSetA);
        extraProviders.failureList.add(this.appComponent.lifecycleSetB);
        extraProviders.successList.add(this.lifecycleHandler);
        extraProviders.failureList.add(this.activeViewLifecycleHandlers);
        // The merged lifecycle set feeds onceDispatcher, which getRenderTask passes to
        // ServiceComponents.
        this.lifecycleHandlers = extraProviders.build();
        this.onceDispatcher = Providers.of(new ListenerSetHolder(this.lifecycleHandlers));
        this.adEventRouter = Providers.of(AdEventRouterFactory.INSTANCE);
        this.routerSignalListener = Providers.of(new ExecutorPairProvider(this.adEventRouter, this.appComponent.core.executorProvider));
        // configPair and actionConfig are plain factories that are not passed through
        // Providers.of.
        this.configPair = new ConfigPairFactory(adRequestConfig);
        this.actionConfig = new ContextSupplier(adRequestConfig);
        this.actionHolder = Providers.of(new AdBundleFactory(this.appComponent.core.renderer2Provider, this.appComponent.core.impressionProvider, this.adResponse, this.actionConfig));
        this.adView = new ValueProvider6(adViewParams);
        // The loader draws on eleven inputs, including actionHolder and adView, so both of those
        // must already exist.
        this.rewardedAdLoader = Providers.of(new ContextBundleProvider(this.appComponent.activityContextProvider, (Provider2) ImmediateFutureProvider.instance, this.appComponent.core.scheduledExecutorProvider, this.configPair, this.adResponse, this.appComponent.responseConverterProvider, this.actionHolder, this.adView, this.appComponent.core.gestureProvider, this.appComponent.adIdClientProvider, this.appComponent.core.networkConfigProvider));
        this.loaderSignalListener = new LoaderSignalListenerFactory(this.rewardedAdLoader, (Provider2) ImmediateFutureProvider.instance);
        // The pattern repeats for every set below: the first list goes to SetMergingProvider as
        // its single-entry providers and the second as its set providers, and each capacity equals
        // the number of entries added. Here that is three and two.
        ArrayList immutableListOfParameters = new ArrayList(3);
        ArrayList immutableListOfFactories = new ArrayList(2);
        immutableListOfParameters.add(this.appComponent.fetchSourceA);
        immutableListOfFactories.add(this.appComponent.fetchSourceB);
        immutableListOfFactories.add(this.appComponent.fetchSourceC);
        immutableListOfParameters.add(this.routerSignalListener);
        immutableListOfParameters.add(this.loaderSignalListener);
        this.signalListeners = new SetMergingProvider<>(immutableListOfParameters, immutableListOfFactories);
        // serviceSetCollection is read by getStorage, wrapped by serviceSetWrapper for
        // moduleAdCallback, and passed to adPresenter.
        this.serviceSetCollection = Providers.of(new SetProvider4(this.signalListeners));
        this.primaryProvider = Providers.of(new RuntimeFactory(this.appComponent.activityContextProvider, this.appComponent.core.settingsHolderProvider, this.appComponent.core.requestConfigProvider, this.configPair, this.adResponse, this.appComponent.core.renderer2Provider));
        this.secondaryProvider = Providers.of(new ComponentFactory2(this.appComponent.activityContextProvider, this.appComponent.core.settingsHolderProvider, this.configPair, this.adResponse, this.appComponent.core.renderer2Provider, this.appComponent.core.responseProvider, this.appComponent.stringProvider));
        // The same primary/fallback trio (primaryProvider, ImmediateFutureProvider.instance,
        // secondaryProvider) is built again at each of the other three ConditionalSupplier sites,
        // each time as a new instance.
        this.providerContinuable = Providers.of(new ConditionalSupplier(this.primaryProvider, (Provider2) ImmediateFutureProvider.instance, this.secondaryProvider));
        this.routerContinuable = Providers.of(new ExecutorProvider4(this.adEventRouter, this.appComponent.core.executorProvider));
        this.loaderContinuable = new LoaderContinuableFactory(this.rewardedAdLoader, (Provider2) ImmediateFutureProvider.instance);
        // Five single-entry providers (two navigation sources plus the provider, router and loader
        // continuables) and two navigation set sources.
        ArrayList immutableListOfParameters2 = new ArrayList(5);
        ArrayList immutableListOfFactories2 = new ArrayList(2);
        immutableListOfParameters2.add(this.appComponent.navigationSourceA);
        immutableListOfParameters2.add(this.appComponent.navigationSourceB);
        immutableListOfFactories2.add(this.appComponent.navigationSourceC);
        immutableListOfFactories2.add(this.appComponent.navigationSourceD);
        immutableListOfParameters2.add(this.providerContinuable);
        immutableListOfParameters2.add(this.routerContinuable);
        immutableListOfParameters2.add(this.loaderContinuable);
        this.continuables = new SetMergingProvider<>(immutableListOfParameters2, immutableListOfFactories2);
        this.continuationDispatcher = Providers.of(new ListenerAggregator(this.continuables));
        this.providerImpressionListener = Providers.of(new ConditionalSupplier(this.primaryProvider, (Provider2) ImmediateFutureProvider.instance, this.secondaryProvider));
        this.routerImpressionListener = Providers.of(new ExecutorModuleFactory(this.adEventRouter, this.appComponent.core.executorProvider));
        this.routerDisplayListener = Providers.of(new ExecutorProviderFactory(this.adEventRouter, this.appComponent.core.executorProvider));
        ArrayList immutableListOfParameters3 = new ArrayList(1);
        ArrayList immutableListOfFactories3 = new ArrayList(1);
        immutableListOfFactories3.add(this.appComponent.resultSetSource);
        immutableListOfParameters3.add(this.routerDisplayListener);
        this.displayListeners = new SetMergingProvider<>(immutableListOfParameters3, immutableListOfFactories3);
        // Needs both the display set and adResponse; it has to exist before the impression and
        // open listeners that wrap it.
        this.displayDispatcher = Providers.of(new CollectionFactory(this.displayListeners, this.adResponse));
        this.dispatcherImpressionListener = new DispatcherImpressionListenerFactory(this.displayDispatcher, (Provider2) ImmediateFutureProvider.instance);
        this.loaderImpressionListener = new LoaderImpressionListenerFactory(this.rewardedAdLoader, (Provider2) ImmediateFutureProvider.instance);
        // trackerImpressionListeners yields a whole set, which is why it goes into the second list
        // at the next step.
        this.trackerImpressionListeners = Providers.of(new AdSetProvider(this.activeViewTracker, (Provider2) ImmediateFutureProvider.instance, this.responseJson));
        // Six single-entry providers and three set providers; the counts match the capacities
        // given.
        ArrayList immutableListOfParameters4 = new ArrayList(6);
        ArrayList immutableListOfFactories4 = new ArrayList(3);
        immutableListOfParameters4.add(this.appComponent.packageListenerA);
        immutableListOfParameters4.add(this.appComponent.packageListenerB);
        immutableListOfFactories4.add(this.appComponent.packageFactoryA);
        immutableListOfFactories4.add(this.appComponent.packageFactoryB);
        immutableListOfParameters4.add(this.providerImpressionListener);
        immutableListOfParameters4.add(this.routerImpressionListener);
        immutableListOfParameters4.add(this.dispatcherImpressionListener);
        immutableListOfParameters4.add(this.loaderImpressionListener);
        immutableListOfFactories4.add(this.trackerImpressionListeners);
        this.impressionListeners = new SetMergingProvider<>(immutableListOfParameters4, immutableListOfFactories4);
        this.impressionDispatcher = Providers.of(new SetProvider(this.impressionListeners));
        // Metrics come from the ad response plus the core impression provider and are turned into
        // a one-entry listener set merged with loginSource.
        this.adMetrics = Providers.of(new ResponseStateFactory(this.adResponse, this.appComponent.core.impressionProvider));
        this.adMetricsListener = new ResponseListenerFactory(this.adMetrics, (Provider2) ImmediateFutureProvider.instance);
        ArrayList immutableListOfParameters5 = new ArrayList(1);
        ArrayList immutableListOfFactories5 = new ArrayList(1);
        immutableListOfFactories5.add(this.appComponent.loginSource);
        immutableListOfParameters5.add(this.adMetricsListener);
        this.adMetricsListeners = new SetMergingProvider<>(immutableListOfParameters5, immutableListOfFactories5);
        Providers.of(new ResponseMonitorFactory(this.adMetricsListeners));
        this.routerOpenListener = Providers.of(new ExecutorPairProvider(this.adEventRouter, this.appComponent.core.executorProvider));
        this.dispatcherOpenListener = new DispatcherOpenListenerFactory(this.displayDispatcher, (Provider2) ImmediateFutureProvider.instance);
        ArrayList immutableListOfParameters6 = new ArrayList(2);
        ArrayList immutableListOfFactories6 = new ArrayList(1);
        immutableListOfFactories6.add(this.appComponent.baseOpenListeners);
        immutableListOfParameters6.add(this.routerOpenListener);
        immutableListOfParameters6.add(this.dispatcherOpenListener);
        this.openListeners = new SetMergingProvider<>(immutableListOfParameters6, immutableListOfFactories6);
        this.openDispatcher = Providers.of(new OpenDispatcherFactory(this.openListeners));
        // Must follow both impressionDispatcher and openDispatcher, because it takes both.
        this.viewCoordinator = Providers.of(new ProducerFactory(this.adResponse, this.impressionDispatcher, this.openDispatcher));
        // Used as a set provider, so it lands in the second list for loadListeners.
        this.viewLoadListeners = new SetProvider5(adViewParams, this.viewCoordinator);
        this.moduleLoadListener = Providers.of(new SignalRouteListenerFactory(this.listenerModule, this.responseState));
        this.loaderLoadListener = new LoaderLoadListenerFactory(this.rewardedAdLoader, (Provider2) ImmediateFutureProvider.instance);
        // Seven single-entry providers (the core navigation source, four page sources, and the
        // module and loader load listeners) and four set providers (three page factories plus
        // viewLoadListeners).
        ArrayList immutableListOfParameters7 = new ArrayList(7);
        ArrayList immutableListOfFactories7 = new ArrayList(4);
        immutableListOfParameters7.add(this.appComponent.core.navigationSource);
        immutableListOfParameters7.add(this.appComponent.pageSourceA);
        immutableListOfParameters7.add(this.appComponent.pageSourceB);
        immutableListOfParameters7.add(this.appComponent.pageSourceC);
        immutableListOfFactories7.add(this.appComponent.pageFactoryC);
        immutableListOfFactories7.add(this.appComponent.pageFactoryD);
        immutableListOfFactories7.add(this.appComponent.pageFactoryE);
        immutableListOfParameters7.add(this.appComponent.pageSourceD);
        immutableListOfFactories7.add(this.viewLoadListeners);
        immutableListOfParameters7.add(this.moduleLoadListener);
        immutableListOfParameters7.add(this.loaderLoadListener);
        this.loadListeners = new SetMergingProvider<>(immutableListOfParameters7, immutableListOfFactories7);
        this.loadDispatcher = Providers.of(new ResultListProvider(this.loadListeners));
        this.serviceSetWrapper = Providers.of(new ConfigWrapperProvider(this.serviceSetCollection));
        // Combines the shared listenerModule with the wrapped serviceSetCollection.
        this.moduleAdCallback = new ItemProvider(this.listenerModule, this.serviceSetWrapper);
        this.routerAdCallback = Providers.of(new ExecutorProviderFactory(this.adEventRouter, this.appComponent.core.executorProvider));
        ArrayList immutableListOfParameters8 = new ArrayList(2);
        ArrayList immutableListOfFactories8 = new ArrayList(1);
        immutableListOfFactories8.add(this.appComponent.overlaySource);
        immutableListOfParameters8.add(this.moduleAdCallback);
        immutableListOfParameters8.add(this.routerAdCallback);
        this.adCallbacks = new SetMergingProvider<>(immutableListOfParameters8, immutableListOfFactories8);
        this.callbackDispatcher = Providers.of(new ListenerSetProxyFactory(this.adCallbacks));
        ArrayList immutableListOfParameters9 = new ArrayList(1);
        immutableListOfParameters9.add(this.appComponent.videoLifecycleSource);
        // Has no single-entry providers; the whole set comes from videoLifecycleSource.
        this.rewardListeners = new SetMergingProvider<>(Collections.emptyList(), immutableListOfParameters9);
        this.rewardDispatcher = Providers.of(new VideoCallbacksFactory(this.rewardListeners));
        this.providerResultListener = Providers.of(new ConditionalSupplier(this.primaryProvider, (Provider2) ImmediateFutureProvider.instance, this.secondaryProvider));
        ArrayList immutableListOfParameters10 = new ArrayList(1);
        immutableListOfParameters10.add(this.providerResultListener);
        // The reverse case of rewardListeners: only one single-entry provider and no set
        // providers.
        this.resultListeners = new SetMergingProvider<>(immutableListOfParameters10, Collections.emptyList());
        this.resultDispatcher = Providers.of(new ListenerSetBuilder2(this.resultListeners));
        this.routerClickListener = Providers.of(new SchedulerProvider3(this.adEventRouter, this.appComponent.core.executorProvider));
        this.loaderClickListener = new LoaderClickListenerFactory(this.rewardedAdLoader, (Provider2) ImmediateFutureProvider.instance);
        ArrayList immutableListOfParameters11 = new ArrayList(2);
        ArrayList immutableListOfFactories9 = new ArrayList(1);
        immutableListOfFactories9.add(this.appComponent.imageSource);
        immutableListOfParameters11.add(this.routerClickListener);
        immutableListOfParameters11.add(this.loaderClickListener);
        this.clickListeners = new SetMergingProvider<>(immutableListOfParameters11, immutableListOfFactories9);
        // Not wrapped in Providers.of; it feeds both getStorage (through clickHandlerDispatcher)
        // and CancelBinderFactory.
        this.clickDispatcher = new CallbackDispatcher2Factory(this.clickListeners);
        this.providerClickHandler = Providers.of(new ConditionalSupplier(this.primaryProvider, (Provider2) ImmediateFutureProvider.instance, this.secondaryProvider));
        ArrayList immutableListOfParameters12 = new ArrayList(1);
        immutableListOfParameters12.add(this.providerClickHandler);
        this.clickHandlers = new SetMergingProvider<>(immutableListOfParameters12, Collections.emptyList());
        // Joins the click dispatcher with the click-handler set.
        this.clickHandlerDispatcher = Providers.of(new CancelBinderFactory(this.clickDispatcher, this.clickHandlers, (Provider2) ImmediateFutureProvider.instance));
        // Built the same way as viewLoadListeners, but as a separate instance for the active-view
        // set.
        this.viewActiveViewListeners = new SetProvider5(adViewParams, this.viewCoordinator);
        this.trackerActiveViewListeners = Providers.of(new TrackerEventListenerFactory(this.activeViewTracker, (Provider2) ImmediateFutureProvider.instance, this.responseJson));
        ArrayList immutableListOfParameters13 = new ArrayList(3);
        immutableListOfParameters13.add(this.appComponent.pushSourceA);
        immutableListOfParameters13.add(this.viewActiveViewListeners);
        immutableListOfParameters13.add(this.trackerActiveViewListeners);
        // Built only from three set providers, with no single entries.
        this.activeViewListeners = new SetMergingProvider<>(Collections.emptyList(), immutableListOfParameters13);
        this.activeViewDispatcher = Providers.of(new UpdateMonitorFactory(this.appComponent.contextProvider, this.activeViewListeners, this.adResponse));
        // interactionTracker is built before mediaController, which takes it as an input.
        this.interactionTracker = Providers.of(new AdRequestHelper(this.trackerModule, this.appComponent.contextProvider, this.appComponent.core.adConfigProvider, this.adResponse, this.appComponent.core.adInfoProvider));
        this.mediaController = Providers.of(new AdFetcher(this.controllerModule, this.appComponent.contextProvider, this.interactionTracker));
        ArrayList immutableListOfParameters14 = new ArrayList(1);
        immutableListOfParameters14.add(this.appComponent.fetchSource);
        this.adapterListeners = new SetMergingProvider<>(Collections.emptyList(), immutableListOfParameters14);
        Provider3 rawAdapterDispatcher;
        // The same provider goes into the field and into a raw-typed local, which is then passed
        // to RootStateFactory.
        this.adapterDispatcher = rawAdapterDispatcher = Providers.of(new LifecycleBinderFactory(this.adapterListeners));
        // Assigned last because it takes many of the dispatchers, trackers and controllers built
        // above, including the raw-typed adapter dispatcher.
        this.adPresenter = Providers.of(new RootStateFactory(this.continuationDispatcher, this.serviceSetCollection, this.appComponent.signalsBundleProvider, this.callbackDispatcher, this.appComponent.adStateProvider, this.appComponent.core.executorProvider, this.activeViewDispatcher, this.activeViewTracker, this.mediaController, this.interactionTracker, this.appComponent.core.gestureProvider, rawAdapterDispatcher, this.appComponent.core.renderer2Provider, this.appComponent.core.impressionProvider, this.appComponent.core.requestConfigProvider, this.appComponent.core.responseProvider));
    }

    @Override
    public final OnceDispatcher getConfig() {
        return this.impressionDispatcher.get();
    }

    @Override
    public final AdStateBroadcaster getTimeouts() {
        throw null;
    }

    @Override
    public final AdListenerAdapter2 getSignals() {
        throw null;
    }

    @Override
    public final Renderer getStorage() {
        // Every call reads each dispatcher from its provider and builds a new Renderer; the nine
        // arguments follow the Renderer constructor's order.
        return new Renderer(this.continuationDispatcher.get(), this.impressionDispatcher.get(), this.serviceSetCollection.get(), this.loadDispatcher.get(), this.appComponent.adStateProvider.get(), this.callbackDispatcher.get(), this.rewardDispatcher.get(), this.resultDispatcher.get(), this.clickHandlerDispatcher.get());
    }

    /**
     * Builds the rendered ad for this component's request and view: its services (as the other
     * graphs build them) and the view parts from adViewParams.
     */
    public final ViewRenderTask getRenderTask() {
        // Request and adConfig both come from adRequestConfig and are checked with
        // Checks.checkNotNull before they are used.
        ConfigPair request = this.adRequestConfig.request;
        Checks.checkNotNull(request);
        AdResponse adConfig = this.adRequestConfig.adConfig;
        Checks.checkNotNull(adConfig);
        // Metadata pairs the ad config with the adapter class name and the parent's device
        // profile.
        AdContext metadata = new AdContext(adConfig, this.adRequestConfig.adapterClassName, this.appComponent.deviceProfile.get());
        FixedSetBuilder observers = FixedSet.builderWithExpectedSize(2);
        // The observer set is the parent's request listeners plus one adProfile entry run on
        // ThreadPools.DEFAULT; the size of 2 passed to the builder is only the expected size.
        observers.addAll(this.appComponent.requestModule.requestListeners);
        ListenableExecutorService primaryExecutor = ThreadPools.DEFAULT;
        Checks.checkNotNull(primaryExecutor);
        observers.add(new TaskWithExecutor<>(this.appComponent.adProfile.get(), primaryExecutor));
        EventListenerSet requestObservers = new EventListenerSet(observers.build());
        // The request, config, once and load dispatchers, the event router and the observers all
        // go into one ServiceComponents.
        ServiceComponents services = new ServiceComponents(request, adConfig, this.onceDispatcher.get(), this.loadDispatcher.get(), this.appComponent.requestModule.requestConfig, metadata, this.adEventRouter.get(), requestObservers);
        AdViewParams params = this.adViewParams;
        // Calls getStorage again, so every render task also builds its own Renderer.
        return new ViewRenderTask(services, params.view, params.adContainer, params.adInfo, params.position, params.isInterstitial, params.isRewarded, getStorage());
    }
}
