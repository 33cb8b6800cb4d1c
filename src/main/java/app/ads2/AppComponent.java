/*
 * Builds the object graph for one ad component in a single constructor pass, where each provider
 * is wired from providers assigned on earlier lines or taken from parentComponent and its core.
 * Listeners of one kind are gathered by SetMergingProvider. It takes a list of providers that
 * yield one TaskWithExecutor each and a list of providers that yield whole sets. The merged sets
 * then feed dispatchers and aggregators such as SetProvider, ListenerAggregator and
 * RootStateFactory. A few objects created here are passed into several factories, so every
 * provider built from them shares the same instance. getConfig hands out the dispatcher built over
 * the merged PackageListener set.
 */
package app.ads2;

import ads.overlay.OverlayCallbacks;
import ads.signals.AdClickHandler;
import android.view.View;
import app.ads.VideoController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every provider is a public final field, so consumers can read any node of the graph directly,
 * and nothing is reassigned after the constructor finishes.
 */
public final class AppComponent extends AdInspectorBase {
    /**
     * Supplies shared inputs. Its own fields (lifecycle sets, listener sources, contexts) and its
     * core's fields (executors, clocks, ad config, renderer) are passed in alongside this
     * component's providers.
     */
    public final ParentComponent parentComponent;
    /**
     * Created here, one per component. eventSetProvider, tokenProvider and sessionProvider all
     * receive this same ConnectionLock instance.
     */
    public final ConnectionLock cacheStore;
    public final AdRequestConfig2 settingsSource;
    /**
     * The Builder argument, handed directly to many leaf factories, for example
     * CurrentTokenSupplier, ListenerHolder, ExposureTrackerFactory, AdOptionsFactory and
     * AdSignalExecutorFactory.
     */
    public final Builder networkClient;
    public final ConfigVersion storageHelper;
    public final EmptyHolder2 requestQueue;
    public final ResponseCache responseCache;
    /**
     * Built straight from settingsSource without Providers.of. Most ad-level factories below read
     * it, so they all draw their AdResponse from this one provider.
     */
    public final Provider2<AdResponse> sessionStore;
    /**
     * Raw Provider2, so its element type is not checked where it is passed to
     * SignalListenerFactory and SignalRouteListenerFactory.
     */
    public final Provider2 connectivityProvider;
    public final Provider2<TaskWithExecutor<LifecycleHandler>> eventSetProvider;
    public final Provider2<ActiveViewSource> clockProvider;
    public final Provider2<JSONObject> jsonProvider;
    public final Provider2<AdRequestContext> fetchProvider;
    public final Provider2<ViewJsonProvider> dispatcherProvider;
    public final Provider2<ActiveViewHandlers> requestProvider;
    public final Provider2<ActiveViewTracker> executorProvider;
    /**
     * The set produced by TrackerLifecycleSetFactory alone. interceptorsProvider is the merge that
     * adds the parent's two lifecycle sets and eventSetProvider to it.
     */
    public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> interceptorSetProvider;
    public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> interceptorsProvider;
    public final Provider2<AdStateBroadcaster> pageLoaderProvider;
    public final Provider2<AdEventRouter> schedulerProvider;
    public final Provider2<TaskWithExecutor<SignalListener>> listenerSetProvider;
    public final Provider2<ConfigPair> retryPolicy;
    public final Provider2<ActionConfig> backoffPolicy;
    public final Provider2<RequestListener> pageFetcherProvider;
    public final Provider2<View> viewProvider;
    public final Provider2<RewardedAdLoader> requestExecutorProvider;
    public final Provider2<TaskWithExecutor<SignalListener>> responseSetProvider;
    public final Provider2<PrimaryProvider> connectionProvider;
    public final Provider2<SecondaryProvider> headerProvider;
    public final Provider2<TaskWithExecutor<PackageListener>> callbackSetProvider;
    public final Provider2<TaskWithExecutor<PackageListener>> errorCallbackSetProvider;
    public final Provider2<TaskWithExecutor<ResultListener2>> resultSetProvider;
    public final Provider2<Set<TaskWithExecutor<ResultListener2>>> resultListProvider;
    public final Provider2<AdStateTrigger> resultMapperProvider;
    public final Provider2<TaskWithExecutor<PackageListener>> cancelableProvider;
    public final Provider2<TaskWithExecutor<PackageListener>> deferredProvider;
    public final Provider2<Set<TaskWithExecutor<PackageListener>>> errorHandlerProvider;
    public final Provider2<Set<TaskWithExecutor<PackageListener>>> listenerListProvider;
    public final Provider2<OnceDispatcher> pageProvider;
    public final Provider2<DelayedTaskRunner> pageCacheProvider;
    public final Provider2<Set<TaskWithExecutor<SignalListener>>> pageSetProvider;
    public final Provider2<AdUnitExposureTracker> uploadProvider;
    public final Provider2<View> viewHolderProvider;
    public final Provider2<JobScheduler> jobSchedulerProvider;
    public final Provider2<TaskWithExecutor<SignalListener>> pageListProvider;
    public final Provider2<Set<TaskWithExecutor<SignalListener>>> bindingSetProvider;
    public final Provider2<ServiceSetCollection> thumbnailProvider;
    public final Provider2<TaskWithExecutor<Continuable>> pageSaverProvider;
    public final Provider2<TaskWithExecutor<Continuable>> pageRestorerProvider;
    public final Provider2<TaskWithExecutor<Continuable>> pageLifecycleProvider;
    public final Provider2<Set<TaskWithExecutor<Continuable>>> lifecycleSetProvider;
    public final Provider2<AppStateListenerBroadcaster> navigatorProvider;
    public final Provider2<ListHolder> loginProvider;
    public final Provider2<TaskWithExecutor<ListHolder>> loginCallbackProvider;
    public final Provider2<Set<TaskWithExecutor<ListHolder>>> loginCallbackSetProvider;
    public final Provider2<TaskWithExecutor<AdListener>> tokenProvider;
    public final Provider2<TaskWithExecutor<AdListener>> tokenRefresherProvider;
    public final Provider2<AdWebView2> logProvider;
    public final Provider2<WebViewTracker> compressorProvider;
    public final Provider2<TaskWithExecutor<AdListener>> diskStoreProvider;
    public final Provider2<TaskWithExecutor<AdListener>> diskWriterProvider;
    public final Provider2<Set<TaskWithExecutor<AdListener>>> syncSetProvider;
    public final Provider2<OnLoadedDispatcher> syncProvider;
    public final Provider2<ConfigWrapper> uiProvider;
    public final Provider2<TaskWithExecutor<OverlayCallbacks>> sessionProvider;
    public final Provider2<TaskWithExecutor<OverlayCallbacks>> sessionCookieProvider;
    public final Provider2<TaskWithExecutor<OverlayCallbacks>> cookieProvider;
    public final Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> cookieSetProvider;
    public final Provider2<ListenerSetProxy> analyticsProvider;
    public final Provider2<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> analyticsSetProvider;
    public final Provider2<TaskWithExecutor<ResourceLifecycle>> eventProvider;
    public final Provider2<Set<TaskWithExecutor<ResourceLifecycle>>> eventMapProvider;
    public final Provider2<Set<TaskWithExecutor<ResourceLifecycle>>> eventMapSetProvider;
    public final Provider2<TaskWithExecutor<ResultCallback11>> imageProvider;
    public final Provider2<TaskWithExecutor<ResultCallback11>> imageFallbackProvider;
    public final Provider2<Set<TaskWithExecutor<ResultCallback11>>> imageSetProvider;
    public final Provider2<Set<TaskWithExecutor<ResultCallback11>>> imageListProvider;
    public final Provider2<CallbackDispatcher2> searchProvider;
    public final Provider2<TaskWithExecutor<AbortListener>> searchResultProvider;
    public final Provider2<Set<TaskWithExecutor<AbortListener>>> searchResultSetProvider;
    public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> pushProvider;
    public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> pushSetProvider;
    public final Provider2<ViewProvider2> mediaProvider;
    public final Provider2<JsBridge> jsBridgeProvider;
    public final Provider2<AdClickHandler> mediaSourceProvider;
    public final Provider2<TaskWithExecutor<LifecycleListener>> fileProvider;
    public final Provider2<Set<TaskWithExecutor<LifecycleListener>>> fileSetProvider;
    public final Provider2<LifecycleBinder> fileCacheProvider;
    public final Provider2<ActiveViewTracker2> dataRepositoryProvider;
    public final Provider2<ResultEvent> dataSourceProvider;
    public final Provider2<Set<TaskWithExecutor<ResultEvent>>> dataSourceSetProvider;
    public final Provider2<Set<TaskWithExecutor<ResultEvent>>> dataListProvider;
    public final Provider2<WcSubscriptions> resultSubscriptionsProvider;
    public final Provider2<OverlayListenerForwarder> adHolderProvider;

    /**
     * Statement order matters, because each provider is built from fields assigned on earlier
     * lines. A line can only move below every field it reads. The four arguments are stored as
     * given. cacheStore, requestQueue and responseCache are the only plain objects created fresh
     * here; everything else is a provider or factory.
     */
    public AppComponent(ParentComponent parentComponent, AdRequestConfig2 settingsSource, Builder networkClient, ConfigVersion storageHelper) {
        this.cacheStore = new ConnectionLock();
        this.parentComponent = parentComponent;
        this.settingsSource = settingsSource;
        this.networkClient = networkClient;
        this.storageHelper = storageHelper;
        this.requestQueue = new EmptyHolder2();
        this.responseCache = new ResponseCache();
        this.sessionStore = new AdResponseProvider(settingsSource);
        // Combines the parent context provider, sessionStore and the core time source. Both
        // eventSetProvider and tokenProvider take this same provider.
        this.connectivityProvider = Providers.of(new ConnectivityProvider(parentComponent.contextProvider, this.sessionStore, parentComponent.core.timeSourceProvider));
        this.eventSetProvider = Providers.of(new SignalListenerFactory(this.cacheStore, this.connectivityProvider));
        this.clockProvider = Providers.of(new PairProvider(parentComponent.core.analyticsClientProvider));
        this.jsonProvider = Providers.of(new JsonObjectSupplier(this.sessionStore));
        this.fetchProvider = Providers.of(new AdRequestProvider(this.sessionStore, parentComponent.core.adConfigProvider, this.jsonProvider, FactoryHolder.DEFAULT_FACTORY));
        this.dispatcherProvider = Providers.of(new ViewJsonFactory(parentComponent.activityContextProvider, this.fetchProvider));
        // Defaults.instance is cast to raw Provider2 so it fits the typed parameter. The same raw
        // cast is used below for every ImmediateFutureProvider.instance argument.
        this.requestProvider = Providers.of(new ServiceBindingProvider(this.fetchProvider, this.clockProvider, (Provider2) Defaults.instance));
        // Two similarly named sources meet here. this.clockProvider (the PairProvider) and
        // parentComponent.core.clockProvider are different providers.
        // parentComponent.core.executorProvider is likewise distinct from the executorProvider
        // field being assigned.
        this.executorProvider = Providers.of(new ActiveViewTrackerFactory(this.clockProvider, this.dispatcherProvider, parentComponent.core.executorProvider, this.requestProvider, parentComponent.core.clockProvider));
        // executorProvider feeds three set factories with the same ImmediateFutureProvider and
        // jsonProvider arguments: this one, errorHandlerProvider and pushProvider.
        // RootStateFactory also reads it.
        this.interceptorSetProvider = Providers.of(new TrackerLifecycleSetFactory(this.executorProvider, (Provider2) ImmediateFutureProvider.instance, this.jsonProvider));
        // create(1, 3) is sized for one entry in successList and three in failureList, matching
        // the four adds below.
        ListHolder2 lifecycleBuilder = SetMergingProvider.create(1, 3);
        lifecycleBuilder.failureList.add(parentComponent.lifecycleSetA);
        lifecycleBuilder.failureList.add(parentComponent.lifecycleSetB);
        // eventSetProvider yields a single TaskWithExecutor, so it goes in successList. The other
        // three yield sets.
        lifecycleBuilder.successList.add(this.eventSetProvider);
        lifecycleBuilder.failureList.add(this.interceptorSetProvider);
        // The merged lifecycle set flows down one chain: pageLoaderProvider, dataSourceProvider,
        // dataSourceSetProvider, dataListProvider, resultSubscriptionsProvider and finally
        // adHolderProvider. A change to any of the four inputs above reaches all of them.
        this.interceptorsProvider = lifecycleBuilder.build();
        this.pageLoaderProvider = Providers.of(new ListenerSetHolder(this.interceptorsProvider));
        // One AdEventRouter provider, paired with core.executorProvider by six separate factories
        // below: ExecutorPairProvider, ExecutorModuleFactory, ExecutorProvider4,
        // SchedulerProvider3 and two ExecutorProviderFactory instances.
        this.schedulerProvider = Providers.of(AdEventRouterFactory.INSTANCE);
        this.listenerSetProvider = Providers.of(new ExecutorPairProvider(this.schedulerProvider, parentComponent.core.executorProvider));
        // retryPolicy and backoffPolicy read settingsSource directly, like sessionStore, and serve
        // as providers without a Providers.of wrapper.
        this.retryPolicy = new ConfigPairFactory(settingsSource);
        this.backoffPolicy = new ContextSupplier(settingsSource);
        // Must precede requestExecutorProvider, since ContextBundleProvider takes this provider
        // and viewProvider among its inputs.
        this.pageFetcherProvider = Providers.of(new AdBundleFactory(parentComponent.core.renderer2Provider, parentComponent.core.impressionProvider, this.sessionStore, this.backoffPolicy));
        this.viewProvider = new CurrentTokenSupplier(networkClient);
        // Shared RewardedAdLoader source. Four ExecutorSupplier instances wrap it:
        // responseSetProvider, deferredProvider, tokenRefresherProvider and imageFallbackProvider.
        // ListenerProvider wraps it for pageLifecycleProvider.
        this.requestExecutorProvider = Providers.of(new ContextBundleProvider(parentComponent.activityContextProvider, (Provider2) ImmediateFutureProvider.instance, parentComponent.core.scheduledExecutorProvider, this.retryPolicy, this.sessionStore, parentComponent.responseConverterProvider, this.pageFetcherProvider, this.viewProvider, parentComponent.core.gestureProvider, parentComponent.adIdClientProvider, parentComponent.core.networkConfigProvider));
        this.responseSetProvider = new ExecutorSupplier(this.requestExecutorProvider, (Provider2) ImmediateFutureProvider.instance);
        this.connectionProvider = Providers.of(new RuntimeFactory(parentComponent.activityContextProvider, parentComponent.core.settingsHolderProvider, parentComponent.core.requestConfigProvider, this.retryPolicy, this.sessionStore, parentComponent.core.renderer2Provider));
        this.headerProvider = Providers.of(new ComponentFactory2(parentComponent.activityContextProvider, parentComponent.core.settingsHolderProvider, this.retryPolicy, this.sessionStore, parentComponent.core.renderer2Provider, parentComponent.core.responseProvider, parentComponent.stringProvider));
        // This ConditionalSupplier over connectionProvider, ImmediateFutureProvider and
        // headerProvider is repeated for pageSaverProvider, eventProvider and
        // searchResultProvider. Each is a separate instance feeding a different listener merge.
        this.callbackSetProvider = Providers.of(new ConditionalSupplier(this.connectionProvider, (Provider2) ImmediateFutureProvider.instance, this.headerProvider));
        this.errorCallbackSetProvider = Providers.of(new ExecutorModuleFactory(this.schedulerProvider, parentComponent.core.executorProvider));
        this.resultSetProvider = Providers.of(new ExecutorProviderFactory(this.schedulerProvider, parentComponent.core.executorProvider));
        // Capacity 1 each. One own provider goes in the single list and
        // parentComponent.resultSetSource goes in the set list.
        ArrayList resultProviders = new ArrayList<>(1);
        ArrayList resultSetProviders = new ArrayList<>(1);
        resultSetProviders.add(parentComponent.resultSetSource);
        resultProviders.add(this.resultSetProvider);
        // In every SetMergingProvider here, the first list holds providers of single
        // TaskWithExecutor entries and the second holds providers of whole sets, matching the
        // field types of what is added.
        this.resultListProvider = new SetMergingProvider<>(resultProviders, resultSetProviders);
        this.resultMapperProvider = Providers.of(new CollectionFactory(this.resultListProvider, this.sessionStore));
        // resultListProvider reaches the PackageListener merge through CollectionFactory and this
        // CancelableProvider. Result listeners therefore indirectly shape the dispatcher returned
        // by getConfig.
        this.cancelableProvider = new CancelableProvider(this.resultMapperProvider, (Provider2) ImmediateFutureProvider.instance);
        this.deferredProvider = new ExecutorSupplier(this.requestExecutorProvider, (Provider2) ImmediateFutureProvider.instance);
        this.errorHandlerProvider = Providers.of(new AdSetProvider(this.executorProvider, (Provider2) ImmediateFutureProvider.instance, this.jsonProvider));
        // The capacities match the adds. The single list gets two parent listeners plus
        // callbackSetProvider, errorCallbackSetProvider, cancelableProvider and deferredProvider,
        // making 6. The set list gets two parent factories plus errorHandlerProvider, making 3.
        ArrayList packageProviders = new ArrayList<>(6);
        ArrayList packageSetProviders = new ArrayList<>(3);
        packageProviders.add(parentComponent.packageListenerA);
        packageProviders.add(parentComponent.packageListenerB);
        packageSetProviders.add(parentComponent.packageFactoryA);
        packageSetProviders.add(parentComponent.packageFactoryB);
        packageProviders.add(this.callbackSetProvider);
        packageProviders.add(this.errorCallbackSetProvider);
        packageProviders.add(this.cancelableProvider);
        packageProviders.add(this.deferredProvider);
        packageSetProviders.add(this.errorHandlerProvider);
        this.listenerListProvider = new SetMergingProvider<>(packageProviders, packageSetProviders);
        // This is the dispatcher returned by getConfig. It is built over the merged
        // PackageListener set.
        this.pageProvider = Providers.of(new SetProvider(this.listenerListProvider));
        // Built on the dispatcher pageProvider. ListenerHolder, ListenerSetBuilder and
        // ListenerSetBuilder3 each turn it into a set for a different merge: signals, resource
        // lifecycle and ResultCallback11.
        this.pageCacheProvider = Providers.of(new TimerStateFactory(this.pageProvider, this.sessionStore, parentComponent.core.scheduledExecutorProvider, (Provider2) ImmediateFutureProvider.instance));
        this.pageSetProvider = new ListenerHolder(networkClient, this.pageCacheProvider);
        this.uploadProvider = new ExposureTrackerFactory(networkClient, parentComponent.activityContextProvider, parentComponent.appInfoProvider);
        this.viewHolderProvider = new ViewHolderProvider(networkClient);
        // Combines uploadProvider and viewHolderProvider, both built from networkClient, with the
        // core firebaseProvider. pageListProvider wraps the result for the signal merge.
        this.jobSchedulerProvider = Providers.of(new AdTrackerProvider(this.uploadProvider, parentComponent.activityContextProvider, parentComponent.core.firebaseProvider, this.viewHolderProvider, ConstantsHolder2.instance));
        this.pageListProvider = new ConfigSupplier(networkClient, this.jobSchedulerProvider, (Provider2) ImmediateFutureProvider.instance);
        // The single list gets fetchSourceA, listenerSetProvider, responseSetProvider and
        // pageListProvider, making 4. The set list gets fetchSourceB, fetchSourceC and
        // pageSetProvider, making 3.
        ArrayList signalProviders = new ArrayList<>(4);
        ArrayList signalSetProviders = new ArrayList<>(3);
        signalProviders.add(parentComponent.fetchSourceA);
        signalSetProviders.add(parentComponent.fetchSourceB);
        signalSetProviders.add(parentComponent.fetchSourceC);
        signalProviders.add(this.listenerSetProvider);
        signalProviders.add(this.responseSetProvider);
        signalSetProviders.add(this.pageSetProvider);
        signalProviders.add(this.pageListProvider);
        this.bindingSetProvider = new SetMergingProvider<>(signalProviders, signalSetProviders);
        // SetProvider4 over the merged signal set. Both ConfigWrapperProvider and RootStateFactory
        // read it.
        this.thumbnailProvider = Providers.of(new SetProvider4(this.bindingSetProvider));
        this.pageSaverProvider = Providers.of(new ConditionalSupplier(this.connectionProvider, (Provider2) ImmediateFutureProvider.instance, this.headerProvider));
        this.pageRestorerProvider = Providers.of(new ExecutorProvider4(this.schedulerProvider, parentComponent.core.executorProvider));
        this.pageLifecycleProvider = new ListenerProvider(this.requestExecutorProvider, (Provider2) ImmediateFutureProvider.instance);
        // The single list gets navigationSourceA, navigationSourceB, pageSaverProvider,
        // pageRestorerProvider and pageLifecycleProvider, making 5. The set list gets
        // navigationSourceC and navigationSourceD, making 2. The merge backs navigatorProvider,
        // which RootStateFactory reads.
        ArrayList navigationProviders = new ArrayList<>(5);
        ArrayList navigationSetProviders = new ArrayList<>(2);
        navigationProviders.add(parentComponent.navigationSourceA);
        navigationProviders.add(parentComponent.navigationSourceB);
        navigationSetProviders.add(parentComponent.navigationSourceC);
        navigationSetProviders.add(parentComponent.navigationSourceD);
        navigationProviders.add(this.pageSaverProvider);
        navigationProviders.add(this.pageRestorerProvider);
        navigationProviders.add(this.pageLifecycleProvider);
        this.lifecycleSetProvider = new SetMergingProvider<>(navigationProviders, navigationSetProviders);
        this.navigatorProvider = Providers.of(new ListenerAggregator(this.lifecycleSetProvider));
        this.loginProvider = Providers.of(new ResponseStateFactory(this.sessionStore, parentComponent.core.impressionProvider));
        this.loginCallbackProvider = new ResponseListenerFactory(this.loginProvider, (Provider2) ImmediateFutureProvider.instance);
        ArrayList loginProviders = new ArrayList<>(1);
        ArrayList loginSetProviders = new ArrayList<>(1);
        loginSetProviders.add(parentComponent.loginSource);
        loginProviders.add(this.loginCallbackProvider);
        this.loginCallbackSetProvider = new SetMergingProvider<>(loginProviders, loginSetProviders);
        Providers.of(new ResponseMonitorFactory(this.loginCallbackSetProvider));
        // Same inputs as eventSetProvider, cacheStore and connectivityProvider, but a different
        // factory, and it feeds the AdListener merge instead.
        this.tokenProvider = Providers.of(new SignalRouteListenerFactory(this.cacheStore, this.connectivityProvider));
        this.tokenRefresherProvider = new ExecutorSupplier(this.requestExecutorProvider, (Provider2) ImmediateFutureProvider.instance);
        this.logProvider = new AdOptionsFactory(networkClient);
        // This DeviceInfoProvider is shared by diskStoreProvider and cookieProvider. Each of those
        // is a separate ConfigSupplier4 over networkClient and this provider.
        this.compressorProvider = Providers.of(new DeviceInfoProvider(parentComponent.activityContextProvider, this.logProvider, this.sessionStore, parentComponent.core.adConfigProvider, ConstantsHolder2.instance));
        this.diskStoreProvider = new ConfigSupplier4(networkClient, this.compressorProvider);
        this.diskWriterProvider = new ProviderFactory10(networkClient, parentComponent.contextProvider, parentComponent.core.adConfigProvider, this.sessionStore, parentComponent.appInfoProvider);
        // The single list gets core.navigationSource, pageSourceA through pageSourceD,
        // tokenProvider, tokenRefresherProvider, diskStoreProvider and diskWriterProvider, making
        // 9. The set list gets pageFactoryC through pageFactoryE, making 3. ResultListProvider
        // then wraps the merge as syncProvider.
        ArrayList syncProviders = new ArrayList<>(9);
        ArrayList syncSetProviders = new ArrayList<>(3);
        syncProviders.add(parentComponent.core.navigationSource);
        syncProviders.add(parentComponent.pageSourceA);
        syncProviders.add(parentComponent.pageSourceB);
        syncProviders.add(parentComponent.pageSourceC);
        syncSetProviders.add(parentComponent.pageFactoryC);
        syncSetProviders.add(parentComponent.pageFactoryD);
        syncSetProviders.add(parentComponent.pageFactoryE);
        syncProviders.add(parentComponent.pageSourceD);
        syncProviders.add(this.tokenProvider);
        syncProviders.add(this.tokenRefresherProvider);
        syncProviders.add(this.diskStoreProvider);
        syncProviders.add(this.diskWriterProvider);
        this.syncSetProvider = new SetMergingProvider<>(syncProviders, syncSetProviders);
        this.syncProvider = Providers.of(new ResultListProvider(this.syncSetProvider));
        // Wraps thumbnailProvider. sessionProvider pairs this provider with cacheStore for the
        // overlay merge.
        this.uiProvider = Providers.of(new ConfigWrapperProvider(this.thumbnailProvider));
        this.sessionProvider = new ItemProvider(this.cacheStore, this.uiProvider);
        this.sessionCookieProvider = Providers.of(new ExecutorProviderFactory(this.schedulerProvider, parentComponent.core.executorProvider));
        this.cookieProvider = new ConfigSupplier4(networkClient, this.compressorProvider);
        // The single list gets sessionProvider, sessionCookieProvider and cookieProvider, making
        // 3. The set list gets only parentComponent.overlaySource. The merge backs
        // analyticsProvider, which RootStateFactory and adHolderProvider both read.
        ArrayList overlayProviders = new ArrayList<>(3);
        ArrayList overlaySetProviders = new ArrayList<>(1);
        overlaySetProviders.add(parentComponent.overlaySource);
        overlayProviders.add(this.sessionProvider);
        overlayProviders.add(this.sessionCookieProvider);
        overlayProviders.add(this.cookieProvider);
        this.cookieSetProvider = new SetMergingProvider<>(overlayProviders, overlaySetProviders);
        this.analyticsProvider = Providers.of(new ListenerSetProxyFactory(this.cookieSetProvider));
        // No single providers contribute video callbacks. An immutable empty list is passed, so
        // the merged set comes only from parentComponent.videoLifecycleSource.
        List videoProviders = Collections.emptyList();
        ArrayList videoSetProviders = new ArrayList<>(1);
        videoSetProviders.add(parentComponent.videoLifecycleSource);
        this.analyticsSetProvider = new SetMergingProvider<>(videoProviders, videoSetProviders);
        Providers.of(new VideoCallbacksFactory(this.analyticsSetProvider));
        this.eventProvider = Providers.of(new ConditionalSupplier(this.connectionProvider, (Provider2) ImmediateFutureProvider.instance, this.headerProvider));
        this.eventMapProvider = new ListenerSetBuilder(networkClient, this.pageCacheProvider);
        ArrayList eventProviders = new ArrayList<>(1);
        ArrayList eventSetProviders = new ArrayList<>(1);
        eventProviders.add(this.eventProvider);
        eventSetProviders.add(this.eventMapProvider);
        // One single provider, eventProvider, and one set provider, eventMapProvider, which is
        // derived from pageCacheProvider.
        this.eventMapSetProvider = new SetMergingProvider<>(eventProviders, eventSetProviders);
        Providers.of(new ListenerSetBuilder2(this.eventMapSetProvider));
        this.imageProvider = Providers.of(new SchedulerProvider3(this.schedulerProvider, parentComponent.core.executorProvider));
        this.imageFallbackProvider = new ExecutorSupplier(this.requestExecutorProvider, (Provider2) ImmediateFutureProvider.instance);
        this.imageSetProvider = new ListenerSetBuilder3(networkClient, this.pageCacheProvider);
        // The single list gets imageProvider and imageFallbackProvider. The set list gets
        // parentComponent.imageSource and imageSetProvider. The merge backs searchProvider.
        ArrayList imageProviders = new ArrayList<>(2);
        ArrayList imageSetProviders = new ArrayList<>(2);
        imageSetProviders.add(parentComponent.imageSource);
        imageProviders.add(this.imageProvider);
        imageProviders.add(this.imageFallbackProvider);
        imageSetProviders.add(this.imageSetProvider);
        this.imageListProvider = new SetMergingProvider<>(imageProviders, imageSetProviders);
        this.searchProvider = new CallbackDispatcher2Factory(this.imageListProvider);
        this.searchResultProvider = Providers.of(new ConditionalSupplier(this.connectionProvider, (Provider2) ImmediateFutureProvider.instance, this.headerProvider));
        ArrayList searchProviders = new ArrayList<>(1);
        // This is the reverse of the video case: one single provider and an empty set list.
        List searchSetProviders = Collections.emptyList();
        searchProviders.add(this.searchResultProvider);
        this.searchResultSetProvider = new SetMergingProvider<>(searchProviders, searchSetProviders);
        Providers.of(new CancelBinderFactory(this.searchProvider, this.searchResultSetProvider, (Provider2) ImmediateFutureProvider.instance));
        this.pushProvider = Providers.of(new TrackerEventListenerFactory(this.executorProvider, (Provider2) ImmediateFutureProvider.instance, this.jsonProvider));
        // pushProvider already yields a whole set, so both contributions go in the set list and
        // the single list stays empty.
        List pushProviders = Collections.emptyList();
        ArrayList pushSetProviders = new ArrayList<>(2);
        pushSetProviders.add(parentComponent.pushSourceA);
        pushSetProviders.add(this.pushProvider);
        this.pushSetProvider = new SetMergingProvider<>(pushProviders, pushSetProviders);
        this.mediaProvider = Providers.of(new UpdateMonitorFactory(parentComponent.contextProvider, this.pushSetProvider, this.sessionStore));
        // responseCache goes only to AdRequestHelper and requestQueue only to AdFetcher. AdFetcher
        // also reads this jsBridgeProvider, so RootStateFactory receives both AdFetcher and the
        // same AdRequestHelper provider it uses.
        this.jsBridgeProvider = Providers.of(new AdRequestHelper(this.responseCache, parentComponent.contextProvider, parentComponent.core.adConfigProvider, this.sessionStore, parentComponent.core.adInfoProvider));
        this.mediaSourceProvider = Providers.of(new AdFetcher(this.requestQueue, parentComponent.contextProvider, this.jsBridgeProvider));
        this.fileProvider = new AdSignalExecutorFactory(networkClient, parentComponent.core.executorProvider);
        ArrayList fileProviders = new ArrayList<>(1);
        ArrayList fileSetProviders = new ArrayList<>(1);
        fileSetProviders.add(parentComponent.fetchSource);
        fileProviders.add(this.fileProvider);
        // Merges fileProvider with parentComponent.fetchSource. The result reaches
        // RootStateFactory through LifecycleBinderFactory.
        this.fileSetProvider = new SetMergingProvider<>(fileProviders, fileSetProviders);
        this.fileCacheProvider = Providers.of(new LifecycleBinderFactory(this.fileSetProvider));
        // RootStateFactory gathers 16 providers from this component, the parent and its core.
        // this.executorProvider (the ActiveViewTracker) and parentComponent.core.executorProvider
        // are both passed, and they are different providers.
        this.dataRepositoryProvider = Providers.of(new RootStateFactory(this.navigatorProvider, this.thumbnailProvider, parentComponent.signalsBundleProvider, this.analyticsProvider, parentComponent.adStateProvider, parentComponent.core.executorProvider, this.mediaProvider, this.executorProvider, this.mediaSourceProvider, this.jsBridgeProvider, parentComponent.core.gestureProvider, this.fileCacheProvider, parentComponent.core.renderer2Provider, parentComponent.core.impressionProvider, parentComponent.core.requestConfigProvider, parentComponent.core.responseProvider));
        this.dataSourceProvider = Providers.of(new SupplierFactory2(this.pageLoaderProvider));
        this.dataSourceSetProvider = new ListProviderBuilder(this.dataSourceProvider);
        // ListProviderBuilder turns the single dataSourceProvider into a set, so it goes in the
        // set list and the single list is empty.
        List dataProviders = Collections.emptyList();
        ArrayList dataSetProviders = new ArrayList<>(1);
        dataSetProviders.add(this.dataSourceSetProvider);
        this.dataListProvider = new SetMergingProvider<>(dataProviders, dataSetProviders);
        this.resultSubscriptionsProvider = Providers.of(new ScopedSetProvider(this.dataListProvider));
        // Last in the chain. It pairs the overlay listeners behind analyticsProvider with the
        // subscriptions derived from interceptorsProvider.
        this.adHolderProvider = Providers.of(new PairedProviderFactory(this.analyticsProvider, this.resultSubscriptionsProvider));
    }

    /**
     * Resolves pageProvider on each call. Whether callers share one OnceDispatcher or each get a
     * new one depends on the Providers.of wrapper, not on this method.
     */
    @Override
    public final OnceDispatcher getConfig() {
        return this.pageProvider.get();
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
        throw null;
    }

}
