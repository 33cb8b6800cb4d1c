package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import ads.overlay.OverlayCallbacks;
import ads.signals.AdClickHandler;
import app.ads.VideoController;
import app.parse.FunctionArgs;

/**
 * Raw lists, raw Provider2 casts and raw SetMergingProvider constructions below would otherwise
 * raise unchecked warnings throughout the class.
 */
@SuppressWarnings("unchecked")
public final class ServiceGraph extends SessionBase {
   public final AppComponent component;
   /**
    * One lock per graph, handed to the signal listener, signal route listener and cookie listener
    * factories, so all three share this instance.
    */
   public final ConnectionLock connectionLock = new ConnectionLock();
   /**
    * One store per graph; only the token listener factory receives it.
    */
   public final SessionStore sessionStore = new SessionStore();
   public final ViewCallback settingsProvider;
   public final Builder configProvider;
   public final EmptyHolder2 requestFactory;
   public final ResponseCache responseFactory;
   public final Provider2<AdResponse> adResponse;
   public final Provider2 contextProvider;
   public final Provider2<TaskWithExecutor<SignalListener>> signalProvider;
   public final Provider2<AppState> appStateProvider;
   public final Provider2<JSONObject> jsonProvider;
   public final Provider2<Fetcher> pathProvider;
   public final Provider2<ViewJson> viewJsonProvider;
   public final Provider2<ServiceBinding> requestSender;
   public final Provider2<ExecutorConfig> executorProvider;
   public final Provider2<Set<TaskWithExecutor<SignalListener>>> fieldSetProvider;
   public final Provider2<SessionInfo> sessionProvider;
   public final Provider2<HeaderInfo> headerProvider;
   public final Provider2<TaskWithExecutor<SignalListener>> tokenProvider;
   public final Provider2<Set<TaskWithExecutor<SignalListener>>> allSignalListeners;
   public final Provider2<Timeouts> userProvider;
   public final Provider2<AdEventRouter> reportSource;
   public final Provider2<TaskWithExecutor<ReportListener>> reportProvider;
   public final Provider2<AdClock> clockProvider;
   public final Provider2<AdTimer> timerProvider;
   public final Provider2<PageFetcher> retryProvider;
   public final Provider2<View> viewProvider;
   public final Provider2<AdEvent> eventProvider;
   public final Provider2<TaskWithExecutor<ReportListener>> dispatchProvider;
   public final Provider2<Loader> loaderProvider;
   public final Provider2<Cache> cacheProvider;
   public final Provider2<TaskWithExecutor<AuthListener>> authProvider;
   public final Provider2<TaskWithExecutor<AuthListener>> tokenCacheProvider;
   public final Provider2<TaskWithExecutor<InterceptorListener>> interceptorProvider;
   public final Provider2<Set<TaskWithExecutor<InterceptorListener>>> interceptorListeners;
   public final Provider2<InterceptorChain> interceptorChain;
   public final Provider2<TaskWithExecutor<AuthListener>> interceptorAuthListener;
   public final Provider2<TaskWithExecutor<AuthListener>> eventAuthListener;
   public final Provider2<Set<TaskWithExecutor<AuthListener>>> jsonAuthListeners;
   public final Provider2<Set<TaskWithExecutor<AuthListener>>> authListeners;
   public final Provider2<TimerHolder> timerHolder;
   public final Provider2<TimerState> timerState;
   public final Provider2<Set<TaskWithExecutor<ReportListener>>> timerReportListeners;
   public final Provider2<ViewBinding> viewBinding;
   public final Provider2<View> containerView;
   public final Provider2<ViewState> viewState;
   public final Provider2<TaskWithExecutor<ReportListener>> viewReportListener;
   public final Provider2<Set<TaskWithExecutor<ReportListener>>> reportListeners;
   public final Provider2<ServiceSetCollection> reportState;
   public final Provider2<TaskWithExecutor<ClickListener>> loaderClickListener;
   public final Provider2<TaskWithExecutor<ClickListener>> reportClickListener;
   public final Provider2<TaskWithExecutor<ClickListener>> eventClickListener;
   public final Provider2<Set<TaskWithExecutor<ClickListener>>> clickListeners;
   public final Provider2<SignalSink> sinkProvider;
   public final Provider2<ListHolder> responseState;
   public final Provider2<TaskWithExecutor<ListHolder>> responseListener;
   public final Provider2<Set<TaskWithExecutor<ListHolder>>> responseListeners;
   public final Provider2<AppStateListenerRegistry> responseMonitor;
   public final Provider2<TaskWithExecutor<AdListener>> signalRouteListener;
   public final Provider2<TaskWithExecutor<AdListener>> eventRouteListener;
   public final Provider2<SessionView> sessionView;
   public final Provider2<TaskWithExecutor<AdListener>> sessionRouteListener;
   public final Provider2<TaskWithExecutor<AdListener>> contextRouteListener;
   public final Provider2<Set<TaskWithExecutor<AdListener>>> routeListeners;
   public final Provider2<OnLoadedDispatcher> routerProvider;
   public final Provider2<UiDispatcher> bundleProvider;
   public final Provider2<TaskWithExecutor<OverlayCallbacks>> cookieProvider;
   public final Provider2<TaskWithExecutor<OverlayCallbacks>> sendProvider;
   public final Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> receiveProvider;
   public final Provider2<TaskWithExecutor<OverlayCallbacks>> retryHandler;
   public final Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> menuProvider;
   public final Provider2<ActionHandler> actionProvider;
   public final Provider2<Set<TaskWithExecutor<AdClickHandler.Listener>>> clickHandlerListeners;
   public final Provider2<ClickFilter> filterProvider;
   public final Provider2<TaskWithExecutor<SaveListener>> saveListener;
   public final Provider2<Set<TaskWithExecutor<SaveListener>>> timerSaveListeners;
   public final Provider2<Set<TaskWithExecutor<SaveListener>>> saveListeners;
   public final Provider2<SaveBinder> saveBinder;
   public final Provider2<TaskWithExecutor<CancelListener>> reportCancelListener;
   public final Provider2<TaskWithExecutor<CancelListener>> eventCancelListener;
   public final Provider2<Set<TaskWithExecutor<CancelListener>>> timerCancelListeners;
   public final Provider2<Set<TaskWithExecutor<CancelListener>>> cancelListeners;
   public final Provider2<CancelState> cancelState;
   public final Provider2<TaskWithExecutor<AbortListener>> abortListener;
   public final Provider2<Set<TaskWithExecutor<AbortListener>>> abortListeners;
   public final Provider2<CancelBinder> cancelBinder;
   public final Provider2<TimeoutWatcher> timeoutWatcher;
   public final Provider2<Set<TaskWithExecutor<TimeoutWatcher>>> timeoutWatchers;
   public final Provider2<Set<TaskWithExecutor<TimeoutWatcher>>> allTimeoutWatchers;
   public final Provider2<WatchState> watchState;
   public final Provider2<MenuState> menuState;
   public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> jsonUpdateListeners;
   public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> updateListeners;
   public final Provider2<ViewProvider2> updateMonitor;
   public final Provider2<MediaState> mediaState;
   public final Provider2<VideoController> videoController;
   public final Provider2<TaskWithExecutor<LifecycleListener>> lifecycleListener;
   public final Provider2<Set<TaskWithExecutor<LifecycleListener>>> lifecycleListeners;
   public final Provider2<LifecycleBinder> lifecycleBinder;
   public final Provider2<ActiveViewTracker2> rootProvider;

   /**
    * Assignment order follows dependencies: each factory is given providers assigned above it.
    * Java rejects reading a final field before it is assigned, so moving a line above its inputs
    * stops compilation. Settings and config are kept because createSession reads from them
    * directly.
    */
   public ServiceGraph(AppComponent component, ViewCallback settings, Builder config) {
      this.component = component;
      this.settingsProvider = settings;
      this.configProvider = config;
      this.requestFactory = new EmptyHolder2();
      this.responseFactory = new ResponseCache();
      // Nearly every later factory takes this provider, so it must be assigned before all of them.
      this.adResponse = new AdResponseFactory(settings);
      SharedComponent shared = component.shared;
      this.contextProvider = CachedProvider.of(new ContextInfoFactory(component.context, this.adResponse, shared.deviceSettings));
      this.signalProvider = CachedProvider.of(new SignalListenerFactory(this.connectionLock, this.contextProvider));
      this.appStateProvider = CachedProvider.of(new AppStateFactory(shared.appStateSource));
      this.jsonProvider = CachedProvider.of(new JsonFactory(this.adResponse));
      this.pathProvider = CachedProvider.of(
         new AdRequestProvider(this.adResponse, shared.networkClient, this.jsonProvider, RequestDefaultsHolder.instance)
      );
      this.viewJsonProvider = CachedProvider.of(new ViewJsonFactory(component.appContext, this.pathProvider));
      this.requestSender = CachedProvider.of(
         new ServiceBindingProvider(this.pathProvider, this.appStateProvider, (Provider2) SenderClockHolder.instance)
      );
      this.executorProvider = CachedProvider.of(new ExecutorConfigFactory(
         this.appStateProvider, this.viewJsonProvider, shared.executor, this.requestSender, shared.clock
      ));
      this.fieldSetProvider = CachedProvider.of(
         new FieldSetFactory(this.executorProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.jsonProvider)
      );
      this.sessionProvider = new SessionInfoFactory(config);
      this.headerProvider = new HeaderInfoFactory(this.sessionProvider);
      this.tokenProvider = new TokenListenerFactory(this.sessionStore, this.headerProvider);
      // The sizes 2 and 3 match what is added below: two single providers go into successList and
      // three set providers into failureList.
      SetMergingBuilder signalBuilder = SetMergingProvider.builder(2, 3);
      signalBuilder.failureList.add(component.signalListeners);
      signalBuilder.failureList.add(component.extraSignalListeners);
      signalBuilder.successList.add(this.signalProvider);
      signalBuilder.failureList.add(this.fieldSetProvider);
      signalBuilder.successList.add(this.tokenProvider);
      // This merged signal set is the only input to TimeoutsFactory, which backs getTimeouts and
      // createSession.
      this.allSignalListeners = signalBuilder.build();
      this.userProvider = CachedProvider.of(new TimeoutsFactory(this.allSignalListeners));
      // Shared source: the report, token cache, interceptor, report click, send and report cancel
      // listener factories all read it together with the shared executor. createSession reads it
      // too.
      this.reportSource = CachedProvider.of(ReportSourceFactory.instance);
      this.reportProvider = CachedProvider.of(new ExecutorFactory4(this.reportSource, shared.executor));
      this.clockProvider = new AdClockFactory(settings);
      this.timerProvider = new AdTimerFactory(settings);
      this.retryProvider = CachedProvider.of(
         new AdBundleFactory(shared.deviceState, shared.networkState, this.adResponse, this.timerProvider)
      );
      this.viewProvider = new AdViewFactory(config);
      // The event provider is later handed to the dispatch, event auth, event click, event route
      // and event cancel listener factories, so it must be assigned before them.
      this.eventProvider = CachedProvider.of(new AdEventFactory(
         component.appContext,
         (Provider2) BackgroundTaskFactoryHolder.instance,
         shared.scheduledExecutor,
         this.clockProvider,
         this.adResponse,
         component.requestTracker,
         this.retryProvider,
         this.viewProvider,
         shared.requestQueue,
         component.userConsent,
         shared.pingSender
      ));
      this.dispatchProvider = new ExecutorSupplier(this.eventProvider, (Provider2) BackgroundTaskFactoryHolder.instance);
      // Loader and cache providers are used as a pair: the auth, loader click, save and abort
      // factories each take both, with the background task factory between them.
      this.loaderProvider = CachedProvider.of(new LoaderFactory(
         component.appContext, shared.taskScheduler, shared.cacheStore, this.clockProvider, this.adResponse, shared.deviceState
      ));
      this.cacheProvider = CachedProvider.of(new CacheFactory(
         component.appContext,
         shared.taskScheduler,
         this.clockProvider,
         this.adResponse,
         shared.deviceState,
         shared.keyValueStore,
         component.appIdentifier
      ));
      this.authProvider = CachedProvider.of(
         new AuthListenerFactory(this.loaderProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.cacheProvider)
      );
      this.tokenCacheProvider = CachedProvider.of(new TokenCacheListenerFactory(this.reportSource, shared.executor));
      this.interceptorProvider = CachedProvider.of(new InterceptorListenerFactory(this.reportSource, shared.executor));
      // Merged sets take single providers first and providers of whole sets second.
      ArrayList interceptorSingles = new ArrayList<>(1);
      ArrayList interceptorSets = new ArrayList<>(1);
      interceptorSets.add(component.interceptorListeners);
      interceptorSingles.add(this.interceptorProvider);
      this.interceptorListeners = new SetMergingProvider<>(interceptorSingles, interceptorSets);
      this.interceptorChain = CachedProvider.of(new InterceptorChainFactory(this.interceptorListeners, this.adResponse));
      this.interceptorAuthListener = new InterceptorAuthListenerFactory(this.interceptorChain, (Provider2) BackgroundTaskFactoryHolder.instance);
      this.eventAuthListener = new EventAuthListenerFactory(this.eventProvider, (Provider2) BackgroundTaskFactoryHolder.instance);
      this.jsonAuthListeners = CachedProvider.of(
         new JsonAuthListenersFactory(this.executorProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.jsonProvider)
      );
      // Capacities 6 and 3 equal the six single providers and three set providers added below.
      // ArrayList grows past its capacity, so a mismatch costs only a resize.
      ArrayList authSingles = new ArrayList<>(6);
      ArrayList authSets = new ArrayList<>(3);
      authSingles.add(component.authListener);
      authSingles.add(component.extraAuthListener);
      authSets.add(component.authListeners);
      authSets.add(component.extraAuthListeners);
      authSingles.add(this.authProvider);
      authSingles.add(this.tokenCacheProvider);
      authSingles.add(this.interceptorAuthListener);
      authSingles.add(this.eventAuthListener);
      authSets.add(this.jsonAuthListeners);
      this.authListeners = new SetMergingProvider<>(authSingles, authSets);
      // The timer holder depends on the full merged auth set, so every auth listener above must
      // already be assigned. getConfig returns this holder.
      this.timerHolder = CachedProvider.of(new TimerHolderFactory(this.authListeners));
      this.timerState = CachedProvider.of(new TimerStateFactory(
         this.timerHolder, this.adResponse, shared.scheduledExecutor, (Provider2) BackgroundTaskFactoryHolder.instance
      ));
      // The timer report, timer save and timer cancel listener sets all come from config applied
      // to this same timerState provider.
      this.timerReportListeners = new TimerReportListenersFactory(config, this.timerState);
      this.viewBinding = new ViewBindingFactory(config, component.appContext, component.viewTracker);
      this.containerView = new ContainerViewFactory(config);
      this.viewState = CachedProvider.of(new ViewStateFactory(
         this.viewBinding, component.appContext, shared.screenMetrics, this.containerView, ViewDefaultsHolder.instance
      ));
      this.viewReportListener = new ViewReportListenerFactory(config, this.viewState, (Provider2) BackgroundTaskFactoryHolder.instance);
      // Sized for the five single providers and three set providers added below.
      ArrayList reportSingles = new ArrayList<>(5);
      ArrayList reportSets = new ArrayList<>(3);
      reportSingles.add(component.reportListener);
      reportSets.add(component.reportListeners);
      reportSets.add(component.extraReportListeners);
      reportSingles.add(component.extraReportListener);
      reportSingles.add(this.reportProvider);
      reportSingles.add(this.dispatchProvider);
      reportSets.add(this.timerReportListeners);
      reportSingles.add(this.viewReportListener);
      this.reportListeners = new SetMergingProvider<>(reportSingles, reportSets);
      this.reportState = CachedProvider.of(new SetProvider4(this.reportListeners));
      this.loaderClickListener = CachedProvider.of(
         new LoaderClickListenerFactory(this.loaderProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.cacheProvider)
      );
      this.reportClickListener = CachedProvider.of(new ExecutorFactory4(this.reportSource, shared.executor));
      this.eventClickListener = new EventClickListenerFactory(this.eventProvider, (Provider2) BackgroundTaskFactoryHolder.instance);
      // Sized for the five single providers and two set providers added below.
      ArrayList clickSingles = new ArrayList<>(5);
      ArrayList clickSets = new ArrayList<>(2);
      clickSingles.add(component.clickListener);
      clickSingles.add(component.extraClickListener);
      clickSets.add(component.clickListeners);
      clickSets.add(component.extraClickListeners);
      clickSingles.add(this.loaderClickListener);
      clickSingles.add(this.reportClickListener);
      clickSingles.add(this.eventClickListener);
      this.clickListeners = new SetMergingProvider<>(clickSingles, clickSets);
      this.sinkProvider = CachedProvider.of(new SignalSinkFactory(this.clickListeners));
      this.responseState = CachedProvider.of(new ResponseStateFactory(this.adResponse, shared.networkState));
      this.responseListener = new ResponseListenerFactory(this.responseState, (Provider2) BackgroundTaskFactoryHolder.instance);
      ArrayList responseSingles = new ArrayList<>(1);
      ArrayList responseSets = new ArrayList<>(1);
      responseSets.add(component.responseListeners);
      responseSingles.add(this.responseListener);
      this.responseListeners = new SetMergingProvider<>(responseSingles, responseSets);
      this.responseMonitor = CachedProvider.of(new ResponseMonitorFactory(this.responseListeners));
      this.signalRouteListener = CachedProvider.of(new SignalRouteListenerFactory(this.connectionLock, this.contextProvider));
      this.eventRouteListener = new EventRouteListenerFactory(this.eventProvider, (Provider2) BackgroundTaskFactoryHolder.instance);
      this.sessionView = CachedProvider.of(new SessionViewFactory(
         component.appContext, this.sessionProvider, this.adResponse, shared.networkClient, ViewDefaultsHolder.instance
      ));
      this.sessionRouteListener = new SessionRouteListenerFactory(config, this.sessionView);
      this.contextRouteListener = new ContextRouteListenerFactory(
         config, component.context, shared.networkClient, this.adResponse, component.viewTracker
      );
      // Nine singles: one from the shared component, four from the component and four built here.
      // The three sets all come from the component.
      ArrayList routeSingles = new ArrayList<>(9);
      ArrayList routeSets = new ArrayList<>(3);
      routeSingles.add(shared.routeListener);
      routeSingles.add(component.viewRouteListener);
      routeSingles.add(component.adRouteListener);
      routeSingles.add(component.loadRouteListener);
      routeSets.add(component.routeListeners);
      routeSets.add(component.adRouteListeners);
      routeSets.add(component.extraRouteListeners);
      routeSingles.add(component.extraRouteListener);
      routeSingles.add(this.signalRouteListener);
      routeSingles.add(this.eventRouteListener);
      routeSingles.add(this.sessionRouteListener);
      routeSingles.add(this.contextRouteListener);
      this.routeListeners = new SetMergingProvider<>(routeSingles, routeSets);
      this.routerProvider = CachedProvider.of(new ResultListProvider(this.routeListeners));
      this.bundleProvider = CachedProvider.of(new UiDispatcherFactory(this.reportState));
      this.cookieProvider = new CookieListenerFactory(this.connectionLock, this.bundleProvider);
      this.sendProvider = CachedProvider.of(new SendListenerFactory(this.reportSource, shared.executor));
      this.receiveProvider = CachedProvider.of(
         new AdSetProvider(this.executorProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.jsonProvider)
      );
      this.retryHandler = new RetryListenerFactory(config, this.sessionView);
      // The merged overlay callback set is stored in menuProvider, and that is what
      // ActionHandlerFactory receives.
      ArrayList overlaySingles = new ArrayList<>(3);
      ArrayList overlaySets = new ArrayList<>(2);
      overlaySets.add(component.overlayListeners);
      overlaySingles.add(this.cookieProvider);
      overlaySingles.add(this.sendProvider);
      overlaySets.add(this.receiveProvider);
      overlaySingles.add(this.retryHandler);
      this.menuProvider = new SetMergingProvider<>(overlaySingles, overlaySets);
      this.actionProvider = CachedProvider.of(new ActionHandlerFactory(this.menuProvider));
      // No single providers here. Collections.emptyList is immutable, so it must be replaced with
      // an ArrayList before a single provider can be added.
      List clickHandlerSingles = Collections.emptyList();
      ArrayList clickHandlerSets = new ArrayList<>(1);
      clickHandlerSets.add(component.clickHandlerListeners);
      this.clickHandlerListeners = new SetMergingProvider<>(clickHandlerSingles, clickHandlerSets);
      this.filterProvider = CachedProvider.of(new ClickFilterFactory(this.clickHandlerListeners));
      this.saveListener = CachedProvider.of(
         new SaveListenerFactory(this.loaderProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.cacheProvider)
      );
      this.timerSaveListeners = new TimerSaveListenersFactory(config, this.timerState);
      ArrayList saveSingles = new ArrayList<>(1);
      ArrayList saveSets = new ArrayList<>(1);
      saveSingles.add(this.saveListener);
      saveSets.add(this.timerSaveListeners);
      this.saveListeners = new SetMergingProvider<>(saveSingles, saveSets);
      this.saveBinder = CachedProvider.of(new SaveBinderFactory(this.saveListeners));
      this.reportCancelListener = CachedProvider.of(new ExecutorFactory4(this.reportSource, shared.executor));
      this.eventCancelListener = new EventCancelListenerFactory(this.eventProvider, (Provider2) BackgroundTaskFactoryHolder.instance);
      this.timerCancelListeners = new TimerCancelListenersFactory(config, this.timerState);
      // Sized for the two single providers and two set providers added below.
      ArrayList cancelSingles = new ArrayList<>(2);
      ArrayList cancelSets = new ArrayList<>(2);
      cancelSets.add(component.cancelListeners);
      cancelSingles.add(this.reportCancelListener);
      cancelSingles.add(this.eventCancelListener);
      cancelSets.add(this.timerCancelListeners);
      this.cancelListeners = new SetMergingProvider<>(cancelSingles, cancelSets);
      this.cancelState = new CancelStateFactory(this.cancelListeners);
      this.abortListener = CachedProvider.of(
         new AbortListenerFactory(this.loaderProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.cacheProvider)
      );
      ArrayList abortSingles = new ArrayList<>(1);
      // No set providers; the immutable empty list cannot take additions.
      List abortSets = Collections.emptyList();
      abortSingles.add(this.abortListener);
      this.abortListeners = new SetMergingProvider<>(abortSingles, abortSets);
      this.cancelBinder = CachedProvider.of(
         new CancelBinderFactory(this.cancelState, this.abortListeners, (Provider2) BackgroundTaskFactoryHolder.instance)
      );
      // Timeout chain: the Timeouts provider feeds the watcher, then the watcher set, then the
      // merged set, then watchState, which menuState combines with the action handler.
      this.timeoutWatcher = CachedProvider.of(new TimeoutWatcherFactory(this.userProvider));
      this.timeoutWatchers = new TimeoutWatchersFactory(this.timeoutWatcher);
      List watchSingles = Collections.emptyList();
      ArrayList watchSets = new ArrayList<>(1);
      watchSets.add(this.timeoutWatchers);
      this.allTimeoutWatchers = new SetMergingProvider<>(watchSingles, watchSets);
      this.watchState = CachedProvider.of(new WatchStateFactory(this.allTimeoutWatchers));
      this.menuState = CachedProvider.of(new MenuStateFactory(this.actionProvider, this.watchState));
      this.jsonUpdateListeners = CachedProvider.of(
         new AdSetProvider(this.executorProvider, (Provider2) BackgroundTaskFactoryHolder.instance, this.jsonProvider)
      );
      // No single providers; the update set merges the component's listeners with the JSON-driven
      // ones.
      List updateSingles = Collections.emptyList();
      ArrayList updateSets = new ArrayList<>(2);
      updateSets.add(component.updateListeners);
      updateSets.add(this.jsonUpdateListeners);
      this.updateListeners = new SetMergingProvider<>(updateSingles, updateSets);
      this.updateMonitor = CachedProvider.of(new UpdateMonitorFactory(component.context, this.updateListeners, this.adResponse));
      this.mediaState = CachedProvider.of(new MediaStateFactory(
         this.responseFactory, component.context, shared.networkClient, this.adResponse, shared.mediaSettings
      ));
      // The video controller uses requestFactory and the media state uses responseFactory. Both
      // are plain instances created at the top of the constructor.
      this.videoController = CachedProvider.of(new VideoControllerFactory(this.requestFactory, component.context, this.mediaState));
      this.lifecycleListener = new LifecycleListenerFactory(config, shared.executor);
      ArrayList lifecycleSingles = new ArrayList<>(1);
      ArrayList lifecycleSets = new ArrayList<>(1);
      lifecycleSets.add(component.lifecycleListeners);
      lifecycleSingles.add(this.lifecycleListener);
      this.lifecycleListeners = new SetMergingProvider<>(lifecycleSingles, lifecycleSets);
      // The local holds the same provider as lifecycleBinder, so RootStateFactory receives exactly
      // that instance.
      Provider2 lifecycle;
      this.lifecycleBinder = lifecycle = CachedProvider.of(new LifecycleBinderFactory(this.lifecycleListeners));
      // Root state is assigned last because it takes sixteen inputs from across the graph,
      // including the sink, report, update, video, media and lifecycle providers.
      this.rootProvider = CachedProvider.of(new RootStateFactory(
         this.sinkProvider,
         this.reportState,
         component.activityTracker,
         this.actionProvider,
         component.storageState,
         shared.executor,
         this.updateMonitor,
         this.executorProvider,
         this.videoController,
         this.mediaState,
         shared.requestQueue,
         lifecycle,
         shared.deviceState,
         shared.networkState,
         shared.cacheStore,
         shared.keyValueStore
      ));
   }

   @Override
   public final SignalsSnapshot getSignals() {
      return new SignalsSnapshot(
         this.sinkProvider.get(),
         this.timerHolder.get(),
         this.reportState.get(),
         this.routerProvider.get(),
         this.component.storageState.get(),
         this.actionProvider.get(),
         this.filterProvider.get(),
         this.saveBinder.get(),
         this.cancelBinder.get()
      );
   }

   @Override
   public final Timeouts getTimeouts() {
      return this.userProvider.get();
   }

   @Override
   public final TimerHolder getConfig() {
      return this.timerHolder.get();
   }

   @Override
   public final StorageSnapshot getStorage() {
      return new StorageSnapshot(
         this.sinkProvider.get(),
         this.timerHolder.get(),
         this.reportState.get(),
         this.routerProvider.get(),
         this.component.storageState.get(),
         this.actionProvider.get(),
         this.filterProvider.get(),
         this.saveBinder.get(),
         this.cancelBinder.get()
      );
   }

   @Override
   public final Session createSession() {
      AdClock clock = this.settingsProvider.adClock;
      FunctionArgs.checkNotNull(clock);
      AdResponse response = this.settingsProvider.adResponse;
      FunctionArgs.checkNotNull(response);
      Timeouts timeouts = this.userProvider.get();
      OnLoadedDispatcher router = this.routerProvider.get();
      RequestConfig requestConfig = this.component.requestModule.requestConfig;
      // The response is read from settings a second time, for AdContext, and is checked again on
      // its own.
      AdResponse contextResponse = this.settingsProvider.adResponse;
      FunctionArgs.checkNotNull(contextResponse);
      String adUnitId = this.settingsProvider.adUnitId;
      TrackingInfo profile = this.component.deviceProfile.get();
      AdContext adContext = new AdContext(contextResponse, adUnitId, profile);
      AdEventRouter source = this.reportSource.get();
      // Holds every request-module listener plus the ad profile, paired with the primary executor.
      FixedSetBuilder profileBuilder = FixedSet.builder(2);
      profileBuilder.addAll(this.component.requestModule.requestListeners);
      AdProfile adProfile = this.component.adProfile.get();
      AsyncExecutor primary = AsyncExecutors.primary;
      FunctionArgs.checkNotNull(primary);
      profileBuilder.add(new TaskWithExecutor<>(adProfile, primary));
      FixedSet profileSet = profileBuilder.build();
      ProfileListeners profileListeners = new ProfileListeners(profileSet);
      ServiceComponents requestContext = new ServiceComponents(
         clock,
         response,
         timeouts,
         router,
         requestConfig,
         adContext,
         source,
         profileListeners
      );
      Context context = this.component.context.get();
      SessionInfo sessionInfo = this.configProvider.sessionInfo;
      // Holds the listeners config returns for the current timer state plus the view state, paired
      // with the secondary executor.
      FixedSetBuilder sessionBuilder = new FixedSetBuilder(2);
      Set<TaskWithExecutor<SessionListener>> listeners = this.configProvider.listenersFor(this.timerState.get());
      FunctionArgs.checkNotNull(listeners);
      sessionBuilder.addAll(listeners);
      ViewState state = this.viewState.get();
      AsyncExecutor secondary = AsyncExecutors.secondary;
      sessionBuilder.add(new TaskWithExecutor<>(state, secondary));
      FixedSet sessionSet = sessionBuilder.build();
      SessionListeners sessionListeners = new SessionListeners(sessionSet);
      SessionConfig sessionConfig = this.configProvider.sessionConfig;
      FunctionArgs.checkNotNull(sessionConfig);
      UiDispatcher bundle = this.bundleProvider.get();
      EventTracker tracker = this.component.shared.eventTracker.get();
      CancelBinder binder = this.cancelBinder.get();
      return new Session(
         requestContext,
         context,
         sessionInfo,
         sessionListeners,
         sessionConfig,
         bundle,
         tracker,
         binder
      );
   }
}
