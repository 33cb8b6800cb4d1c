/*
 * Builds the object graph for one ad page: the constructor turns the parent component, the page's
 * AdRequestConfig2 and its ViewAdContext into a chain of providers, and the overridden accessors
 * resolve those providers when called. Many of the providers pair a listener with an executor as a
 * TaskWithExecutor. These pairs are gathered by SetMergingProvider instances, which join
 * single-task providers built here with whole-set providers taken from appComponent into one
 * listener set per listener type. Each set then feeds a dispatcher or broadcaster that
 * getTimeouts, getConfig, getSignals and getStorage hand out. buildOnLoadedDispatcher and
 * createAdService do not go through the matching fields. They read screenModule, screenHost and
 * appComponent directly and rebuild their listener sets on every call.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.ads.VideoController;
import ads.signals.AdClickHandler;
import app.parse.FunctionArgs;
import ads.overlay.OverlayCallbacks;

/**
 * Per-page dependency graph. Every field is a provider built from the application-wide
 * ApplicationModule, its CoreComponent, and the page's AdRequestConfig2 and ViewAdContext. All fields
 * are final and assigned once in the constructor. The get and create methods below resolve them
 * when called.
 */
public final class PageComponent extends AdComponent {

    /**
     * Parent graph. Its core field supplies the application-wide executors, clocks and
     * configuration providers that the constructor and the accessors read.
     */
    public final ParentComponent appComponent;
    /**
     * This is set by a field initializer, so it already exists when the constructor body hands it
     * to SignalListenerFactory, SignalRouteListenerFactory and ItemProvider. All three receive
     * this one shared instance.
     */
    public final ConnectionLock stateHolder = new ConnectionLock();
    /**
     * This is also set by a field initializer, ahead of the constructor body that passes it to
     * TaskWithExecutorProvider for sessionProvider.
     */
    public final ConfigModule eventHolder = new ConfigModule();
    /**
     * Read through providers such as SourceAdapter, RootViewFactory and ViewSupplier.
     * buildOnLoadedDispatcher and createAdService also read it directly, taking adSize, view,
     * eventListener and adWebView straight from its fields.
     */
    public final ViewAdContext screenHost;
    /**
     * createAdService reads its request, adConfig and adapterClassName fields directly.
     * AdResponseProvider, ConfigPairFactory, ContextSupplier and FieldProvider each wrap the whole
     * object.
     */
    public final AdRequestConfig2 screenModule;
    public final EmptyHolder2 bridgeFactory;
    public final ResponseCache tabCache;
    /**
     * The page's own AdResponse source, created from screenModule. configJson and a large share of
     * the later providers take it as an input.
     */
    public final Provider2<AdResponse> adConfigProvider;
    public final Provider2 contextProvider;
    public final Provider2<TaskWithExecutor<LifecycleHandler>> bindingsProvider;
    public final Provider2<ActiveViewSource> networkProvider;
    public final Provider2<JSONObject> configJson;
    public final Provider2<AdRequestContext> loaderProvider;
    public final Provider2<ViewJsonProvider> dispatcherProvider;
    public final Provider2<ActiveViewHandlers> requestProvider;
    /**
     * One ActiveViewTracker provider feeds three set providers, one per listener type:
     * dispatcherHandlerSet, signalSet and dispatcherProvider38. It is also handed to
     * RootStateFactory.
     */
    public final Provider2<ActiveViewTracker> requestDispatcherProvider;
    public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> dispatcherHandlerSet;
    public final Provider2<AdWebView2> clockProvider;
    public final Provider2<WebViewConfig> storageProvider;
    public final Provider2<TaskWithExecutor<LifecycleHandler>> sessionProvider;
    public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> listenersSet;
    public final Provider2<AdStateBroadcaster> accountProvider;
    /**
     * Paired with core.executorProvider in seven separately built task providers: cookieProvider,
     * encryptedProvider, executorSet, callbackBundle, tabLoader, dispatcherProvider3 and
     * resourceLifecycleTask. Each of these ends up in a different merged set.
     */
    public final Provider2<AdEventRouter> threadPoolProvider;
    public final Provider2<TaskWithExecutor<SignalListener>> cookieProvider;
    public final Provider2<ConfigPair> tokenProvider;
    public final Provider2<ActionConfig> preferencesProvider;
    public final Provider2<RequestListener> themeProvider;
    public final Provider2<View> rootView;
    /**
     * Five task providers take this RewardedAdLoader provider, so the loader is registered in five
     * listener sets: safeProvider, tempProvider, builderSet, resourceLifecycleTask2 and
     * dispatcherProvider21. buildOnLoadedDispatcher also calls its get directly.
     */
    public final Provider2<RewardedAdLoader> fileProvider;
    public final Provider2<TaskWithExecutor<SignalListener>> safeProvider;
    public final Provider2<Set<TaskWithExecutor<SignalListener>>> cookieSet;
    public final Provider2<ServiceSetCollection> responseProvider;
    public final Provider2<PrimaryProvider> mediaProvider;
    public final Provider2<SecondaryProvider> assetsProvider;
    public final Provider2<TaskWithExecutor<Continuable>> cacheProvider;
    public final Provider2<TaskWithExecutor<Continuable>> encryptedProvider;
    public final Provider2<TaskWithExecutor<Continuable>> tempProvider;
    public final Provider2<Set<TaskWithExecutor<Continuable>>> handlerSet;
    public final Provider2<AppStateListenerBroadcaster> taskQueue;
    public final Provider2<WebViewTracker> dbProvider;
    public final Provider2<TaskWithExecutor<PackageListener>> adaptersBundle;
    public final Provider2<TaskWithExecutor<PackageListener>> adaptableWrapper;
    public final Provider2<TaskWithExecutor<PackageListener>> executorSet;
    public final Provider2<TaskWithExecutor<ResultListener2>> callbackBundle;
    public final Provider2<Set<TaskWithExecutor<ResultListener2>>> callbackSet;
    public final Provider2<AdStateTrigger> authProvider;
    public final Provider2<TaskWithExecutor<PackageListener>> extensionCollection;
    public final Provider2<TaskWithExecutor<PackageListener>> builderSet;
    public final Provider2<Set<TaskWithExecutor<PackageListener>>> signalSet;
    public final Provider2<Set<TaskWithExecutor<PackageListener>>> cookieSet2;
    public final Provider2<OnceDispatcher> maybeProvider;
    public final Provider2<ListHolder> stateProvider;
    public final Provider2<TaskWithExecutor<ListHolder>> cookieBundleSet;
    public final Provider2<Set<TaskWithExecutor<ListHolder>>> cookieBundleSet2;
    public final Provider2<AppStateListenerRegistry> pipelineProvider;
    public final Provider2<TaskWithExecutor<Task>> tabLoader;
    public final Provider2<TaskWithExecutor<Task>> ttlProvider;
    public final Provider2<Set<TaskWithExecutor<Task>>> downloadProvider;
    public final Provider2<AdTarget> adSizeFactory;
    public final Provider2<TaskListener> menuProvider;
    public final Provider2<TaskWithExecutor<AdListener>> ucProvider;
    public final Provider2<ConfigWrapper> activityResolver;
    public final Provider2<TaskWithExecutor<OverlayCallbacks>> dispatcherProvider2;
    public final Provider2<TaskWithExecutor<OverlayCallbacks>> dispatcherProvider3;
    public final Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> dispatcherProvider4;
    public final Provider2<ListenerSetProxy> dispatcherProvider5;
    public final Provider2<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> videoListenerSet;
    public final Provider2<ResultCollector> videoListenerDispatcher;
    public final Provider2<TaskWithExecutor<ResourceLifecycle>> resultCollectorTask;
    public final Provider2<Set<TaskWithExecutor<ResourceLifecycle>>> resultCollectorSet;
    public final Provider2<EventSetProvider> eventSetProvider;
    public final Provider2<TaskWithExecutor<ResultCallback11>> resourceLifecycleTask;
    public final Provider2<TaskWithExecutor<ResultCallback11>> resourceLifecycleTask2;
    public final Provider2<Set<TaskWithExecutor<ResultCallback11>>> resourceLifecycleSet;
    public final Provider2<CallbackDispatcher2> callbackDispatcher;
    public final Provider2<TaskWithExecutor<AbortListener>> dispatcherProvider16;
    public final Provider2<Set<TaskWithExecutor<AbortListener>>> dispatcherProvider15;
    public final Provider2<CancelBinder> dispatcherProvider17;
    public final Provider2<Set<TaskWithExecutor<AdListener>>> dispatcherProvider18;
    public final Provider2<TaskWithExecutor<AdListener>> dispatcherProvider19;
    public final Provider2<TaskWithExecutor<AdListener>> dispatcherProvider20;
    public final Provider2<TaskWithExecutor<AdListener>> dispatcherProvider21;
    public final Provider2<Set<TaskWithExecutor<AdListener>>> dispatcherProvider22;
    public final Provider2<OnLoadedDispatcher> dispatcherProvider23;
    public final Provider2<String> dispatcherProvider24;
    public final Provider2<AdContext> dispatcherProvider25;
    public final Provider2<Set<TaskWithExecutor<LifecycleListener>>> dispatcherProvider26;
    public final Provider2<EventListenerSet> dispatcherProvider27;
    public final Provider2<ServiceComponents> dispatcherProvider28;
    public final Provider2<AdSize> dispatcherProvider29;
    public final Provider2<Loader2> dispatcherProvider30;
    public final Provider2<RenderSession> dispatcherProvider31;
    public final Provider2 dispatcherProvider32;
    public final Provider2<AdViewHolder> dispatcherProvider33;
    public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> dispatcherProvider34;
    public final Provider2<AdUnitExposureTracker> dispatcherProvider35;
    public final Provider2<EventForwarder2> dispatcherProvider36;
    public final Provider2<TaskWithExecutor<AdEventListener3>> dispatcherProvider37;
    public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> dispatcherProvider38;
    public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> dispatcherProvider39;
    public final Provider2<ViewProvider2> dispatcherProvider40;
    public final Provider2<JsBridge> dispatcherProvider41;
    public final Provider2<AdClickHandler> dispatcherProvider42;
    public final Provider2<TaskWithExecutor<LifecycleListener>> dispatcherProvider43;
    public final Provider2<Set<TaskWithExecutor<LifecycleListener>>> dispatcherProvider44;
    public final Provider2<LifecycleBinder> dispatcherProvider45;
    public final Provider2<ActiveViewTracker2> dispatcherProvider46;

    /**
     * Order matters here: each provider must stay after every provider it takes as an argument.
     * The only cycle, around the render session, is broken with the DelegateProvider placeholder
     * dispatcherProvider31.
     */
    public PageComponent(ParentComponent applicationModule, AdRequestConfig2 screenModule, ViewAdContext screenHost) {
        this.appComponent = applicationModule;
        this.screenHost = screenHost;
        this.screenModule = screenModule;
        // bridgeFactory and tabCache belong to this page alone. They are passed only to AdFetcher
        // and AdRequestHelper near the end of the constructor.
        this.bridgeFactory = new EmptyHolder2();
        this.tabCache = new ResponseCache();
        // This is created first because most later providers take it as an argument.
        this.adConfigProvider = new AdResponseProvider(screenModule);
        // core is a local alias for appComponent.core. It is re-read before several later blocks,
        // and each read takes the field's value at that point.
        CoreComponent core = appComponent.core;
        this.contextProvider = Providers.provide(new ConnectivityProvider(appComponent.contextProvider, adConfigProvider, core.timeSourceProvider));
        this.bindingsProvider = Providers.provide(new SignalListenerFactory(this.stateHolder, contextProvider));
        this.networkProvider = Providers.provide(new PairProvider(appComponent.core.analyticsClientProvider));
        this.configJson = Providers.provide(new JsonObjectSupplier(this.adConfigProvider));
        // Two different providers named adConfigProvider meet here. One is this page's AdResponse
        // provider; the other is core's, which buildOnLoadedDispatcher reads as an AdConfig2.
        this.loaderProvider = Providers.provide(new AdRequestProvider(adConfigProvider, appComponent.core.adConfigProvider, configJson, FactoryHolder.DEFAULT_FACTORY));
        this.dispatcherProvider = Providers.provide(new ViewJsonFactory(appComponent.activityContextProvider, loaderProvider));
        this.requestProvider = Providers.provide(new ServiceBindingProvider(loaderProvider, networkProvider, Defaults.instance));
        core = appComponent.core;
        this.requestDispatcherProvider = Providers.provide(new ActiveViewTrackerFactory(networkProvider, this.dispatcherProvider, core.executorProvider, requestProvider, core.clockProvider));
        this.dispatcherHandlerSet = Providers.provide(new TrackerLifecycleSetFactory(this.requestDispatcherProvider, ImmediateFutureProvider.instance, configJson));
        // clockProvider yields the AdWebView2 adapted from screenHost. storageProvider, dbProvider
        // and AdViewSupplier all reach the web view through it.
        this.clockProvider = new SourceAdapter(screenHost);
        this.storageProvider = new ConfigProvider6(this.clockProvider);
        this.sessionProvider = new TaskWithExecutorProvider(this.eventHolder, storageProvider);

        // The arguments match what is added below: two single-task providers (bindingsProvider,
        // sessionProvider) in successList and three set providers in failureList. The merged set
        // of LifecycleHandler tasks becomes listenersSet.
        ListHolder2 lifecycleHandlers = SetMergingProvider.create(2, 3);
        lifecycleHandlers.failureList.add(appComponent.lifecycleSetA);
        lifecycleHandlers.failureList.add(appComponent.lifecycleSetB);
        lifecycleHandlers.successList.add(bindingsProvider);
        lifecycleHandlers.failureList.add(dispatcherHandlerSet);
        lifecycleHandlers.successList.add(sessionProvider);
        // listenersSet reaches callers only through accountProvider, whose AdStateBroadcaster
        // getTimeouts and createAdService return or use.
        this.listenersSet = lifecycleHandlers.build();

        this.accountProvider = Providers.provide(new ListenerSetHolder(listenersSet));
        this.threadPoolProvider = Providers.provide(AdEventRouterFactory.INSTANCE);
        this.cookieProvider = Providers.provide(new ExecutorPairProvider(this.threadPoolProvider, appComponent.core.executorProvider));
        // tokenProvider and preferencesProvider are stored as constructed and read screenModule.
        // tokenProvider is reused by fileProvider, mediaProvider, assetsProvider and
        // ServiceComponentsFactory.
        this.tokenProvider = new ConfigPairFactory(screenModule);
        this.preferencesProvider = new ContextSupplier(screenModule);
        core = appComponent.core;
        this.themeProvider = Providers.provide(new AdBundleFactory(core.renderer2Provider, core.impressionProvider, this.adConfigProvider, this.preferencesProvider));
        this.rootView = new RootViewFactory(screenHost);
        core = appComponent.core;
        // This takes eleven inputs, including themeProvider and rootView. Both of those must
        // therefore be assigned above this line.
        this.fileProvider = Providers.provide(new ContextBundleProvider(appComponent.activityContextProvider,
                ImmediateFutureProvider.instance,
                core.scheduledExecutorProvider,
                tokenProvider,
                adConfigProvider,
                appComponent.responseConverterProvider,
                themeProvider,
                this.rootView,
                core.gestureProvider,
                appComponent.adIdClientProvider,
                core.networkConfigProvider));
        this.safeProvider = new ExecutorSupplier(fileProvider, ImmediateFutureProvider.instance);

        // The list capacities are sizing hints that equal the counts added below: three
        // single-task providers and two set providers. Adding more entries only grows the lists.
        ArrayList signalTasks = new ArrayList<>(3);
        ArrayList signalTaskSets = new ArrayList<>(2);
        signalTasks.add(appComponent.fetchSourceA);
        signalTaskSets.add(appComponent.fetchSourceB);
        signalTaskSets.add(appComponent.fetchSourceC);
        signalTasks.add(cookieProvider);
        signalTasks.add(safeProvider);
        // The merged SignalListener set becomes responseProvider. That in turn feeds
        // activityResolver, getSignals, getStorage and RootStateFactory.
        this.cookieSet = new SetMergingProvider<>(signalTasks, signalTaskSets);

        this.responseProvider = Providers.provide(new SetProvider4(cookieSet));
        core = appComponent.core;
        this.mediaProvider = Providers.provide(new RuntimeFactory(appComponent.activityContextProvider,
                core.settingsHolderProvider,
                core.requestConfigProvider,
                tokenProvider,
                adConfigProvider,
                core.renderer2Provider));
        core = appComponent.core;
        this.assetsProvider = Providers.provide(new ComponentFactory2(appComponent.activityContextProvider,
                core.settingsHolderProvider,
                tokenProvider,
                adConfigProvider,
                core.renderer2Provider,
                core.responseProvider,
                appComponent.stringProvider));
        // The same ConditionalSupplier arguments are used again for adaptableWrapper,
        // resultCollectorTask and dispatcherProvider16. Each call creates its own provider object,
        // typed for the set it joins.
        this.cacheProvider = Providers.provide(new ConditionalSupplier(mediaProvider, ImmediateFutureProvider.instance, assetsProvider));
        this.encryptedProvider = Providers.provide(new ExecutorProvider4(this.threadPoolProvider, appComponent.core.executorProvider));
        this.tempProvider = new ScheduledExecutorProvider(fileProvider, ImmediateFutureProvider.instance);

        // Five single Continuable tasks (two from appComponent, three built above) and two set
        // providers merge here. The result feeds taskQueue.
        ArrayList continuableTasks = new ArrayList<>(5);
        ArrayList continuableTaskSets = new ArrayList<>(2);
        continuableTasks.add(appComponent.navigationSourceA);
        continuableTasks.add(appComponent.navigationSourceB);
        continuableTaskSets.add(appComponent.navigationSourceC);
        continuableTaskSets.add(appComponent.navigationSourceD);
        continuableTasks.add(cacheProvider);
        continuableTasks.add(encryptedProvider);
        continuableTasks.add(tempProvider);
        this.handlerSet = new SetMergingProvider<>(continuableTasks, continuableTaskSets);

        this.taskQueue = Providers.provide(new ListenerAggregator(handlerSet));
        // dbProvider's WebViewTracker is used three ways: by adaptersBundle, by
        // dispatcherProvider19, and paired with ThreadPools.SERIAL in buildOnLoadedDispatcher.
        this.dbProvider = Providers.provide(new DeviceInfoProvider(appComponent.activityContextProvider, this.clockProvider, this.adConfigProvider, appComponent.core.adConfigProvider, appComponent.adFormatProvider));
        this.adaptersBundle = new ViewAdContextProvider(screenHost, dbProvider);
        this.adaptableWrapper = Providers.provide(new ConditionalSupplier(mediaProvider, ImmediateFutureProvider.instance, assetsProvider));
        this.executorSet = Providers.provide(new ExecutorModuleFactory(this.threadPoolProvider, appComponent.core.executorProvider));
        this.callbackBundle = Providers.provide(new ExecutorProviderFactory(this.threadPoolProvider, appComponent.core.executorProvider));

        // One single provider (callbackBundle) and one set provider (resultSetSource) make up the
        // ResultListener2 set.
        ArrayList resultTasks = new ArrayList<>(1);
        ArrayList resultTaskSets = new ArrayList<>(1);
        resultTaskSets.add(appComponent.resultSetSource);
        resultTasks.add(this.callbackBundle);
        this.callbackSet = new SetMergingProvider<>(resultTasks, resultTaskSets);

        // authProvider consumes callbackSet. Its AdStateTrigger then feeds extensionCollection and
        // ttlProvider, so it must exist before the package and task sets are built.
        this.authProvider = Providers.provide(new CollectionFactory(this.callbackSet, adConfigProvider));
        this.extensionCollection = new CancelableProvider(authProvider, ImmediateFutureProvider.instance);
        this.builderSet = new ExecutorSupplier(fileProvider, ImmediateFutureProvider.instance);
        this.signalSet = Providers.provide(new AdSetProvider(this.requestDispatcherProvider, ImmediateFutureProvider.instance, configJson));

        // Seven single PackageListener tasks and three set providers merge here. The result is
        // cookieSet2, which maybeProvider wraps.
        ArrayList packageTasks = new ArrayList<>(7);
        ArrayList packageTaskSets = new ArrayList<>(3);
        packageTasks.add(appComponent.packageListenerA);
        packageTasks.add(appComponent.packageListenerB);
        packageTaskSets.add(appComponent.packageFactoryA);
        packageTaskSets.add(appComponent.packageFactoryB);
        packageTasks.add(this.adaptersBundle);
        packageTasks.add(adaptableWrapper);
        packageTasks.add(this.executorSet);
        packageTasks.add(this.extensionCollection);
        packageTasks.add(builderSet);
        packageTaskSets.add(signalSet);
        this.cookieSet2 = new SetMergingProvider<>(packageTasks, packageTaskSets);

        // This OnceDispatcher is returned by getConfig, passed to getSignals and getStorage, and
        // used by menuProvider.
        this.maybeProvider = Providers.provide(new SetProvider(cookieSet2));
        this.stateProvider = Providers.provide(new ResponseStateFactory(adConfigProvider, appComponent.core.impressionProvider));
        this.cookieBundleSet = new ResponseListenerFactory(stateProvider, ImmediateFutureProvider.instance);

        // The appState set joins one single provider (cookieBundleSet) with one set provider
        // (loginSource).
        ArrayList appStateTasks = new ArrayList<>(1);
        ArrayList appStateTaskSets = new ArrayList<>(1);
        appStateTaskSets.add(appComponent.loginSource);
        appStateTasks.add(cookieBundleSet);
        this.cookieBundleSet2 = new SetMergingProvider<>(appStateTasks, appStateTaskSets);

        // pipelineProvider's AppStateListenerRegistry is used twice: once by AdViewSupplier, and
        // once directly in createAdService.
        this.pipelineProvider = Providers.provide(new ResponseMonitorFactory(cookieBundleSet2));
        this.tabLoader = Providers.provide(new SchedulerProvider3(this.threadPoolProvider, appComponent.core.executorProvider));
        this.ttlProvider = new SourceProviderFactory(authProvider, ImmediateFutureProvider.instance);

        ArrayList taskItems = new ArrayList<>(2);
        ArrayList taskItemSets = new ArrayList<>(1);
        taskItemSets.add(appComponent.baseOpenListeners);
        taskItems.add(tabLoader);
        taskItems.add(ttlProvider);
        // This Task set joins tabLoader and ttlProvider with baseOpenListeners. It becomes
        // adSizeFactory, which menuProvider then needs.
        this.downloadProvider = new SetMergingProvider<>(taskItems, taskItemSets);

        this.adSizeFactory = Providers.provide(new OpenDispatcherFactory(downloadProvider));
        // This needs maybeProvider and adSizeFactory, so it follows both the package and task
        // sets. Its TaskListener is later wrapped by dispatcherProvider18, dispatcherProvider34
        // and buildOnLoadedDispatcher.
        this.menuProvider = Providers.provide(new ProducerFactory(adConfigProvider, maybeProvider, adSizeFactory));
        this.ucProvider = Providers.provide(new SignalRouteListenerFactory(this.stateHolder, this.contextProvider));
        this.activityResolver = Providers.provide(new ConfigWrapperProvider(responseProvider));
        // This depends on activityResolver, which depends on responseProvider and so on cookieSet.
        // The overlay set can only be built after the signal set.
        this.dispatcherProvider2 = new ItemProvider(this.stateHolder, activityResolver);
        this.dispatcherProvider3 = Providers.provide(new ExecutorFactory4(this.threadPoolProvider, appComponent.core.executorProvider));

        // Two single OverlayCallbacks tasks and overlaySource merge here. The result is wrapped by
        // dispatcherProvider5's AdSetFactory.
        ArrayList overlayTasks = new ArrayList<>(2);
        ArrayList overlayTaskSets = new ArrayList<>(1);
        overlayTaskSets.add(appComponent.overlaySource);
        overlayTasks.add(dispatcherProvider2);
        overlayTasks.add(dispatcherProvider3);
        this.dispatcherProvider4 = new SetMergingProvider<>(overlayTasks, overlayTaskSets);

        this.dispatcherProvider5 = Providers.provide(new AdSetFactory(dispatcherProvider4));

        // No individual video listeners are added, so the set comes only from
        // appComponent.videoLifecycleSource.
        List videoTasks = Collections.emptyList();
        ArrayList videoTaskSets = new ArrayList<>(1);
        videoTaskSets.add(appComponent.videoLifecycleSource);
        this.videoListenerSet = new SetMergingProvider<>(videoTasks, videoTaskSets);

        this.videoListenerDispatcher = Providers.provide(new VideoCallbacksFactory(videoListenerSet));
        this.resultCollectorTask = Providers.provide(new ConditionalSupplier(mediaProvider, ImmediateFutureProvider.instance, assetsProvider));

        // This is the mirror of the video case: one single provider and no set providers. The
        // result is just resultCollectorTask's pair.
        ArrayList collectorTasks = new ArrayList<>(1);
        List collectorTaskSets = Collections.emptyList();
        collectorTasks.add(resultCollectorTask);
        this.resultCollectorSet = new SetMergingProvider<>(collectorTasks, collectorTaskSets);

        this.eventSetProvider = Providers.provide(new SetProviderFactory2(resultCollectorSet));
        this.resourceLifecycleTask = Providers.provide(new ExecutorPairProvider(this.threadPoolProvider, appComponent.core.executorProvider));
        this.resourceLifecycleTask2 = new ExecutorResultProvider(fileProvider, ImmediateFutureProvider.instance);

        ArrayList resourceTasks = new ArrayList<>(2);
        ArrayList resourceTaskSets = new ArrayList<>(1);
        resourceTaskSets.add(appComponent.imageSource);
        resourceTasks.add(resourceLifecycleTask);
        resourceTasks.add(resourceLifecycleTask2);
        this.resourceLifecycleSet = new SetMergingProvider<>(resourceTasks, resourceTaskSets);

        this.callbackDispatcher = new CallbackDispatcher2Factory(resourceLifecycleSet);
        this.dispatcherProvider16 = Providers.provide(new ConditionalSupplier(mediaProvider, ImmediateFutureProvider.instance, assetsProvider));

        // This has the same one-provider, no-set shape. It yields the AbortListener set that
        // CancelBinderFactory combines with callbackDispatcher.
        ArrayList eventHandlerTasks = new ArrayList<>(1);
        List eventHandlerTaskSets = Collections.emptyList();
        eventHandlerTasks.add(dispatcherProvider16);
        this.dispatcherProvider15 = new SetMergingProvider<>(eventHandlerTasks, eventHandlerTaskSets);

        this.dispatcherProvider17 = Providers.provide(new CancelBinderFactory(callbackDispatcher, dispatcherProvider15, ImmediateFutureProvider.instance));
        // dispatcherProvider18 supplies a whole set, so it goes into adListenerTaskSets rather
        // than adListenerTasks. dispatcherProvider34 below is a separate provider built with the
        // same arguments.
        this.dispatcherProvider18 = new SingletonSetProvider2(screenHost, this.menuProvider);
        this.dispatcherProvider19 = new VisibilityListenerProvider(screenHost, dbProvider);
        this.dispatcherProvider20 = new ViewBindingProvider(screenHost, appComponent.contextProvider, appComponent.core.adConfigProvider, adConfigProvider, appComponent.appInfoProvider);
        this.dispatcherProvider21 = new ListenerProvider(fileProvider, ImmediateFutureProvider.instance);

        // Nine single AdListener tasks and four set providers merge here. The result feeds
        // dispatcherProvider23, the provider-side counterpart of buildOnLoadedDispatcher.
        ArrayList adListenerTasks = new ArrayList<>(9);
        ArrayList adListenerTaskSets = new ArrayList<>(4);
        adListenerTasks.add(appComponent.core.navigationSource);
        adListenerTasks.add(appComponent.pageSourceA);
        adListenerTasks.add(appComponent.pageSourceB);
        adListenerTasks.add(appComponent.pageSourceC);
        adListenerTaskSets.add(appComponent.pageFactoryC);
        adListenerTaskSets.add(appComponent.pageFactoryD);
        adListenerTaskSets.add(appComponent.pageFactoryE);
        adListenerTasks.add(appComponent.pageSourceD);
        adListenerTaskSets.add(dispatcherProvider18);
        adListenerTasks.add(dispatcherProvider19);
        adListenerTasks.add(dispatcherProvider20);
        adListenerTasks.add(this.ucProvider);
        adListenerTasks.add(dispatcherProvider21);
        this.dispatcherProvider22 = new SetMergingProvider<>(adListenerTasks, adListenerTaskSets);

        this.dispatcherProvider23 = new SetBuilderProvider(screenHost, dispatcherProvider22);
        this.dispatcherProvider24 = new FieldProvider(screenModule);
        // This builds an AdContext provider from an AdResponse, a String and a DeviceProfile.
        // createAdService builds its AdContext directly from screenModule.adConfig,
        // adapterClassName and deviceProfile, in that same order.
        this.dispatcherProvider25 = new BundleFactory(adConfigProvider, dispatcherProvider24, appComponent.deviceProfile);

        // The LifecycleListener set joins nativeSource with nativeSet. It reaches
        // ServiceComponentsFactory through dispatcherProvider27.
        ArrayList lifecycleListenerTasks = new ArrayList<>(1);
        ArrayList lifecycleListenerTaskSets = new ArrayList<>(1);
        lifecycleListenerTaskSets.add(appComponent.nativeSet);
        lifecycleListenerTasks.add(appComponent.nativeSource);
        this.dispatcherProvider26 = new SetMergingProvider<>(lifecycleListenerTasks, lifecycleListenerTaskSets);

        this.dispatcherProvider27 = new EventListenerSetProvider(dispatcherProvider26);
        // These are the eight inputs for ServiceComponents. createAdService passes its directly
        // built values to the ServiceComponents constructor in this same order.
        this.dispatcherProvider28 = new ServiceComponentsFactory(tokenProvider,
                adConfigProvider,
                accountProvider,
                dispatcherProvider23,
                appComponent.mediatorSource,
                dispatcherProvider25,
                threadPoolProvider,
                dispatcherProvider27);
        this.dispatcherProvider29 = new ViewSupplier(screenHost);
        this.dispatcherProvider30 = new ResultProvider4(screenHost);
        // The placeholder must exist before AdViewSupplier captures it. The dependency runs from
        // dispatcherProvider32 to 31, from 31 to RenderSessionProvider, from there to
        // dispatcherProvider33, and from 33 back to 32.
        this.dispatcherProvider31 = new DelegateProvider<>();
        this.dispatcherProvider32 = new AdViewSupplier(dispatcherProvider28,
                appComponent.contextProvider,
                dispatcherProvider29,
                rootView,
                this.clockProvider,
                dispatcherProvider30,
                appComponent.clickRegistrySource,
                pipelineProvider,
                dispatcherProvider31,
                appComponent.core.executorProvider);
        // dispatcherProvider33 wraps AdViewSupplier together with screenHost. It is the provider
        // RenderSessionProvider is given when the placeholder is bound on the next line.
        this.dispatcherProvider33 = new DelegatingSupplier(screenHost, dispatcherProvider32);
        // The render session depends on the session starter, so it is bound after construction.
        DelegateProvider.setDelegate(dispatcherProvider31, new RenderSessionProvider(appComponent.contextProvider, appComponent.resultCallbackSource, appComponent.appInfoProvider, dispatcherProvider33));

        this.dispatcherProvider34 = new SingletonSetProvider2(screenHost, this.menuProvider);
        this.dispatcherProvider35 = new ExposureTrackerFactory(screenHost, appComponent.activityContextProvider, appComponent.appInfoProvider);
        this.dispatcherProvider36 = Providers.provide(new EventForwarderFactory(dispatcherProvider35));
        this.dispatcherProvider37 = new AdSettingsProvider(screenHost, dispatcherProvider36, ImmediateFutureProvider.instance);
        // This is the third set provider built from requestDispatcherProvider and configJson, here
        // for AdEventListener3.
        this.dispatcherProvider38 = Providers.provide(new TrackerEventListenerFactory(this.requestDispatcherProvider, ImmediateFutureProvider.instance, configJson));

        // One single provider (dispatcherProvider37) and three set providers make up the
        // AdEventListener3 set. Two of those set providers, dispatcherProvider34 and
        // dispatcherProvider38, were built just above.
        ArrayList eventListenerTasks = new ArrayList<>(1);
        ArrayList eventListenerTaskSets = new ArrayList<>(3);
        eventListenerTaskSets.add(appComponent.pushSourceA);
        eventListenerTaskSets.add(dispatcherProvider34);
        eventListenerTasks.add(dispatcherProvider37);
        eventListenerTaskSets.add(dispatcherProvider38);
        this.dispatcherProvider39 = new SetMergingProvider<>(eventListenerTasks, eventListenerTaskSets);

        this.dispatcherProvider40 = Providers.provide(new UpdateMonitorFactory(appComponent.contextProvider, dispatcherProvider39, adConfigProvider));
        core = appComponent.core;
        this.dispatcherProvider41 = Providers.provide(new AdRequestHelper(tabCache, appComponent.contextProvider, core.adConfigProvider, adConfigProvider, core.adInfoProvider));
        // AdFetcher needs dispatcherProvider41, so the JsBridge provider must be assigned first.
        this.dispatcherProvider42 = Providers.provide(new AdFetcher(bridgeFactory, appComponent.contextProvider, dispatcherProvider41));
        this.dispatcherProvider43 = new LoggerProvider(screenHost, appComponent.core.executorProvider);

        // One single provider (dispatcherProvider43) and fetchSource make up the set that
        // LifecycleBinderFactory receives.
        ArrayList signalCallbackTasks = new ArrayList<>(1);
        ArrayList signalCallbackTaskSets = new ArrayList<>(1);
        signalCallbackTaskSets.add(appComponent.fetchSource);
        signalCallbackTasks.add(dispatcherProvider43);
        this.dispatcherProvider44 = new SetMergingProvider<>(signalCallbackTasks, signalCallbackTaskSets);

        this.dispatcherProvider45 = Providers.provide(new LifecycleBinderFactory(dispatcherProvider44));
        core = appComponent.core;
        // This comes last because it takes dispatcherProvider40, 41, 42 and 45, all assigned just
        // above, plus twelve earlier providers: sixteen inputs in all.
        this.dispatcherProvider46 = Providers.provide(new RootStateFactory(taskQueue,
                responseProvider,
                appComponent.signalsBundleProvider,
                dispatcherProvider5,
                appComponent.adStateProvider,
                core.executorProvider,
                dispatcherProvider40,
                this.requestDispatcherProvider,
                dispatcherProvider42,
                dispatcherProvider41,
                core.gestureProvider,
                dispatcherProvider45,
                core.renderer2Provider,
                core.impressionProvider,
                core.requestConfigProvider,
                core.responseProvider));
    }

    /**
     * Builds an OnLoadedDispatcher without using dispatcherProvider22 or 23. It resolves each
     * listener source now, pairs every bare listener with an executor, collects the pairs in an
     * ArraySet created with 13 as its size argument, and hands that set to
     * screenHost.createSignals. Each call resolves every source again.
     */
    public final OnLoadedDispatcher buildOnLoadedDispatcher() {
        ViewAdContext host = this.screenHost;
        ArraySetBuilder listeners = ArraySet.builder(13);
        // core's bridgeSource yields a bare AdListener. It is paired with ThreadPools.DEFAULT
        // here, whereas the pageSource providers below already return pairs.
        AdListener bridgeListener = appComponent.core.bridgeSource.get();
        ListenableExecutorService bridgePool = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(bridgePool);
        listeners.add(new TaskWithExecutor<>(bridgeListener, bridgePool));
        listeners.add(appComponent.pageSourceA.get());
        listeners.add(appComponent.pageSourceB.get());
        listeners.add(appComponent.pageSourceC.get());
        AdListener cacheService = appComponent.cacheServiceSource.get();
        ListenableExecutorService cachePool = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(cachePool);
        // The cache listener is added as a one-element set of pairs, while pageFactoryD
        // contributes whatever whole set its provider returns.
        Set cacheListeners = SingletonSets.singletonSet(cacheService, cachePool);
        FunctionArgs.checkNotNull(cacheListeners);
        listeners.addAll(cacheListeners);
        listeners.addAll(appComponent.pageFactoryD.get());
        Set emptyListeners = Collections.emptySet();
        FunctionArgs.checkNotNull(emptyListeners);
        listeners.addAll(emptyListeners);
        listeners.add(appComponent.pageSourceD.get());
        // menuProvider's TaskListener goes in as a singleton set paired with ThreadPools.DIRECT.
        // dispatcherProvider18 wraps the same provider with screenHost instead.
        TaskListener taskListener = menuProvider.get();
        Set taskListeners = Collections.singleton(new TaskWithExecutor<>(taskListener, ThreadPools.DIRECT));
        FunctionArgs.checkNotNull(taskListeners);
        listeners.addAll(taskListeners);
        WebViewTracker visibilityTracker = dbProvider.get();
        listeners.add(new TaskWithExecutor<>(visibilityTracker, ThreadPools.SERIAL));
        Context context = appComponent.contextProvider.get();
        AdConfig2 adConfig = appComponent.core.adConfigProvider.get();
        FunctionArgs.checkNotNull(adConfig);
        // The AdResponse is taken straight from the screenModule.adConfig field, not from
        // adConfigProvider. The three checkNotNull calls guard the SettingsApplier inputs.
        AdResponse adResponse = screenModule.adConfig;
        FunctionArgs.checkNotNull(adResponse);
        MediaConfig theme = appComponent.appInfoProvider.get();
        FunctionArgs.checkNotNull(theme);
        listeners.add(new TaskWithExecutor<>(new SettingsApplier(context, adConfig, adResponse, theme), ThreadPools.DIRECT));
        // ucProvider already returns a TaskWithExecutor, so it is added without wrapping.
        listeners.add(ucProvider.get());
        RewardedAdLoader loader = fileProvider.get();
        ListenableExecutorService loaderPool = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(loaderPool);
        listeners.add(new TaskWithExecutor<>(loader, loaderPool));
        return host.createSignals(listeners.build());
    }

    /**
     * Resolves accountProvider, whose broadcaster is built from the merged LifecycleHandler set
     * listenersSet.
     */
    @Override
    public final AdStateBroadcaster getTimeouts() {
        return accountProvider.get();
    }

    /**
     * Resolves nine parts and passes them in a fixed positional order. The fourth part comes from
     * a fresh buildOnLoadedDispatcher call rather than from a field.
     */
    @Override
    public final AdListenerAdapter2 getSignals() {
        return new AdListenerAdapter2(taskQueue.get(), maybeProvider.get(),
                responseProvider.get(), buildOnLoadedDispatcher(),
                appComponent.adStateProvider.get(),
                dispatcherProvider5.get(), videoListenerDispatcher.get(), eventSetProvider.get(), dispatcherProvider17.get());
    }

    @Override
    public final OnceDispatcher getConfig() {
        return maybeProvider.get();
    }

    /**
     * Passes the same nine arguments in the same order as getSignals but builds a Renderer.
     * Because buildOnLoadedDispatcher runs on each call, each result gets its own newly built
     * listener set.
     */
    @Override
    public final Renderer getStorage() {
        return new Renderer(taskQueue.get(), maybeProvider.get(),
                responseProvider.get(), buildOnLoadedDispatcher(),
                appComponent.adStateProvider.get(),
                dispatcherProvider5.get(), videoListenerDispatcher.get(), eventSetProvider.get(), dispatcherProvider17.get());
    }

    /**
     * Assembles an AdViewHolder directly rather than through dispatcherProvider33. It first builds
     * ServiceComponents from screenModule, appComponent and a fresh OnLoadedDispatcher, then adds
     * the Context, screenHost's view parts, the click registry, the app-state registry, the render
     * session and the executor.
     */
    @Override
    public final AdViewHolder createAdService() {
        ConfigPair slotParams = this.screenModule.request;
        FunctionArgs.checkNotNull(slotParams);
        AdResponse adConfig = this.screenModule.adConfig;
        FunctionArgs.checkNotNull(adConfig);
        AdStateBroadcaster broadcaster = accountProvider.get();
        OnLoadedDispatcher onLoadedDispatcher = buildOnLoadedDispatcher();
        // The mediator comes from appComponent.requestModule rather than from mediatorSource,
        // which ServiceComponentsFactory receives.
        RequestHandler mediator = appComponent.requestModule.requestConfig;
        // The same screenModule.adConfig field is read again here, this time for the
        // AdContext.
        AdResponse targetConfig = this.screenModule.adConfig;
        FunctionArgs.checkNotNull(targetConfig);
        String adId = this.screenModule.adapterClassName;
        DeviceProfile trackingInfo = appComponent.deviceProfile.get();
        AdContext requestTarget = new AdContext(targetConfig, adId, trackingInfo);
        AdEventRouter threadPool = threadPoolProvider.get();
        // Holds appComponent's request listeners plus a single publisher pair on
        // ThreadPools.DEFAULT. The builder is created with 2 as its size argument.
        ArraySetBuilder eventListeners = new ArraySetBuilder(2);
        eventListeners.addAll(appComponent.requestModule.requestListeners);
        AdProfile publisher = appComponent.adProfile.get();
        ListenableExecutorService publisherPool = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(publisherPool);
        eventListeners.add(new TaskWithExecutor<>(publisher, publisherPool));
        ArraySet eventListenerItems = eventListeners.build();
        EventListenerSet eventListenerSet = new EventListenerSet(eventListenerItems);
        ServiceComponents components = new ServiceComponents(slotParams, adConfig, broadcaster, onLoadedDispatcher, mediator, requestTarget, threadPool, eventListenerSet);
        Context context = appComponent.contextProvider.get();
        AdSize adSize = this.screenHost.adSize;
        FunctionArgs.checkNotNull(adSize);
        View view = this.screenHost.view;
        FunctionArgs.checkNotNull(view);
        ViewAdContext host = this.screenHost;
        AdWebView2 adWebView = host.eventListener;
        Loader2 loader = host.adWebView;
        FunctionArgs.checkNotNull(loader);
        ClickHandlerRegistry clickRegistry = appComponent.clickRegistrySource.get();
        FunctionArgs.checkNotNull(clickRegistry);
        AppStateListenerRegistry registry = this.pipelineProvider.get();
        // The binder receives the placeholder wrapped by LazyUtil.lazy rather than a resolved
        // RenderSession. The session comes from RenderSessionProvider, which takes
        // dispatcherProvider33 and, through it, AdViewSupplier.
        LazyValue renderSession = LazyUtil.lazy(dispatcherProvider31);
        Executor executor = appComponent.core.executorProvider.get();
        // The ten arguments follow the order of the providers given to AdViewSupplier in the
        // constructor: components, Context, AdSize, View, AdWebView2, Loader2, click registry,
        // app-state registry, render session, executor.
        return new AdViewBinder(components, context, adSize, view, adWebView, loader, clickRegistry, registry, renderSession, executor);
    }
}
