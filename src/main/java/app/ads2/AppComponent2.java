/*
 * Assembles the per-ad object graph. The constructor wires providers built from parentComponent's
 * context, executors and listener providers and from the ad's keysetConfig and keysetStore. For
 * each event kind, a SetMergingProvider joins single listener providers with set providers. Most
 * merged sets then go to the factory behind the matching emitter field, and several emitters meet
 * again in RootStateFactory and ServiceFactoryModule. The getters call get() on those fields, and
 * getSignals2 reads keysetConfig and keysetStore directly to build an AdSession2.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import app.ads.VideoController;
import app.common.Checks;
import ads.overlay.OverlayCallbacks;
import ads.signals.AdClickHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class AppComponent2 extends AdBaseService {
    /**
     * Supplies the context, executor, clock and network providers, mostly through its core field.
     * It also supplies the parent-level listener providers that are merged into each ad-level
     * listener set. getSignals2 also reads its requestModule, deviceProfile, adProfile and
     * signalsBundleProvider.
     */
    public final ParentComponent parentComponent;
    /**
     * Handed to the three factories of the click, open and app event listeners, so all three
     * share this one holder.
     */
    public final ConnectionLock lazyDependencies = new ConnectionLock();
    /**
     * Passed to the web view binding's SignalListenerFactory below.
     */
    public final ConnectionLock sharedCache = new ConnectionLock();
    /**
     * Per-ad request data. getSignals2 reads its request, adConfig and adapterClassName fields,
     * and the constructor passes the object itself to AdResponseProvider, ConfigPairFactory and
     * ContextSupplier.
     */
    public final AdRequestConfig2 keysetConfig;
    /**
     * Per-ad view holder. getSignals2 reads its webView and callback, and the constructor passes
     * it to 13 factory calls, from AdOptionsFactory to AdSignalExecutorFactory.
     */
    public final AdViewWrapper keysetStore;
    public final EmptyHolder2 appContext;
    /**
     * Passed to AdRequestHelper below.
     */
    public final ResponseCache keyTemplates;
    /**
     * Built straight from keysetConfig and not wrapped by Providers.provide. It is an input to 15
     * factories in the constructor, from ConnectivityProvider through AdRequestHelper.
     */
    public final Provider3<AdResponse> lazyProviders;
    public final Provider3 resourceProvider;
    public final Provider3<TaskWithExecutor<LifecycleHandler>> keyManagerProvider;
    public final Provider3<ActiveViewSource> analyticsProvider;
    public final Provider3<JSONObject> jsonProvider;
    public final Provider3<AdRequestContext> requestDetailsProvider;
    public final Provider3<ViewJsonProvider> requestReporterProvider;
    public final Provider3<ActiveViewHandlers> requestLoggerProvider;
    public final Provider3<ActiveViewTracker> requestMonitorProvider;
    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> monitorClickListenersProvider;
    public final Provider3<AdWebView2> adWebViewProvider;
    public final Provider3<HeaderInfo> webViewBindingProvider;
    public final Provider3<TaskWithExecutor<LifecycleHandler>> sharedClickListenerProvider;
    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> clickListenersProvider;
    public final Provider3<AdStateBroadcaster> clickEmitterProvider;
    /**
     * One AdEventRouter provider, read directly by getSignals2. It is paired with core's executor
     * in six separate ExecutorPairProvider wrappers, for the event, impression, dismiss, load, app
     * event and close kinds.
     */
    public final Provider3<AdEventRouter> overlayMonitorProvider;
    public final Provider3<TaskWithExecutor<SignalListener>> overlayEventListenerProvider;
    public final Provider3<ConfigPair> requestProvider;
    public final Provider3<ActionConfig> responseInfoProvider;
    public final Provider3<RequestListener> responseHandlerProvider;
    /**
     * Derived from keysetStore without Providers.provide. It is the eighth input to
     * ContextBundleProvider.
     */
    public final Provider3<View> adViewProvider;
    /**
     * Wrapped five times by ExecutorSupplier with ImmediateFutureProvider.instance, giving the
     * single event, impression, load, open and close listeners.
     */
    public final Provider3<RewardedAdLoader> adViewControllerProvider;
    public final Provider3<TaskWithExecutor<SignalListener>> viewEventListenerProvider;
    /**
     * Paired with biddingClientProvider in four ConditionalSupplier instances, which are the
     * single impression, load, render and leave listeners.
     */
    public final Provider3<PrimaryProvider> mediationClientProvider;
    public final Provider3<SecondaryProvider> biddingClientProvider;
    public final Provider3<TaskWithExecutor<PackageListener>> mediationImpressionListenerProvider;
    public final Provider3<TaskWithExecutor<PackageListener>> overlayImpressionListenerProvider;
    public final Provider3<TaskWithExecutor<ResultListener2>> overlayDismissListenerProvider;
    public final Provider3<Set<TaskWithExecutor<ResultListener2>>> dismissListenersProvider;
    public final Provider3<AdStateTrigger> dismissEmitterProvider;
    public final Provider3<TaskWithExecutor<PackageListener>> dismissImpressionListenerProvider;
    public final Provider3<TaskWithExecutor<PackageListener>> viewImpressionListenerProvider;
    public final Provider3<Set<TaskWithExecutor<PackageListener>>> monitorImpressionListenersProvider;
    public final Provider3<Set<TaskWithExecutor<PackageListener>>> impressionListenersProvider;
    public final Provider3<OnceDispatcher> impressionEmitterProvider;
    /**
     * Read by ListenerHolder, ListenerSetBuilder and ListenerSetBuilder3 for the event, render and
     * close sets. getSignals2 also reads it directly as the first viewability listener.
     */
    public final Provider3<DelayedTaskRunner> impressionTrackerProvider;
    public final Provider3<Set<TaskWithExecutor<SignalListener>>> trackerEventListenersProvider;
    public final Provider3<AdUnitExposureTracker> visibilityMonitorProvider;
    public final Provider3<View> containerViewProvider;
    public final Provider3<JobScheduler> activeViewTrackerProvider;
    public final Provider3<TaskWithExecutor<SignalListener>> activeViewEventListenerProvider;
    public final Provider3<Set<TaskWithExecutor<SignalListener>>> eventListenersProvider;
    public final Provider3<ServiceSetCollection> eventEmitterProvider;
    public final Provider3<TaskWithExecutor<Continuable>> mediationLoadListenerProvider;
    public final Provider3<TaskWithExecutor<Continuable>> overlayLoadListenerProvider;
    public final Provider3<TaskWithExecutor<Continuable>> viewLoadListenerProvider;
    public final Provider3<Set<TaskWithExecutor<Continuable>>> loadListenersProvider;
    public final Provider3<AppStateListenerBroadcaster> loadEmitterProvider;
    public final Provider3<ListHolder> metadataListenerProvider;
    public final Provider3<TaskWithExecutor<ListHolder>> metadataListenerPairProvider;
    public final Provider3<Set<TaskWithExecutor<ListHolder>>> metadataListenersProvider;
    public final Provider3<TaskWithExecutor<AdListener>> lazyOpenListenerProvider;
    public final Provider3<TaskWithExecutor<AdListener>> viewOpenListenerProvider;
    public final Provider3<WebViewTracker> webViewTrackerProvider;
    public final Provider3<TaskWithExecutor<AdListener>> webViewOpenListenerProvider;
    public final Provider3<TaskWithExecutor<AdListener>> containerOpenListenerProvider;
    public final Provider3<Set<TaskWithExecutor<AdListener>>> openListenersProvider;
    /**
     * Read by ServiceFactoryModule and also directly in getSignals2, where its value goes into
     * ServiceComponents.
     */
    public final Provider3<OnLoadedDispatcher> openEmitterProvider;
    public final Provider3<ConfigWrapper> eventSummaryProvider;
    public final Provider3<TaskWithExecutor<OverlayCallbacks>> lazyAppEventListenerProvider;
    public final Provider3<TaskWithExecutor<OverlayCallbacks>> overlayAppEventListenerProvider;
    public final Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> monitorAppEventListenersProvider;
    public final Provider3<TaskWithExecutor<OverlayCallbacks>> webViewAppEventListenerProvider;
    public final Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> appEventListenersProvider;
    public final Provider3<ListenerSetProxy> appEventEmitterProvider;
    public final Provider3<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> videoCallbacksProvider;
    public final Provider3<ResultCollector> videoLifecycleEmitterProvider;
    public final Provider3<TaskWithExecutor<ResourceLifecycle>> mediationRenderListenerProvider;
    public final Provider3<Set<TaskWithExecutor<ResourceLifecycle>>> trackerRenderListenersProvider;
    public final Provider3<Set<TaskWithExecutor<ResourceLifecycle>>> renderListenersProvider;
    public final Provider3<EventSetProvider> renderEmitterProvider;
    public final Provider3<TaskWithExecutor<ResultCallback11>> overlayCloseListenerProvider;
    public final Provider3<TaskWithExecutor<ResultCallback11>> viewCloseListenerProvider;
    public final Provider3<Set<TaskWithExecutor<ResultCallback11>>> trackerCloseListenersProvider;
    public final Provider3<Set<TaskWithExecutor<ResultCallback11>>> closeListenersProvider;
    public final Provider3<CallbackDispatcher2> closeEmitterProvider;
    public final Provider3<TaskWithExecutor<AbortListener>> mediationLeaveListenerProvider;
    public final Provider3<Set<TaskWithExecutor<AbortListener>>> leaveListenersProvider;
    /**
     * Product of CancelBinderFactory. ServiceFactoryModule takes the provider, and getSignals2
     * passes its value to AdSession2.
     */
    public final Provider3<CancelBinder> lifecycleEmitterProvider;
    public final Provider3<ResultEvent> clickTrackerProvider;
    public final Provider3<Set<TaskWithExecutor<ResultEvent>>> clickTrackerSetProvider;
    public final Provider3<Set<TaskWithExecutor<ResultEvent>>> clickTrackersProvider;
    public final Provider3<WcSubscriptions> clickTrackerEmitterProvider;
    public final Provider3<OverlayListenerForwarder> appEventClickBridgeProvider;
    /**
     * The only provider field typed Provider2 instead of Provider3. It reaches the reward listener
     * through CallbackProvider.
     */
    public final Provider2<ConfigUpdater> eventRecorderProvider;
    public final Provider3<TaskWithExecutor<RewardListener>> stateListenerProvider;
    public final Provider3<Set<TaskWithExecutor<RewardListener>>> stateListenersProvider;
    public final Provider3<ListenerBundle> stateEmitterProvider;
    public final Provider3<Set<TaskWithExecutor<AdEventListener3>>> monitorSignalListenersProvider;
    public final Provider3<Set<TaskWithExecutor<AdEventListener3>>> signalListenersProvider;
    public final Provider3<ViewProvider2> signalEmitterProvider;
    public final Provider3<JsBridge> sdkSettingsProvider;
    public final Provider3<AdClickHandler> clientInfoProvider;
    public final Provider3<TaskWithExecutor<LifecycleListener>> viewShowListenerProvider;
    public final Provider3<Set<TaskWithExecutor<LifecycleListener>>> showListenersProvider;
    public final Provider3<LifecycleBinder> showEmitterProvider;
    /**
     * Product of RootStateFactory, returned by getStorage2.
     */
    public final Provider3<ActiveViewTracker2> adLoaderProvider;
    public final Provider3<AdEventForwarder> adPresenterProvider;

    /**
     * Each statement reads fields assigned earlier, so the statement order is the dependency
     * order. Reading this.someField before its assignment would hand a factory null, and reading
     * it by simple name there would not compile. Parent providers are looked up from
     * parentComponent at each factory call instead of being stored in fields. No get() is called
     * anywhere in the constructor.
     */
    public AppComponent2(ParentComponent parentComponent, AdRequestConfig2 keysetConfig, AdViewWrapper keysetStore) {
        this.parentComponent = parentComponent;
        this.keysetConfig = keysetConfig;
        this.keysetStore = keysetStore;
        // Passed to AdFetcher below.
        appContext = new EmptyHolder2();
        this.keyTemplates = new ResponseCache();
        lazyProviders = new AdResponseProvider(keysetConfig);
        ParentComponent parent = this.parentComponent;
        Provider3<Context> context = parent.contextProvider;
        Provider3<AdConfig> timeSource = parent.core.timeSourceProvider;
        // Combines the parent contextProvider, the ad response provider and core
        // timeSourceProvider. The result is shared by the SignalListenerFactory behind
        // keyManagerProvider and the SignalRouteListenerFactory behind lazyOpenListenerProvider.
        this.resourceProvider = Providers.provide(new ConnectivityProvider(context, lazyProviders, timeSource));
        keyManagerProvider = Providers.provide(new SignalListenerFactory(this.lazyDependencies, this.resourceProvider));
        Provider3<AnalyticsClient> client = this.parentComponent.core.analyticsClientProvider;
        analyticsProvider = Providers.provide(new PairProvider(client));
        this.jsonProvider = Providers.provide(new JsonObjectSupplier(lazyProviders));
        ParentComponent parent1 = this.parentComponent;
        Provider3<AdConfig2> clock = parent1.core.adConfigProvider;
        Provider3<String> appId = parent1.appIdProvider;
        // Must be assigned before the ViewJsonFactory and ServiceBindingProvider calls that
        // follow. Each of them reads this.requestDetailsProvider and would otherwise receive null.
        // It also needs jsonProvider, assigned just above.
        this.requestDetailsProvider = Providers.provide(new AdRequestProvider(lazyProviders, clock, this.jsonProvider, appId));
        Provider3<Context> appContextSource = this.parentComponent.activityContextProvider;
        this.requestReporterProvider = Providers.provide(new ViewJsonFactory(appContextSource, this.requestDetailsProvider));
        SessionProvider defaultSource = Defaults.instance;
        // The third input is Defaults.instance, a SessionProvider cast to raw Provider3.
        // analyticsProvider is the second input, so the PairProvider call must come first.
        this.requestLoggerProvider = Providers.provide(new ServiceBindingProvider(this.requestDetailsProvider, analyticsProvider, (Provider3) defaultSource));
        CoreComponent base = this.parentComponent.core;
        Provider3<Executor> executor = base.executorProvider;
        // The executor and clock from core complete the five inputs of ActiveViewTrackerFactory.
        // Its other three inputs, analytics, reporter and logger, are built just above.
        Provider3<app.parse.Clock> taskRunner = base.clockProvider;
        // Shared by the monitor click, impression, app event and signal listener sets and by
        // RootStateFactory, so all of them get the same provider object.
        this.requestMonitorProvider = Providers.provide(new ActiveViewTrackerFactory(analyticsProvider, this.requestReporterProvider, executor, this.requestLoggerProvider, taskRunner));
        ImmediateFutureProvider executorSource = ImmediateFutureProvider.instance;
        // First of four AdSetProvider instances built the same way over requestMonitorProvider,
        // ImmediateFutureProvider.instance and jsonProvider. The other three feed the impression,
        // app event and signal sets, so each set gets its own wrapper around the one monitor
        // provider.
        monitorClickListenersProvider = Providers.provide(new AdSetProvider(this.requestMonitorProvider, (Provider3) executorSource, this.jsonProvider));
        // These three are assigned without Providers.provide. The web view provider comes from
        // keysetStore and is bound into a HeaderInfo provider. That binding then goes with
        // sharedCache into a second SignalListenerFactory.
        this.adWebViewProvider = new AdOptionsFactory(keysetStore);
        webViewBindingProvider = new HeaderInfoFactory(this.adWebViewProvider);
        sharedClickListenerProvider = new SignalListenerFactory(sharedCache, webViewBindingProvider);
        // Single listener providers go to successList, set providers to failureList.
        ListHolder2 clickBuilder = SetMergingProvider.create(2, 3);
        // create(2, 3) matches what is added below: 2 single providers and 3 set providers. Keep
        // the counts in step when adding one. The parent's two sets go in first.
        Provider3<Set<TaskWithExecutor<LifecycleHandler>>> parentClickListeners = this.parentComponent.lifecycleSetA;
        clickBuilder.failureList.add(parentClickListeners);
        Provider3<Set<TaskWithExecutor<LifecycleHandler>>> extraClickListeners = this.parentComponent.lifecycleSetB;
        clickBuilder.failureList.add(extraClickListeners);
        // keyManagerProvider and sharedClickListenerProvider are the two single providers counted
        // in create(2, 3). monitorClickListenersProvider is the third set.
        clickBuilder.successList.add(keyManagerProvider);
        clickBuilder.failureList.add(monitorClickListenersProvider);
        clickBuilder.successList.add(sharedClickListenerProvider);
        // Parent and ad-level click listeners end up in one set, and ListenerSetHolder
        // receives only this merged set.
        clickListenersProvider = clickBuilder.build();
        clickEmitterProvider = Providers.provide(new ListenerSetHolder(clickListenersProvider));
        overlayMonitorProvider = Providers.provide(AdEventRouterFactory.INSTANCE);
        Provider3<Executor> executor1 = this.parentComponent.core.executorProvider;
        overlayEventListenerProvider = Providers.provide(new ExecutorPairProvider(overlayMonitorProvider, executor1));
        // Both come from keysetConfig and are left unwrapped. requestProvider is read by the view
        // controller, mediation and bidding factories, and responseInfoProvider by
        // AdBundleFactory, so both must be assigned first.
        requestProvider = new ConfigPairFactory(keysetConfig);
        responseInfoProvider = new ContextSupplier(keysetConfig);
        CoreComponent base1 = this.parentComponent.core;
        Provider3<ReportQueue> connectivity = base1.renderer2Provider;
        Provider3<ImpressionRecorder> eventLogger = base1.impressionProvider;
        responseHandlerProvider = Providers.provide(new AdBundleFactory(connectivity, eventLogger, lazyProviders, responseInfoProvider));
        adViewProvider = new ViewHolderProvider(keysetStore);
        ParentComponent parent2 = this.parentComponent;
        Provider3<Context> appContext1 = parent2.activityContextProvider;
        ImmediateFutureProvider executorSource1 = ImmediateFutureProvider.instance;
        CoreComponent base2 = parent2.core;
        Provider3<ScheduledExecutorService> scheduledExecutor = base2.scheduledExecutorProvider;
        Provider3<ResponseConverter> usageTracker = parent2.responseConverterProvider;
        Provider3<GestureDetectorHolder> signalStore = base2.gestureProvider;
        Provider3<AdIdClient> preferences = parent2.adIdClientProvider;
        Provider3<NoopListener> deviceInfo = base2.networkConfigProvider;
        // Eleven inputs. requestProvider, lazyProviders, responseHandlerProvider and
        // adViewProvider belong to this component. The other seven come from parent2, its core and
        // ImmediateFutureProvider.instance.
        adViewControllerProvider = Providers.provide(new ContextBundleProvider(appContext1, (Provider3) executorSource1, scheduledExecutor, requestProvider, lazyProviders, usageTracker, responseHandlerProvider, adViewProvider,
                signalStore, preferences, deviceInfo));
        ImmediateFutureProvider executorSource2 = ImmediateFutureProvider.instance;
        viewEventListenerProvider = new ExecutorSupplier(adViewControllerProvider, (Provider3) executorSource2);
        ParentComponent parent3 = this.parentComponent;
        Provider3<Context> appContext2 = parent3.activityContextProvider;
        CoreComponent base3 = parent3.core;
        Provider3<Clock> requestQueue = base3.settingsHolderProvider;
        Provider3<RequestConfig> cacheStore = base3.requestConfigProvider;
        Provider3<ReportQueue> connectivity1 = base3.renderer2Provider;
        // Mediation and bidding clients share the activity context, core settingsHolderProvider,
        // renderer2Provider, requestProvider and lazyProviders. Only mediation takes
        // requestConfigProvider, and only bidding takes responseProvider and the parent
        // stringProvider.
        mediationClientProvider = Providers.provide(new RuntimeFactory(appContext2, requestQueue, cacheStore, requestProvider, lazyProviders, connectivity1));
        ParentComponent parent4 = this.parentComponent;
        Provider3<Context> appContext3 = parent4.activityContextProvider;
        CoreComponent base4 = parent4.core;
        Provider3<Clock> requestQueue1 = base4.settingsHolderProvider;
        Provider3<ReportQueue> connectivity2 = base4.renderer2Provider;
        Provider3<ResponseProvider> taskQueue = base4.responseProvider;
        Provider3<String> versionName = parent4.stringProvider;
        this.biddingClientProvider = Providers.provide(new ComponentFactory2(appContext3, requestQueue1, requestProvider, lazyProviders, connectivity2, taskQueue, versionName));
        ImmediateFutureProvider executorSource3 = ImmediateFutureProvider.instance;
        mediationImpressionListenerProvider = Providers.provide(new ConditionalSupplier(mediationClientProvider, (Provider3) executorSource3, this.biddingClientProvider));
        Provider3<Executor> executor2 = this.parentComponent.core.executorProvider;
        overlayImpressionListenerProvider = Providers.provide(new ExecutorPairProvider(overlayMonitorProvider, executor2));
        Provider3<Executor> executor3 = this.parentComponent.core.executorProvider;
        overlayDismissListenerProvider = Providers.provide(new ExecutorPairProvider(overlayMonitorProvider, executor3));
        // Dismiss set: one single, the overlay dismiss listener, and one set, parent
        // resultSetSource.
        ArrayList dismissListeners = new ArrayList<>(1);
        ArrayList dismissListenerSets = new ArrayList<>(1);
        dismissListenerSets.add(this.parentComponent.resultSetSource);
        dismissListeners.add(overlayDismissListenerProvider);
        dismissListenersProvider = new SetMergingProvider<>(dismissListeners, dismissListenerSets);
        // Has to exist before the impression listener set, because
        // CancelableProvider wraps it.
        dismissEmitterProvider = Providers.provide(new CollectionFactory(dismissListenersProvider, lazyProviders));
        ImmediateFutureProvider executorSource4 = ImmediateFutureProvider.instance;
        dismissImpressionListenerProvider = new CancelableProvider(dismissEmitterProvider, (Provider3) executorSource4);
        ImmediateFutureProvider executorSource5 = ImmediateFutureProvider.instance;
        viewImpressionListenerProvider = new ExecutorSupplier(adViewControllerProvider, (Provider3) executorSource5);
        ImmediateFutureProvider executorSource6 = ImmediateFutureProvider.instance;
        monitorImpressionListenersProvider = Providers.provide(new AdSetProvider(this.requestMonitorProvider, (Provider3) executorSource6, this.jsonProvider));
        // Capacities 6 and 3 match what is added. The six singles are two parent package
        // listeners, then the mediation, overlay, dismiss and view listeners. The three sets are
        // two parent factories and the monitor set. ArrayList capacity is only a starting size, so
        // extra additions still fit, but the numbers read best kept in step.
        ArrayList impressionListeners = new ArrayList<>(6);
        ArrayList impressionListenerSets = new ArrayList<>(3);
        impressionListeners.add(this.parentComponent.packageListenerA);
        impressionListeners.add(this.parentComponent.packageListenerB);
        impressionListenerSets.add(this.parentComponent.packageFactoryA);
        impressionListenerSets.add(this.parentComponent.packageFactoryB);
        impressionListeners.add(mediationImpressionListenerProvider);
        impressionListeners.add(overlayImpressionListenerProvider);
        impressionListeners.add(dismissImpressionListenerProvider);
        impressionListeners.add(viewImpressionListenerProvider);
        impressionListenerSets.add(monitorImpressionListenersProvider);
        this.impressionListenersProvider = new SetMergingProvider<>(impressionListeners, impressionListenerSets);
        // Passed to TimerStateFactory and ServiceFactoryModule.
        impressionEmitterProvider = Providers.provide(new SetProvider(this.impressionListenersProvider));
        Provider3<ScheduledExecutorService> scheduledExecutor1 = this.parentComponent.core.scheduledExecutorProvider;
        ImmediateFutureProvider executorSource7 = ImmediateFutureProvider.instance;
        // Must follow impressionEmitterProvider, which it reads together with lazyProviders, core
        // scheduledExecutorProvider and the immediate executor source. The event, render and close
        // set builders below read this field, so it must come before them.
        this.impressionTrackerProvider = Providers.provide(new TimerStateFactory(impressionEmitterProvider, lazyProviders, scheduledExecutor1, (Provider3) executorSource7));
        this.trackerEventListenersProvider = new ListenerHolder(keysetStore, this.impressionTrackerProvider);
        ParentComponent parent5 = this.parentComponent;
        Provider3<Context> appContext4 = parent5.activityContextProvider;
        Provider3<MediaConfig> screenInfo = parent5.appInfoProvider;
        this.visibilityMonitorProvider = new ExposureTrackerFactory(keysetStore, appContext4, screenInfo);
        this.containerViewProvider = new ContainerViewFactory(keysetStore);
        ParentComponent parent6 = this.parentComponent;
        Provider3<Context> appContext5 = parent6.activityContextProvider;
        Provider3<DisplayMetricsSource> displayMetrics = parent6.core.firebaseProvider;
        Provider3<AdFormat> sdkVersion = parent6.adFormatProvider;
        // Visibility chain. The exposure tracker and container view, both derived from
        // keysetStore, feed AdTrackerProvider. Its result becomes a single event listener here and
        // the second viewability listener in getSignals2.
        activeViewTrackerProvider = Providers.provide(new AdTrackerProvider(this.visibilityMonitorProvider, appContext5, displayMetrics, this.containerViewProvider, sdkVersion));
        ImmediateFutureProvider executorSource8 = ImmediateFutureProvider.instance;
        activeViewEventListenerProvider = new ActiveViewEventListenerFactory(keysetStore, activeViewTrackerProvider, (Provider3) executorSource8);
        // Five singles: parent fetchSourceA, parent extraReportListener, then the overlay, view
        // and active view listeners. Three sets: parent fetchSourceB and fetchSourceC, then
        // trackerEventListenersProvider. Parent and local entries interleave within each list.
        ArrayList eventListeners = new ArrayList<>(5);
        ArrayList eventListenerSets = new ArrayList<>(3);
        eventListeners.add(this.parentComponent.fetchSourceA);
        eventListenerSets.add(this.parentComponent.fetchSourceB);
        eventListenerSets.add(this.parentComponent.fetchSourceC);
        eventListeners.add(this.parentComponent.extraReportListener);
        eventListeners.add(overlayEventListenerProvider);
        eventListeners.add(viewEventListenerProvider);
        eventListenerSets.add(this.trackerEventListenersProvider);
        eventListeners.add(activeViewEventListenerProvider);
        eventListenersProvider = new SetMergingProvider<>(eventListeners, eventListenerSets);
        // Passed to UiDispatcherFactory, AdEventRecorderFactory, RootStateFactory and
        // ServiceFactoryModule.
        eventEmitterProvider = Providers.provide(new SetProvider4(eventListenersProvider));
        ImmediateFutureProvider executorSource9 = ImmediateFutureProvider.instance;
        mediationLoadListenerProvider = Providers.provide(new ConditionalSupplier(mediationClientProvider, (Provider3) executorSource9, this.biddingClientProvider));
        Provider3<Executor> executor4 = this.parentComponent.core.executorProvider;
        overlayLoadListenerProvider = Providers.provide(new ExecutorPairProvider(overlayMonitorProvider, executor4));
        ImmediateFutureProvider executorSource10 = ImmediateFutureProvider.instance;
        viewLoadListenerProvider = new ExecutorSupplier(adViewControllerProvider, (Provider3) executorSource10);
        // Five singles: parent navigationSourceA and navigationSourceB, then the mediation,
        // overlay and view listeners. Two sets, both from the parent: navigationSourceC and
        // navigationSourceD.
        ArrayList loadListeners = new ArrayList<>(5);
        ArrayList loadListenerSets = new ArrayList<>(2);
        loadListeners.add(this.parentComponent.navigationSourceA);
        loadListeners.add(this.parentComponent.navigationSourceB);
        loadListenerSets.add(this.parentComponent.navigationSourceC);
        loadListenerSets.add(this.parentComponent.navigationSourceD);
        loadListeners.add(mediationLoadListenerProvider);
        loadListeners.add(overlayLoadListenerProvider);
        loadListeners.add(viewLoadListenerProvider);
        loadListenersProvider = new SetMergingProvider<>(loadListeners, loadListenerSets);
        loadEmitterProvider = Providers.provide(new ListenerAggregator(loadListenersProvider));
        Provider3<ImpressionRecorder> eventLogger1 = this.parentComponent.core.impressionProvider;
        // Metadata chain. ResponseStateFactory is built on lazyProviders and core
        // impressionProvider, paired with the immediate executor source, and merged with parent
        // loginSource as one single and one set.
        metadataListenerProvider = Providers.provide(new ResponseStateFactory(lazyProviders, eventLogger1));
        ImmediateFutureProvider executorSource11 = ImmediateFutureProvider.instance;
        this.metadataListenerPairProvider = new ResponseListenerFactory(metadataListenerProvider, (Provider3) executorSource11);
        ArrayList metadataListeners = new ArrayList<>(1);
        ArrayList metadataListenerSets = new ArrayList<>(1);
        metadataListenerSets.add(this.parentComponent.loginSource);
        metadataListeners.add(this.metadataListenerPairProvider);
        metadataListenersProvider = new SetMergingProvider<>(metadataListeners, metadataListenerSets);
        Providers.provide(new ResponseMonitorFactory(metadataListenersProvider));
        // Built from the same lazyDependencies and resourceProvider as keyManagerProvider, but
        // through SignalRouteListenerFactory, so the click and open kinds share those two inputs.
        lazyOpenListenerProvider = Providers.provide(new SignalRouteListenerFactory(this.lazyDependencies, this.resourceProvider));
        ImmediateFutureProvider executorSource12 = ImmediateFutureProvider.instance;
        this.viewOpenListenerProvider = new ExecutorSupplier(adViewControllerProvider, (Provider3) executorSource12);
        ParentComponent parent7 = this.parentComponent;
        Provider3<Context> appContext6 = parent7.activityContextProvider;
        Provider3<AdConfig2> clock1 = parent7.core.adConfigProvider;
        Provider3<AdFormat> sdkVersion1 = parent7.adFormatProvider;
        // Used twice below. ConfigSupplier4 pairs it with keysetStore once for the open set and
        // once for the app event set, giving two separate supplier objects over one tracker
        // provider.
        this.webViewTrackerProvider = Providers.provide(new DeviceInfoProvider(appContext6, this.adWebViewProvider, lazyProviders, clock1, sdkVersion1));
        webViewOpenListenerProvider = new ConfigSupplier4(keysetStore, this.webViewTrackerProvider);
        ParentComponent parent8 = this.parentComponent;
        Provider3<Context> context1 = parent8.contextProvider;
        Provider3<AdConfig2> clock2 = parent8.core.adConfigProvider;
        Provider3<MediaConfig> screenInfo1 = parent8.appInfoProvider;
        containerOpenListenerProvider = new ProviderFactory10(keysetStore, context1, clock2, lazyProviders, screenInfo1);
        // 9 single providers: five from the parent, including core.navigationSource,
        // then lazy, view, web view and container listeners. There are 3 set providers, all from
        // the parent.
        ArrayList openListeners = new ArrayList<>(9);
        ArrayList openListenerSets = new ArrayList<>(3);
        openListeners.add(this.parentComponent.core.navigationSource);
        openListeners.add(this.parentComponent.pageSourceA);
        openListeners.add(this.parentComponent.pageSourceB);
        openListeners.add(this.parentComponent.pageSourceC);
        openListenerSets.add(this.parentComponent.pageFactoryC);
        openListenerSets.add(this.parentComponent.pageFactoryD);
        openListenerSets.add(this.parentComponent.pageFactoryE);
        openListeners.add(this.parentComponent.pageSourceD);
        openListeners.add(lazyOpenListenerProvider);
        openListeners.add(this.viewOpenListenerProvider);
        openListeners.add(webViewOpenListenerProvider);
        openListeners.add(containerOpenListenerProvider);
        openListenersProvider = new SetMergingProvider<>(openListeners, openListenerSets);
        openEmitterProvider = Providers.provide(new ResultListProvider(openListenersProvider));
        // Reads eventEmitterProvider, so it must come after the event set. It feeds ItemProvider
        // for the lazy app event listener and is read again in getSignals2.
        this.eventSummaryProvider = Providers.provide(new ConfigWrapperProvider(eventEmitterProvider));
        lazyAppEventListenerProvider = new ItemProvider(this.lazyDependencies, this.eventSummaryProvider);
        Provider3<Executor> executor5 = this.parentComponent.core.executorProvider;
        overlayAppEventListenerProvider = Providers.provide(new ExecutorPairProvider(overlayMonitorProvider, executor5));
        ImmediateFutureProvider executorSource13 = ImmediateFutureProvider.instance;
        monitorAppEventListenersProvider = Providers.provide(new AdSetProvider(this.requestMonitorProvider, (Provider3) executorSource13, this.jsonProvider));
        webViewAppEventListenerProvider = new ConfigSupplier4(keysetStore, this.webViewTrackerProvider);
        // Three singles: the lazy, overlay and web view listeners. Two sets: parent overlaySource
        // and the third AdSetProvider.
        ArrayList appEventListeners = new ArrayList<>(3);
        ArrayList appEventListenerSets = new ArrayList<>(2);
        appEventListenerSets.add(this.parentComponent.overlaySource);
        appEventListeners.add(lazyAppEventListenerProvider);
        appEventListeners.add(overlayAppEventListenerProvider);
        appEventListenerSets.add(monitorAppEventListenersProvider);
        appEventListeners.add(webViewAppEventListenerProvider);
        appEventListenersProvider = new SetMergingProvider<>(appEventListeners, appEventListenerSets);
        // Passed to PairedProviderFactory, RootStateFactory and ServiceFactoryModule.
        appEventEmitterProvider = Providers.provide(new ListenerSetProxyFactory(appEventListenersProvider));
        // No single video callbacks, so an empty list goes in. The merged set's only input is
        // parent videoLifecycleSource.
        List noVideoCallbacks = Collections.emptyList();
        ArrayList videoCallbackSets = new ArrayList<>(1);
        videoCallbackSets.add(this.parentComponent.videoLifecycleSource);
        videoCallbacksProvider = new SetMergingProvider<>(noVideoCallbacks, videoCallbackSets);
        videoLifecycleEmitterProvider = Providers.provide(new VideoCallbacksFactory(videoCallbacksProvider));
        ImmediateFutureProvider executorSource14 = ImmediateFutureProvider.instance;
        mediationRenderListenerProvider = Providers.provide(new ConditionalSupplier(mediationClientProvider, (Provider3) executorSource14, this.biddingClientProvider));
        trackerRenderListenersProvider = new ListenerSetBuilder(keysetStore, this.impressionTrackerProvider);
        // Render set: the mediation render listener as the one single, and the
        // impression-tracker-based ListenerSetBuilder set as the one set.
        ArrayList renderListeners = new ArrayList<>(1);
        ArrayList renderListenerSets = new ArrayList<>(1);
        renderListeners.add(mediationRenderListenerProvider);
        renderListenerSets.add(trackerRenderListenersProvider);
        renderListenersProvider = new SetMergingProvider<>(renderListeners, renderListenerSets);
        renderEmitterProvider = Providers.provide(new ListenerSetBuilder2(renderListenersProvider));
        Provider3<Executor> executor6 = this.parentComponent.core.executorProvider;
        overlayCloseListenerProvider = Providers.provide(new ExecutorPairProvider(overlayMonitorProvider, executor6));
        ImmediateFutureProvider executorSource15 = ImmediateFutureProvider.instance;
        viewCloseListenerProvider = new ExecutorSupplier(adViewControllerProvider, (Provider3) executorSource15);
        trackerCloseListenersProvider = new ListenerSetBuilder3(keysetStore, this.impressionTrackerProvider);
        // Two singles: the overlay and view close listeners. Two sets: parent imageSource, then
        // the impression-tracker-based set.
        ArrayList closeListeners = new ArrayList<>(2);
        ArrayList closeListenerSets = new ArrayList<>(2);
        closeListenerSets.add(this.parentComponent.imageSource);
        closeListeners.add(overlayCloseListenerProvider);
        closeListeners.add(viewCloseListenerProvider);
        closeListenerSets.add(trackerCloseListenersProvider);
        closeListenersProvider = new SetMergingProvider<>(closeListeners, closeListenerSets);
        // Consumed by CancelBinderFactory, which pairs it with the leave listeners.
        closeEmitterProvider = new CallbackDispatcher2Factory(closeListenersProvider);
        ImmediateFutureProvider executorSource16 = ImmediateFutureProvider.instance;
        mediationLeaveListenerProvider = Providers.provide(new ConditionalSupplier(mediationClientProvider, (Provider3) executorSource16, this.biddingClientProvider));
        ArrayList leaveListeners = new ArrayList<>(1);
        List noLeaveListenerSets = Collections.emptyList();
        leaveListeners.add(mediationLeaveListenerProvider);
        leaveListenersProvider = new SetMergingProvider<>(leaveListeners, noLeaveListenerSets);
        ImmediateFutureProvider executorSource17 = ImmediateFutureProvider.instance;
        // Joins the close emitter with the leave set, whose only input is the mediation leave
        // listener. The result goes to ServiceFactoryModule and is read by getSignals2.
        lifecycleEmitterProvider = Providers.provide(new CancelBinderFactory(closeEmitterProvider, leaveListenersProvider, (Provider3) executorSource17));
        // Click tracking chain: the click emitter feeds clickTrackerProvider. Its set is the only
        // input to clickTrackersProvider, and the resulting emitter is joined with
        // appEventEmitterProvider in OverlayListenerForwarder.
        clickTrackerProvider = Providers.provide(new SupplierFactory2(clickEmitterProvider));
        clickTrackerSetProvider = new ListProviderBuilder(clickTrackerProvider);
        List noClickTrackers = Collections.emptyList();
        ArrayList clickTrackerSets = new ArrayList<>(1);
        clickTrackerSets.add(clickTrackerSetProvider);
        clickTrackersProvider = new SetMergingProvider<>(noClickTrackers, clickTrackerSets);
        clickTrackerEmitterProvider = Providers.provide(new ScopedSetProvider(clickTrackersProvider));
        appEventClickBridgeProvider = Providers.provide(new PairedProviderFactory(appEventEmitterProvider, clickTrackerEmitterProvider));
        // Reuses eventEmitterProvider and feeds stateListenerProvider (the reward listener).
        eventRecorderProvider = Providers.provide(new ConfigFactory2(eventEmitterProvider, lazyProviders));
        stateListenerProvider = new CallbackProvider(keysetStore, eventRecorderProvider);
        // Reward set: one single and no sets, so stateListenerProvider is the merged set's only
        // input.
        ArrayList stateListeners = new ArrayList<>(1);
        List noStateListenerSets = Collections.emptyList();
        stateListeners.add(stateListenerProvider);
        stateListenersProvider = new SetMergingProvider<>(stateListeners, noStateListenerSets);
        // Backs getConfig2() and ServiceFactoryModule.
        stateEmitterProvider = Providers.provide(new AdStateEmitterFactory(stateListenersProvider));
        ImmediateFutureProvider executorSource18 = ImmediateFutureProvider.instance;
        monitorSignalListenersProvider = Providers.provide(new AdSetProvider(this.requestMonitorProvider, (Provider3) executorSource18, this.jsonProvider));
        // No singles. Two sets: parent pushSourceA and the fourth AdSetProvider over
        // requestMonitorProvider.
        List noSignalListeners = Collections.emptyList();
        ArrayList signalListenerSets = new ArrayList<>(2);
        signalListenerSets.add(this.parentComponent.pushSourceA);
        signalListenerSets.add(monitorSignalListenersProvider);
        signalListenersProvider = new SetMergingProvider<>(noSignalListeners, signalListenerSets);
        Provider3<Context> context2 = this.parentComponent.contextProvider;
        // Takes the parent contextProvider, the merged signal set and lazyProviders.
        // RootStateFactory receives the result.
        signalEmitterProvider = Providers.provide(new UpdateMonitorFactory(context2, signalListenersProvider, lazyProviders));
        ParentComponent parent9 = this.parentComponent;
        Provider3<Context> context3 = parent9.contextProvider;
        CoreComponent base5 = parent9.core;
        Provider3<AdConfig2> clock3 = base5.adConfigProvider;
        Provider3 storageHelper = base5.adInfoProvider;
        sdkSettingsProvider = Providers.provide(new AdRequestHelper(this.keyTemplates, context3, clock3, lazyProviders, storageHelper));
        Provider3<Context> context4 = this.parentComponent.contextProvider;
        // AdFetcher takes sdkSettingsProvider as its third input, so the AdRequestHelper call must
        // come first. RootStateFactory receives both providers.
        clientInfoProvider = Providers.provide(new AdFetcher(appContext, context4, sdkSettingsProvider));
        Provider3<Executor> executor7 = this.parentComponent.core.executorProvider;
        // Show set. The view show listener is built from keysetStore and core executorProvider
        // rather than an immediate source, and parent fetchSource is the one set.
        viewShowListenerProvider = new AdSignalExecutorFactory(keysetStore, executor7);
        ArrayList showListeners = new ArrayList<>(1);
        ArrayList showListenerSets = new ArrayList<>(1);
        showListenerSets.add(this.parentComponent.fetchSource);
        showListeners.add(viewShowListenerProvider);
        showListenersProvider = new SetMergingProvider<>(showListeners, showListenerSets);
        // Held in a local so the same provider object goes into showEmitterProvider and into
        // RootStateFactory.
        Provider3 showEmitter;
        this.showEmitterProvider = showEmitter = Providers.provide(new LifecycleBinderFactory(showListenersProvider));
        ParentComponent parent10 = this.parentComponent;
        Provider3<SignalsBundleHolder> userSettings = parent10.signalsBundleProvider;
        Provider3<NetworkSender> loadTracker = parent10.adStateProvider;
        CoreComponent base6 = parent10.core;
        Provider3<Executor> executor8 = base6.executorProvider;
        Provider3<GestureDetectorHolder> signalStore1 = base6.gestureProvider;
        Provider3<ReportQueue> connectivity3 = base6.renderer2Provider;
        Provider3<ImpressionRecorder> eventLogger2 = base6.impressionProvider;
        Provider3<RequestConfig> cacheStore1 = base6.requestConfigProvider;
        Provider3<ResponseProvider> taskQueue1 = base6.responseProvider;
        // RootStateFactory and ServiceFactoryModule get the same loadEmitterProvider,
        // eventEmitterProvider and appEventEmitterProvider objects.
        adLoaderProvider = Providers.provide(new RootStateFactory(loadEmitterProvider, eventEmitterProvider, userSettings, appEventEmitterProvider, loadTracker, executor8, signalEmitterProvider, this.requestMonitorProvider, clientInfoProvider, sdkSettingsProvider, signalStore1, showEmitter, connectivity3, eventLogger2, cacheStore1, taskQueue1));
        Provider3<NetworkSender> loadTracker1 = this.parentComponent.adStateProvider;
        // Ten inputs: nine providers built above (load, impression, event, open, lifecycle, video
        // lifecycle, app event, state and render) plus parent adStateProvider.
        adPresenterProvider = Providers.provide(new ServiceFactoryModule(loadEmitterProvider, impressionEmitterProvider, eventEmitterProvider, openEmitterProvider, lifecycleEmitterProvider, loadTracker1, videoLifecycleEmitterProvider, appEventEmitterProvider, stateEmitterProvider, renderEmitterProvider));
    }

    @Override
    public final ListenerBundle getConfig2() {
        return stateEmitterProvider.get();
    }

    /**
     * Returns the click emitter built over the merged click set. getSignals2 asks the same
     * provider for the value it places in ServiceComponents.
     */
    @Override
    public final AdStateBroadcaster getTimeouts() {
        return clickEmitterProvider.get();
    }

    /**
     * Resolves the product of RootStateFactory.
     */
    @Override
    public final ActiveViewTracker2 getStorage2() {
        return adLoaderProvider.get();
    }

    @Override
    public final OnceDispatcher getConfig() {
        return impressionEmitterProvider.get();
    }

    /**
     * Assembles an AdSession2 from keysetConfig, keysetStore, this component's providers and
     * parentComponent. keysetConfig.request, keysetConfig.adConfig and keysetStore.callback
     * must be set before the call, and each is passed to Checks.checkNotNull.
     */
    @Override
    public final AdSession2 getSignals2() {
        ConfigPair request = this.keysetConfig.request;
        // request and adConfig are checked before any provider's get() runs in this method, so
        // these checks come before any listener set or emitter is resolved.
        Checks.checkNotNull(request);
        AdResponse adConfig = this.keysetConfig.adConfig;
        Checks.checkNotNull(adConfig);
        AdStateBroadcaster clickEmitter = clickEmitterProvider.get();
        OnLoadedDispatcher openEmitter = openEmitterProvider.get();
        RequestHandler sessionTracker = parentComponent.requestModule.requestConfig;
        // adConfig is read from keysetConfig again here and once more for AdSession2, each time
        // with its own check. AdContext combines it with adapterClassName and the parent's device
        // profile.
        AdResponse adConfig1 = this.keysetConfig.adConfig;
        Checks.checkNotNull(adConfig1);
        String requestString = this.keysetConfig.adapterClassName;
        DeviceProfile deviceProperties = parentComponent.deviceProfile.get();
        AdContext metadata = new AdContext(adConfig1, requestString, deviceProperties);
        // The same router provider that the six ExecutorPairProvider listeners wrap.
        AdEventRouter overlayMonitor = overlayMonitorProvider.get();
        // Holds the session module's request observers plus this component's requestObserver, run
        // on ThreadPools.DEFAULT.
        FixedSetBuilder observers = FixedSet.builderWithExpectedSize(2);
        // The parent request listeners are added first, then the adProfile observer paired with
        // ThreadPools.DEFAULT.
        observers.addAll(parentComponent.requestModule.requestListeners);
        LifecycleListener requestObserver = parentComponent.adProfile.get();
        ListenableExecutorService primaryExecutor = ThreadPools.DEFAULT;
        Checks.checkNotNull(primaryExecutor);
        observers.add(new TaskWithExecutor<>(requestObserver, primaryExecutor));
        FixedSet observerSet = observers.build();
        EventListenerSet requestObservers = new EventListenerSet(observerSet);
        // ServiceComponents takes eight parts in this order: request, adConfig, click emitter,
        // open emitter, parent request config, AdContext, overlay router and the request observer
        // set.
        ServiceComponents requestContext = new ServiceComponents(request, adConfig, clickEmitter, openEmitter, sessionTracker, metadata, overlayMonitor, requestObservers);
        Context context = parentComponent.contextProvider.get();
        // keysetStore is used through the Builder type here. Its webView is passed on as read,
        // while its callback goes through checkNotNull.
        Builder viewHolder = this.keysetStore;
        AdWebView2 adWebView = viewHolder.webView;
        ContextCallback contextCallback = viewHolder.callback;
        Checks.checkNotNull(contextCallback);
        // Capacity 2 matches the two viewability listeners below: the impression tracker and the
        // active view tracker, both paired with ThreadPools.SERIAL.
        FixedSetBuilder viewabilityListeners = new FixedSetBuilder(2);
        DelayedTaskRunner impressionTracker = impressionTrackerProvider.get();
        ListenableExecutorService secondaryExecutor = ThreadPools.SERIAL;
        // The impression tracker enters through a one-element set and addAll, and the active view
        // tracker through add. Both run on ThreadPools.SERIAL, unlike the request observer on
        // ThreadPools.DEFAULT.
        Set trackerListeners = Collections.singleton(new TaskWithExecutor<>(impressionTracker, secondaryExecutor));
        Checks.checkNotNull(trackerListeners);
        viewabilityListeners.addAll(trackerListeners);
        JobScheduler activeViewTracker = activeViewTrackerProvider.get();
        ListenableExecutorService secondaryExecutor1 = ThreadPools.SERIAL;
        viewabilityListeners.add(new TaskWithExecutor<>(activeViewTracker, secondaryExecutor1));
        FixedSet viewabilitySet = viewabilityListeners.build();
        SignalCollectorSet viewability = new SignalCollectorSet(viewabilitySet);
        // The remaining AdSession2 parts are resolved in argument order: lifecycle emitter, parent
        // signals bundle, event summary, a re-checked adConfig and core's error reporter.
        CancelBinder lifecycleEmitter = lifecycleEmitterProvider.get();
        SignalsBundleHolder userSettings = parentComponent.signalsBundleProvider.get();
        ConfigWrapper eventSummary = eventSummaryProvider.get();
        AdResponse adConfig2 = this.keysetConfig.adConfig;
        Checks.checkNotNull(adConfig2);
        ErrorReporter errorReporter = parentComponent.core.errorReporterProvider.get();
        return new AdSession2(requestContext, context, adWebView, contextCallback, viewability, lifecycleEmitter, userSettings, eventSummary, adConfig2, errorReporter);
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
