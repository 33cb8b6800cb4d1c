/*
 * Builds one ad session's object graph. The constructor wires a long chain of Provider2 fields
 * from the parent component, its core component, the request settings and the builder. The
 * overridden methods then read those providers to assemble listener adapters, renderers and
 * sessions. Most listener kinds follow the same shape: single-listener providers and whole-set
 * providers are merged by SetMergingProvider, and the merged set feeds one holder or dispatcher
 * provider. The connection lock, session store and ad response provider are created once here and
 * shared by every provider that takes them. Each provider is built after the ones it receives.
 */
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
 * Unchecked warnings arise because the constructor passes raw ArrayList and List values, and raw
 * Provider2 casts, into generic provider constructors.
 */
@SuppressWarnings("unchecked")
public final class ServiceGraph extends SessionBase {
   /**
    * Parent scope. It supplies context, activity-context and app-info providers and many of the
    * listener sources merged below. createSession reads its request module, device profile and ad
    * profile. Its core field supplies the executor, clock, renderer and config providers.
    */
   public final ParentComponent component;
   /**
    * The same lock instance goes to SignalListenerFactory, SignalRouteListenerFactory and
    * ItemProvider, so those three share it.
    */
   public final ConnectionLock connectionLock = new ConnectionLock();
   /**
    * Among the providers built here, only TokenListenerFactory receives this store.
    */
   public final SessionStore sessionStore = new SessionStore();
   /**
    * createSession reads its request, adConfig and adapterClassName fields directly. The settings
    * are also passed to AdResponseProvider, ConfigPairFactory and ContextSupplier.
    */
   public final AdRequestConfig2 settingsProvider;
   /**
    * Passed as config to many per-session factories. createSession also reads its webView, its
    * callback and its listenersFor result.
    */
   public final Builder configProvider;
   /**
    * Created directly rather than through a provider. It reaches AdFetcher behind videoController,
    * and responseFactory reaches AdRequestHelper behind mediaState.
    */
   public final EmptyHolder2 requestFactory;
   public final ResponseCache responseFactory;
   /**
    * Created from the settings alone, with no other provider input, and not wrapped by
    * Providers.of.
    */
   public final Provider2<AdResponse> adResponse;
   public final Provider2 contextProvider;
   public final Provider2<TaskWithExecutor<LifecycleHandler>> signalProvider;
   public final Provider2<ActiveViewSource> appStateProvider;
   public final Provider2<JSONObject> jsonProvider;
   public final Provider2<AdRequestContext> pathProvider;
   public final Provider2<ViewJsonProvider> viewJsonProvider;
   public final Provider2<ActiveViewHandlers> requestSender;
   public final Provider2<ActiveViewTracker> executorProvider;
   public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> fieldSetProvider;
   public final Provider2<AdWebView2> sessionProvider;
   public final Provider2<HeaderInfo> headerProvider;
   public final Provider2<TaskWithExecutor<LifecycleHandler>> tokenProvider;
   public final Provider2<Set<TaskWithExecutor<LifecycleHandler>>> allSignalListeners;
   public final Provider2<AdStateBroadcaster> userProvider;
   public final Provider2<AdEventRouter> reportSource;
   public final Provider2<TaskWithExecutor<SignalListener>> reportProvider;
   public final Provider2<ConfigPair> clockProvider;
   public final Provider2<ActionConfig> timerProvider;
   public final Provider2<RequestListener> retryProvider;
   public final Provider2<View> viewProvider;
   public final Provider2<RewardedAdLoader> eventProvider;
   public final Provider2<TaskWithExecutor<SignalListener>> dispatchProvider;
   public final Provider2<PrimaryProvider> loaderProvider;
   public final Provider2<SecondaryProvider> cacheProvider;
   public final Provider2<TaskWithExecutor<PackageListener>> authProvider;
   public final Provider2<TaskWithExecutor<PackageListener>> tokenCacheProvider;
   public final Provider2<TaskWithExecutor<InterceptorListener>> interceptorProvider;
   public final Provider2<Set<TaskWithExecutor<InterceptorListener>>> interceptorListeners;
   public final Provider2<InterceptorChain> interceptorChain;
   public final Provider2<TaskWithExecutor<PackageListener>> interceptorAuthListener;
   public final Provider2<TaskWithExecutor<PackageListener>> eventAuthListener;
   public final Provider2<Set<TaskWithExecutor<PackageListener>>> jsonAuthListeners;
   public final Provider2<Set<TaskWithExecutor<PackageListener>>> authListeners;
   public final Provider2<OnceDispatcher> timerHolder;
   public final Provider2<DelayedTaskRunner> timerState;
   public final Provider2<Set<TaskWithExecutor<SignalListener>>> timerReportListeners;
   public final Provider2<AdUnitExposureTracker> viewBinding;
   public final Provider2<View> containerView;
   public final Provider2<JobScheduler> viewState;
   public final Provider2<TaskWithExecutor<SignalListener>> viewReportListener;
   public final Provider2<Set<TaskWithExecutor<SignalListener>>> reportListeners;
   public final Provider2<ServiceSetCollection> reportState;
   public final Provider2<TaskWithExecutor<Continuable>> loaderClickListener;
   public final Provider2<TaskWithExecutor<Continuable>> reportClickListener;
   public final Provider2<TaskWithExecutor<Continuable>> eventClickListener;
   public final Provider2<Set<TaskWithExecutor<Continuable>>> clickListeners;
   public final Provider2<AppStateListenerBroadcaster> sinkProvider;
   public final Provider2<ListHolder> responseState;
   public final Provider2<TaskWithExecutor<ListHolder>> responseListener;
   public final Provider2<Set<TaskWithExecutor<ListHolder>>> responseListeners;
   public final Provider2<AppStateListenerRegistry> responseMonitor;
   public final Provider2<TaskWithExecutor<AdListener>> signalRouteListener;
   public final Provider2<TaskWithExecutor<AdListener>> eventRouteListener;
   public final Provider2<WebViewTracker> sessionView;
   public final Provider2<TaskWithExecutor<AdListener>> sessionRouteListener;
   public final Provider2<TaskWithExecutor<AdListener>> contextRouteListener;
   public final Provider2<Set<TaskWithExecutor<AdListener>>> routeListeners;
   public final Provider2<OnLoadedDispatcher> routerProvider;
   public final Provider2<ConfigWrapper> bundleProvider;
   public final Provider2<TaskWithExecutor<OverlayCallbacks>> cookieProvider;
   public final Provider2<TaskWithExecutor<OverlayCallbacks>> sendProvider;
   public final Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> receiveProvider;
   public final Provider2<TaskWithExecutor<OverlayCallbacks>> retryHandler;
   public final Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> menuProvider;
   public final Provider2<ListenerSetProxy> actionProvider;
   public final Provider2<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> clickHandlerListeners;
   public final Provider2<ResultCollector> filterProvider;
   public final Provider2<TaskWithExecutor<ResourceLifecycle>> saveListener;
   public final Provider2<Set<TaskWithExecutor<ResourceLifecycle>>> timerSaveListeners;
   public final Provider2<Set<TaskWithExecutor<ResourceLifecycle>>> saveListeners;
   public final Provider2<EventSetProvider> saveBinder;
   public final Provider2<TaskWithExecutor<ResultCallback11>> reportCancelListener;
   public final Provider2<TaskWithExecutor<ResultCallback11>> eventCancelListener;
   public final Provider2<Set<TaskWithExecutor<ResultCallback11>>> timerCancelListeners;
   public final Provider2<Set<TaskWithExecutor<ResultCallback11>>> cancelListeners;
   public final Provider2<CallbackDispatcher2> cancelState;
   public final Provider2<TaskWithExecutor<AbortListener>> abortListener;
   public final Provider2<Set<TaskWithExecutor<AbortListener>>> abortListeners;
   public final Provider2<CancelBinder> cancelBinder;
   public final Provider2<ResultEvent> timeoutWatcher;
   public final Provider2<Set<TaskWithExecutor<ResultEvent>>> timeoutWatchers;
   public final Provider2<Set<TaskWithExecutor<ResultEvent>>> allTimeoutWatchers;
   public final Provider2<WcSubscriptions> watchState;
   public final Provider2<OverlayListenerForwarder> menuState;
   public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> jsonUpdateListeners;
   public final Provider2<Set<TaskWithExecutor<AdEventListener3>>> updateListeners;
   public final Provider2<ViewProvider2> updateMonitor;
   public final Provider2<JsBridge> mediaState;
   public final Provider2<AdClickHandler> videoController;
   public final Provider2<TaskWithExecutor<LifecycleListener>> lifecycleListener;
   public final Provider2<Set<TaskWithExecutor<LifecycleListener>>> lifecycleListeners;
   public final Provider2<LifecycleBinder> lifecycleBinder;
   public final Provider2<ActiveViewTracker2> rootProvider;

   public ServiceGraph(ParentComponent component, AdRequestConfig2 settings, Builder config) {
      this.component = component;
      this.settingsProvider = settings;
      this.configProvider = config;
      this.requestFactory = new EmptyHolder2();
      this.responseFactory = new ResponseCache();
      // Assigned before any other provider because the connectivity, JSON, request, interceptor,
      // response and media factories below all take it.
      this.adResponse = new AdResponseProvider(settings);
      // The parent's core component is read once into a local so its providers can be passed
      // throughout the wiring.
      CoreComponent shared = component.core;
      // Some factories are wrapped with Providers.of, while others, such as AdOptionsFactory and
      // HeaderInfoFactory, are stored as they are. Both kinds sit in Provider2 fields and are read
      // only through get().
      this.contextProvider = Providers.of(new ConnectivityProvider(component.contextProvider, this.adResponse, shared.timeSourceProvider));
      this.signalProvider = Providers.of(new SignalListenerFactory(this.connectionLock, this.contextProvider));
      this.appStateProvider = Providers.of(new PairProvider(shared.analyticsClientProvider));
      this.jsonProvider = Providers.of(new JsonObjectSupplier(this.adResponse));
      this.pathProvider = Providers.of(
         new AdRequestProvider(this.adResponse, shared.adConfigProvider, this.jsonProvider, FactoryHolder.DEFAULT_FACTORY)
      );
      this.viewJsonProvider = Providers.of(new ViewJsonFactory(component.activityContextProvider, this.pathProvider));
      // Defaults.instance and ImmediateFutureProvider.instance are static instances cast to raw
      // Provider2 so they fit the generic constructor parameters.
      this.requestSender = Providers.of(
         new ServiceBindingProvider(this.pathProvider, this.appStateProvider, (Provider2) Defaults.instance)
      );
      this.executorProvider = Providers.of(new ActiveViewTrackerFactory(
         this.appStateProvider, this.viewJsonProvider, shared.executorProvider, this.requestSender, shared.clockProvider
      ));
      this.fieldSetProvider = Providers.of(
         new TrackerLifecycleSetFactory(this.executorProvider, (Provider2) ImmediateFutureProvider.instance, this.jsonProvider)
      );
      // The web-view provider comes from the builder. HeaderInfoFactory builds on it and
      // TokenListenerFactory builds on that, so these three assignments must stay in this order.
      this.sessionProvider = new AdOptionsFactory(config);
      this.headerProvider = new HeaderInfoFactory(this.sessionProvider);
      this.tokenProvider = new TokenListenerFactory(this.sessionStore, this.headerProvider);
      // create(2, 3) matches the entries added next. successList gets the two single-listener
      // providers, signalProvider and tokenProvider. failureList gets the three set providers: two
      // from the parent plus fieldSetProvider.
      ListHolder2 signalBuilder = SetMergingProvider.create(2, 3);
      signalBuilder.failureList.add(component.lifecycleSetA);
      signalBuilder.failureList.add(component.lifecycleSetB);
      signalBuilder.successList.add(this.signalProvider);
      signalBuilder.failureList.add(this.fieldSetProvider);
      signalBuilder.successList.add(this.tokenProvider);
      // This merged signal set is the only input to ListenerSetHolder, which backs getTimeouts and
      // createSession.
      this.allSignalListeners = signalBuilder.build();
      this.userProvider = Providers.of(new ListenerSetHolder(this.allSignalListeners));
      // AdEventRouterFactory.INSTANCE takes no inputs. reportSource is passed to six separate
      // ExecutorPairProvider instances below and is read again in createSession.
      this.reportSource = Providers.of(AdEventRouterFactory.INSTANCE);
      this.reportProvider = Providers.of(new ExecutorPairProvider(this.reportSource, shared.executorProvider));
      // clockProvider and timerProvider are built straight from the settings, not from other
      // providers.
      this.clockProvider = new ConfigPairFactory(settings);
      this.timerProvider = new ContextSupplier(settings);
      this.retryProvider = Providers.of(
         new AdBundleFactory(shared.renderer2Provider, shared.impressionProvider, this.adResponse, this.timerProvider)
      );
      this.viewProvider = new ViewHolderProvider(config);
      // Takes eleven inputs, including the activity context, shared executors, gesture and network
      // configuration. Five listener providers below read it through ExecutorSupplier or
      // ListenerProvider together with the immediate-future provider.
      this.eventProvider = Providers.of(new ContextBundleProvider(
         component.activityContextProvider,
         (Provider2) ImmediateFutureProvider.instance,
         shared.scheduledExecutorProvider,
         this.clockProvider,
         this.adResponse,
         component.responseConverterProvider,
         this.retryProvider,
         this.viewProvider,
         shared.gestureProvider,
         component.adIdClientProvider,
         shared.networkConfigProvider
      ));
      this.dispatchProvider = new ExecutorSupplier(this.eventProvider, (Provider2) ImmediateFutureProvider.instance);
      this.loaderProvider = Providers.of(new RuntimeFactory(
         component.activityContextProvider, shared.settingsHolderProvider, shared.requestConfigProvider, this.clockProvider, this.adResponse, shared.renderer2Provider
      ));
      this.cacheProvider = Providers.of(new ComponentFactory2(
         component.activityContextProvider,
         shared.settingsHolderProvider,
         this.clockProvider,
         this.adResponse,
         shared.renderer2Provider,
         shared.responseProvider,
         component.stringProvider
      ));
      // ConditionalSupplier receives both loaderProvider and cacheProvider. The same construction
      // is repeated for loaderClickListener, saveListener and abortListener, each a separate
      // object in its own listener set.
      this.authProvider = Providers.of(
         new ConditionalSupplier(this.loaderProvider, (Provider2) ImmediateFutureProvider.instance, this.cacheProvider)
      );
      // Built from the same inputs as reportProvider but as a separate object. This one joins the
      // auth set, and the next one joins the interceptor set.
      this.tokenCacheProvider = Providers.of(new ExecutorPairProvider(this.reportSource, shared.executorProvider));
      this.interceptorProvider = Providers.of(new ExecutorPairProvider(this.reportSource, shared.executorProvider));
      // Merged sets take single providers first and providers of whole sets second.
      ArrayList interceptorSingles = new ArrayList<>(1);
      ArrayList interceptorSets = new ArrayList<>(1);
      interceptorSets.add(component.resultSetSource);
      interceptorSingles.add(this.interceptorProvider);
      // One parent set source and one single provider form the interceptor set.
      // InterceptorChainFactory then reads that set together with the ad response.
      this.interceptorListeners = new SetMergingProvider<>(interceptorSingles, interceptorSets);
      this.interceptorChain = Providers.of(new InterceptorChainFactory(this.interceptorListeners, this.adResponse));
      // Wraps the chain back into a single auth listener, so interceptor output also reaches
      // authListeners.
      this.interceptorAuthListener = new InterceptorAuthListenerFactory(this.interceptorChain, (Provider2) ImmediateFutureProvider.instance);
      this.eventAuthListener = new ExecutorSupplier(this.eventProvider, (Provider2) ImmediateFutureProvider.instance);
      this.jsonAuthListeners = Providers.of(
         new AdSetProvider(this.executorProvider, (Provider2) ImmediateFutureProvider.instance, this.jsonProvider)
      );
      // The capacities equal the counts added: six single providers and three set providers.
      // ArrayList grows if more are added, so these numbers only presize the lists.
      ArrayList authSingles = new ArrayList<>(6);
      ArrayList authSets = new ArrayList<>(3);
      authSingles.add(component.packageListenerA);
      authSingles.add(component.packageListenerB);
      authSets.add(component.packageFactoryA);
      authSets.add(component.packageFactoryB);
      authSingles.add(this.authProvider);
      authSingles.add(this.tokenCacheProvider);
      authSingles.add(this.interceptorAuthListener);
      authSingles.add(this.eventAuthListener);
      authSets.add(this.jsonAuthListeners);
      this.authListeners = new SetMergingProvider<>(authSingles, authSets);
      // SetProvider reads the merged auth set into timerHolder. getConfig returns timerHolder, and
      // TimerStateFactory takes it for timerState.
      this.timerHolder = Providers.of(new SetProvider(this.authListeners));
      this.timerState = Providers.of(new TimerStateFactory(
         this.timerHolder, this.adResponse, shared.scheduledExecutorProvider, (Provider2) ImmediateFutureProvider.instance
      ));
      // timerState feeds three builder-driven sets: report listeners here, then save listeners via
      // TimerSaveListenersFactory and cancel listeners via TimerCancelListenersFactory.
      // createSession also passes timerState to the builder's listenersFor.
      this.timerReportListeners = new ListenerHolder(config, this.timerState);
      // viewBinding and containerView come from the builder, activity context and app info.
      // AdTrackerProvider combines them into viewState, which viewReportListener wraps and
      // createSession adds on the serial pool.
      this.viewBinding = new ExposureTrackerFactory(config, component.activityContextProvider, component.appInfoProvider);
      this.containerView = new ContainerViewFactory(config);
      this.viewState = Providers.of(new AdTrackerProvider(
         this.viewBinding, component.activityContextProvider, shared.firebaseProvider, this.containerView, ConstantsHolder2.instance
      ));
      this.viewReportListener = new ConfigSupplier(config, this.viewState, (Provider2) ImmediateFutureProvider.instance);
      // Five singles and three sets. SetProvider4 wraps the merged set into reportState, which
      // getSignals, getStorage, bundleProvider and rootProvider read.
      ArrayList reportSingles = new ArrayList<>(5);
      ArrayList reportSets = new ArrayList<>(3);
      reportSingles.add(component.fetchSourceA);
      reportSets.add(component.fetchSourceB);
      reportSets.add(component.fetchSourceC);
      reportSingles.add(component.extraReportListener);
      reportSingles.add(this.reportProvider);
      reportSingles.add(this.dispatchProvider);
      reportSets.add(this.timerReportListeners);
      reportSingles.add(this.viewReportListener);
      this.reportListeners = new SetMergingProvider<>(reportSingles, reportSets);
      this.reportState = Providers.of(new SetProvider4(this.reportListeners));
      this.loaderClickListener = Providers.of(
         new ConditionalSupplier(this.loaderProvider, (Provider2) ImmediateFutureProvider.instance, this.cacheProvider)
      );
      this.reportClickListener = Providers.of(new ExecutorPairProvider(this.reportSource, shared.executorProvider));
      this.eventClickListener = new ListenerProvider(this.eventProvider, (Provider2) ImmediateFutureProvider.instance);
      // Five singles, three of them built here, plus two parent sets. The merged click set reaches
      // SignalSinkFactory as sinkProvider.
      ArrayList clickSingles = new ArrayList<>(5);
      ArrayList clickSets = new ArrayList<>(2);
      clickSingles.add(component.navigationSourceA);
      clickSingles.add(component.navigationSourceB);
      clickSets.add(component.navigationSourceC);
      clickSets.add(component.navigationSourceD);
      clickSingles.add(this.loaderClickListener);
      clickSingles.add(this.reportClickListener);
      clickSingles.add(this.eventClickListener);
      this.clickListeners = new SetMergingProvider<>(clickSingles, clickSets);
      this.sinkProvider = Providers.of(new SignalSinkFactory(this.clickListeners));
      // responseState combines the ad response with the shared impression provider. It then joins
      // the parent's login set before ResponseMonitorFactory reads that set.
      this.responseState = Providers.of(new ResponseStateFactory(this.adResponse, shared.impressionProvider));
      this.responseListener = new ResponseListenerFactory(this.responseState, (Provider2) ImmediateFutureProvider.instance);
      ArrayList responseSingles = new ArrayList<>(1);
      ArrayList responseSets = new ArrayList<>(1);
      responseSets.add(component.loginSource);
      responseSingles.add(this.responseListener);
      this.responseListeners = new SetMergingProvider<>(responseSingles, responseSets);
      this.responseMonitor = Providers.of(new ResponseMonitorFactory(this.responseListeners));
      // Uses the same lock and connectivity provider as signalProvider, but through a different
      // factory and for the route set.
      this.signalRouteListener = Providers.of(new SignalRouteListenerFactory(this.connectionLock, this.contextProvider));
      this.eventRouteListener = new ExecutorSupplier(this.eventProvider, (Provider2) ImmediateFutureProvider.instance);
      this.sessionView = Providers.of(new DeviceInfoProvider(
         component.activityContextProvider, this.sessionProvider, this.adResponse, shared.adConfigProvider, ConstantsHolder2.instance
      ));
      this.sessionRouteListener = new ConfigSupplier4(config, this.sessionView);
      // Stored without Providers.of. It takes the builder, context, ad config, ad response and app
      // info.
      this.contextRouteListener = new ProviderFactory10(
         config, component.contextProvider, shared.adConfigProvider, this.adResponse, component.appInfoProvider
      );
      // Nine singles (one from core, five from the parent, then the four built here) and three
      // parent set factories. The merged route set backs routerProvider, which getSignals,
      // getStorage and createSession read.
      ArrayList routeSingles = new ArrayList<>(9);
      ArrayList routeSets = new ArrayList<>(3);
      routeSingles.add(shared.navigationSource);
      routeSingles.add(component.pageSourceA);
      routeSingles.add(component.pageSourceB);
      routeSingles.add(component.pageSourceC);
      routeSets.add(component.pageFactoryC);
      routeSets.add(component.pageFactoryD);
      routeSets.add(component.pageFactoryE);
      routeSingles.add(component.pageSourceD);
      routeSingles.add(this.signalRouteListener);
      routeSingles.add(this.eventRouteListener);
      routeSingles.add(this.sessionRouteListener);
      routeSingles.add(this.contextRouteListener);
      this.routeListeners = new SetMergingProvider<>(routeSingles, routeSets);
      this.routerProvider = Providers.of(new ResultListProvider(this.routeListeners));
      // Derived from reportState. It feeds both cookieProvider and the Session built in
      // createSession.
      this.bundleProvider = Providers.of(new ConfigWrapperProvider(this.reportState));
      this.cookieProvider = new ItemProvider(this.connectionLock, this.bundleProvider);
      this.sendProvider = Providers.of(new ExecutorPairProvider(this.reportSource, shared.executorProvider));
      this.receiveProvider = Providers.of(
         new ReceiveListenersFactory(this.executorProvider, (Provider2) ImmediateFutureProvider.instance, this.jsonProvider)
      );
      // Same construction as sessionRouteListener, but a separate ConfigSupplier4 instance for the
      // overlay set.
      this.retryHandler = new ConfigSupplier4(config, this.sessionView);
      // The merged overlay callback set is stored in menuProvider, and that is what
      // ListenerSetProxyFactory receives.
      ArrayList overlaySingles = new ArrayList<>(3);
      ArrayList overlaySets = new ArrayList<>(2);
      overlaySets.add(component.overlaySource);
      overlaySingles.add(this.cookieProvider);
      overlaySingles.add(this.sendProvider);
      overlaySets.add(this.receiveProvider);
      overlaySingles.add(this.retryHandler);
      this.menuProvider = new SetMergingProvider<>(overlaySingles, overlaySets);
      this.actionProvider = Providers.of(new ListenerSetProxyFactory(this.menuProvider));
      // Collections.emptyList is immutable, so adding a single provider to this set would need a
      // real list. Here only the parent's video lifecycle source feeds filterProvider.
      List clickHandlerSingles = Collections.emptyList();
      ArrayList clickHandlerSets = new ArrayList<>(1);
      clickHandlerSets.add(component.videoLifecycleSource);
      this.clickHandlerListeners = new SetMergingProvider<>(clickHandlerSingles, clickHandlerSets);
      this.filterProvider = Providers.of(new VideoCallbacksFactory(this.clickHandlerListeners));
      this.saveListener = Providers.of(
         new ConditionalSupplier(this.loaderProvider, (Provider2) ImmediateFutureProvider.instance, this.cacheProvider)
      );
      // The save set merges one ConditionalSupplier with this timer-driven set from the builder.
      // SetProviderFactory2 turns it into saveBinder, which getSignals and getStorage read.
      this.timerSaveListeners = new TimerSaveListenersFactory(config, this.timerState);
      ArrayList saveSingles = new ArrayList<>(1);
      ArrayList saveSets = new ArrayList<>(1);
      saveSingles.add(this.saveListener);
      saveSets.add(this.timerSaveListeners);
      this.saveListeners = new SetMergingProvider<>(saveSingles, saveSets);
      this.saveBinder = Providers.of(new SetProviderFactory2(this.saveListeners));
      this.reportCancelListener = Providers.of(new ExecutorPairProvider(this.reportSource, shared.executorProvider));
      this.eventCancelListener = new ExecutorSupplier(this.eventProvider, (Provider2) ImmediateFutureProvider.instance);
      this.timerCancelListeners = new TimerCancelListenersFactory(config, this.timerState);
      ArrayList cancelSingles = new ArrayList<>(2);
      ArrayList cancelSets = new ArrayList<>(2);
      cancelSets.add(component.imageSource);
      cancelSingles.add(this.reportCancelListener);
      cancelSingles.add(this.eventCancelListener);
      cancelSets.add(this.timerCancelListeners);
      this.cancelListeners = new SetMergingProvider<>(cancelSingles, cancelSets);
      // The merged cancel set becomes CallbackDispatcher2Factory, stored unwrapped.
      // CancelBinderFactory then combines it with the abort set.
      this.cancelState = new CallbackDispatcher2Factory(this.cancelListeners);
      this.abortListener = Providers.of(
         new ConditionalSupplier(this.loaderProvider, (Provider2) ImmediateFutureProvider.instance, this.cacheProvider)
      );
      ArrayList abortSingles = new ArrayList<>(1);
      // abortListener is the only provider added to the abort set, and the empty list means no set
      // providers join it.
      List abortSets = Collections.emptyList();
      abortSingles.add(this.abortListener);
      this.abortListeners = new SetMergingProvider<>(abortSingles, abortSets);
      this.cancelBinder = Providers.of(
         new CancelBinderFactory(this.cancelState, this.abortListeners, (Provider2) ImmediateFutureProvider.instance)
      );
      // Timeout chain: the timeouts provider feeds the watcher, then the watcher set, then the
      // merged set, then watchState, which menuState combines with the action handler.
      this.timeoutWatcher = Providers.of(new SupplierFactory2(this.userProvider));
      // SupplierFactory2 reads userProvider, so the timeout watchers hang off the merged signal
      // listeners.
      this.timeoutWatchers = new ListProviderBuilder(this.timeoutWatcher);
      List watchSingles = Collections.emptyList();
      ArrayList watchSets = new ArrayList<>(1);
      watchSets.add(this.timeoutWatchers);
      this.allTimeoutWatchers = new SetMergingProvider<>(watchSingles, watchSets);
      this.watchState = Providers.of(new ScopedSetProvider(this.allTimeoutWatchers));
      this.menuState = Providers.of(new PairedProviderFactory(this.actionProvider, this.watchState));
      this.jsonUpdateListeners = Providers.of(
         new TrackerEventListenerFactory(this.executorProvider, (Provider2) ImmediateFutureProvider.instance, this.jsonProvider)
      );
      // The update set has two set providers and no singles. UpdateMonitorFactory reads it with
      // the context and the ad response.
      List updateSingles = Collections.emptyList();
      ArrayList updateSets = new ArrayList<>(2);
      updateSets.add(component.pushSourceA);
      updateSets.add(this.jsonUpdateListeners);
      this.updateListeners = new SetMergingProvider<>(updateSingles, updateSets);
      this.updateMonitor = Providers.of(new UpdateMonitorFactory(component.contextProvider, this.updateListeners, this.adResponse));
      this.mediaState = Providers.of(new AdRequestHelper(
         this.responseFactory, component.contextProvider, shared.adConfigProvider, this.adResponse, shared.adInfoProvider
      ));
      // mediaState holds responseFactory, and videoController takes requestFactory plus
      // mediaState. Both holders created at the start of the constructor end up here.
      this.videoController = Providers.of(new AdFetcher(this.requestFactory, component.contextProvider, this.mediaState));
      // Takes the builder and the shared executor provider, then joins the parent's fetch source
      // in the lifecycle set.
      this.lifecycleListener = new AdSignalExecutorFactory(config, shared.executorProvider);
      ArrayList lifecycleSingles = new ArrayList<>(1);
      ArrayList lifecycleSets = new ArrayList<>(1);
      lifecycleSets.add(component.fetchSource);
      lifecycleSingles.add(this.lifecycleListener);
      this.lifecycleListeners = new SetMergingProvider<>(lifecycleSingles, lifecycleSets);
      Provider2 lifecycle;
      // The chained assignment puts the same provider in lifecycleBinder and in the local passed
      // to RootStateFactory.
      this.lifecycleBinder = lifecycle = Providers.of(new LifecycleBinderFactory(this.lifecycleListeners));
      // Takes sixteen providers spanning sinks, reports, actions, updates, media, lifecycle and
      // shared renderers, so it is built after all of them.
      this.rootProvider = Providers.of(new RootStateFactory(
         this.sinkProvider,
         this.reportState,
         component.signalsBundleProvider,
         this.actionProvider,
         component.adStateProvider,
         shared.executorProvider,
         this.updateMonitor,
         this.executorProvider,
         this.videoController,
         this.mediaState,
         shared.gestureProvider,
         lifecycle,
         shared.renderer2Provider,
         shared.impressionProvider,
         shared.requestConfigProvider,
         shared.responseProvider
      ));
   }

   /**
    * Calls get() on nine providers on each call and passes the results in a fixed order.
    * getStorage passes the same nine, in the same order, to Renderer.
    */
   @Override
   public final AdListenerAdapter2 getSignals() {
      return new AdListenerAdapter2(
         this.sinkProvider.get(),
         this.timerHolder.get(),
         this.reportState.get(),
         this.routerProvider.get(),
         this.component.adStateProvider.get(),
         this.actionProvider.get(),
         this.filterProvider.get(),
         this.saveBinder.get(),
         this.cancelBinder.get()
      );
   }

   @Override
   public final AdStateBroadcaster getTimeouts() {
      // The same provider is the input to SupplierFactory2 behind timeoutWatcher.
      return this.userProvider.get();
   }

   @Override
   public final OnceDispatcher getConfig() {
      // Returns the SetProvider over the merged auth listeners, the same provider
      // TimerStateFactory takes.
      return this.timerHolder.get();
   }

   @Override
   public final Renderer getStorage() {
      // Same nine providers as getSignals, in the same order, but wrapped in a Renderer instead.
      return new Renderer(
         this.sinkProvider.get(),
         this.timerHolder.get(),
         this.reportState.get(),
         this.routerProvider.get(),
         this.component.adStateProvider.get(),
         this.actionProvider.get(),
         this.filterProvider.get(),
         this.saveBinder.get(),
         this.cancelBinder.get()
      );
   }

   @Override
   public final Session createSession() {
      // The settings' request and adConfig are each passed through checkNotNull before use.
      ConfigPair clock = this.settingsProvider.request;
      FunctionArgs.checkNotNull(clock);
      AdResponse response = this.settingsProvider.adConfig;
      FunctionArgs.checkNotNull(response);
      AdStateBroadcaster timeouts = this.userProvider.get();
      OnLoadedDispatcher router = this.routerProvider.get();
      RequestHandler requestConfig = this.component.requestModule.requestConfig;
      // adConfig is read a second time and checked again for AdContext, which also takes
      // adapterClassName and the device profile.
      AdResponse contextResponse = this.settingsProvider.adConfig;
      FunctionArgs.checkNotNull(contextResponse);
      String adUnitId = this.settingsProvider.adapterClassName;
      DeviceProfile profile = this.component.deviceProfile.get();
      AdContext adContext = new AdContext(contextResponse, adUnitId, profile);
      AdEventRouter source = this.reportSource.get();
      // The profile listeners are the request module's listeners plus one adProfile task on
      // ThreadPools.DEFAULT.
      FixedSetBuilder profileBuilder = FixedSet.builder(2);
      profileBuilder.addAll(this.component.requestModule.requestListeners);
      AdProfile adProfile = this.component.adProfile.get();
      ListenableExecutorService primary = ThreadPools.DEFAULT;
      FunctionArgs.checkNotNull(primary);
      profileBuilder.add(new TaskWithExecutor<>(adProfile, primary));
      FixedSet profileSet = profileBuilder.build();
      EventListenerSet profileListeners = new EventListenerSet(profileSet);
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
      Context context = this.component.contextProvider.get();
      AdWebView2 sessionInfo = this.configProvider.webView;
      // The session listeners are the builder's listeners for the current timerState plus
      // viewState's JobScheduler on ThreadPools.SERIAL.
      FixedSetBuilder sessionBuilder = new FixedSetBuilder(2);
      Set<TaskWithExecutor<SignalStateListener>> listeners = this.configProvider.listenersFor(this.timerState.get());
      FunctionArgs.checkNotNull(listeners);
      sessionBuilder.addAll(listeners);
      JobScheduler state = this.viewState.get();
      ListenableExecutorService secondary = ThreadPools.SERIAL;
      sessionBuilder.add(new TaskWithExecutor<>(state, secondary));
      FixedSet sessionSet = sessionBuilder.build();
      SignalCollectorSet sessionListeners = new SignalCollectorSet(sessionSet);
      ContextCallback sessionConfig = this.configProvider.callback;
      FunctionArgs.checkNotNull(sessionConfig);
      ConfigWrapper bundle = this.bundleProvider.get();
      EventTracker tracker = this.component.core.eventTracker.get();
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
