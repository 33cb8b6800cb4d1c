/*
 * Serves RTB native ads through two entry points. loadAd cancels the adapter's pending request for
 * the response's ad id and then asks for a new ad. It picks a payload call or an options call by
 * comparing the configured major version with a flag. request checks the experiment ids and builds
 * a per-request provider graph around one request config, one asset holder and one request holder.
 * It then attaches an event relay from that graph to the pair's listener wrapper and returns the
 * native ad the graph produces.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RtbAdRequester implements RtbRequester {
  public final Context context;
  /**
   * Must be a RuntimeComponent: request casts it and draws the shared providers from its
   * contextProvider, widgetProvider, core and parent members.
   */
  public final LoadResultSource listeners;
  /**
   * Only settings.major is read, in loadAd, to choose which adapter request method is called.
   */
  public final AdConfig2 settings;
  /**
   * Public and mutable; request reads it both to create the unified assets and to build the
   * request holder.
   */
  public RemoteCallbacks adRequest;

  public RtbAdRequester(Context context, LoadResultSource listeners, AdConfig2 settings) {
    this.context = context;
    this.listeners = listeners;
    this.settings = settings;
  }

  /**
   * Builds the native ad for a bid response. The first id check runs before anything is built and
   * the second right after the assets are created, so either failure throws before the listener
   * wrapper is touched.
   */
  @Override
  public final Object request(
      ConfigPair config, AdResponse adResponse, AdapterListenerPair pair)
      throws ApiException, CustomAdError {
    // Ids are matched as strings, so the list must hold the exact entry "6"; otherwise
    // CustomAdError with code 2 is thrown.
    if (!config.left.request.experimentIds.contains(Integer.toString(6))) {
      throw new CustomAdError(2, "Unified must be used for RTB.");
    }
    UnifiedNativeAssets unifiedNativeAdAssets = UnifiedNativeAssets.create(adRequest);
    // The image count becomes its decimal string and is looked up the same way: with 3 images the
    // list must contain "3", otherwise CustomAdError with code 1 is thrown.
    if (!config.left.request.experimentIds.contains(Integer.toString(unifiedNativeAdAssets.getImageCount()))) {
      throw new CustomAdError(1, "No corresponding native ad listener");
    }
    // requestConfig is the single source behind responseProvider, configPairProvider,
    // adapterNameProvider and requestConfigProvider, so the whole graph sees one config, response
    // and tag.
    AdRequestConfig2 requestConfig = new AdRequestConfig2(config, adResponse, pair.tag);
    // configHolder feeds assetsConfig, unifiedAssets and configContext, which ties the checked
    // assets into tracking, asset mapping and the final ad.
    ConfigHolder configHolder = new ConfigHolder(unifiedNativeAdAssets);
    // Shares adRequest with the request-side providers below: requestPair, requestListener,
    // requestOptions, requestCallbacks, requestAdapter and requestName.
    NativeMapperHolder requestHolder = new NativeMapperHolder(null, null, adRequest);
    // Throws ClassCastException if the LoadResultSource is not a RuntimeComponent.
    RuntimeComponent component = (RuntimeComponent) listeners;

    // Wires the per-request providers that assemble the native ad and its listener sets.
    ConnectionLock module = new ConnectionLock();
    // Built once and passed into most factories below, so all of them work from the same
    // AdResponseProvider instance.
    AdResponseProvider responseProvider = new AdResponseProvider(requestConfig);
    Provider3 contextCheck = Providers.of(new ConnectivityProvider(
        component.contextProvider, responseProvider, component.core.timeSourceProvider));
    // module is shared by moduleListener, moduleLoaded and moduleProxy, and contextCheck by both
    // signal factories, so those groups work against one ConnectionLock.
    Provider3 moduleListener = Providers.of(new SignalListenerFactory(module, contextCheck));
    // Lifecycle sets A and B go into failureList and moduleListener into successList before
    // build(); the merged result backs adListenerSet, which only adBuilder uses.
    ListHolder2 adListenerBuilder = SetMergingProvider.create(1, 2);
    adListenerBuilder.failureList.add(component.parent.lifecycleSetA);
    adListenerBuilder.failureList.add(component.parent.lifecycleSetB);
    adListenerBuilder.successList.add(moduleListener);
    SetMergingProvider adListeners = adListenerBuilder.build();
    Provider3 adListenerSet = Providers.of(new ListenerSetHolder(adListeners));
    // One router provider is reused by the service, app-state, once, response, proxy and
    // dispatcher factories and by adBuilder; each factory pairs it with the core executorProvider.
    Provider3 router = Providers.of(AdEventRouterFactory.INSTANCE);
    Provider3 serviceRouter = Providers.of(
        new ExecutorPairProvider(router, component.core.executorProvider));
    ConfigPairProvider configPairProvider = new ConfigPairProvider(requestConfig);
    ContextSupplier adapterNameProvider = new ContextSupplier(requestConfig);
    Provider3 adapterState = Providers.of(new AdBundleFactory(
        component.core.renderer2Provider, component.core.impressionProvider, responseProvider, adapterNameProvider));
    AssetsConfigProvider assetsConfig = new AssetsConfigProvider(configHolder);
    // tracking is built once and wrapped five times with DirectExecutorFactory.INSTANCE, for the
    // service, app-state, once, loaded and dispatcher groups.
    Provider3 tracking = Providers.of(new ContextBundleProvider(component.parent.activityContextProvider,
        (Provider3) DirectExecutorFactory.INSTANCE, component.core.scheduledExecutorProvider,
        configPairProvider, responseProvider, component.parent.responseConverterProvider, adapterState, assetsConfig,
        component.core.gestureProvider, component.parent.adIdClientProvider, component.core.networkConfigProvider));
    ExecutorSupplier serviceTracking =
        new ExecutorSupplier(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    // Each listener group follows one pattern: single providers go in the first list and set
    // providers in the second. The initial capacities match the adds, here three singles and two
    // sets.
    ArrayList serviceListeners = new ArrayList<>(3);
    ArrayList serviceListenerSets = new ArrayList<>(2);
    serviceListeners.add(component.parent.fetchSourceA);
    serviceListenerSets.add(component.parent.fetchSourceB);
    serviceListenerSets.add(component.parent.fetchSourceC);
    serviceListeners.add(serviceRouter);
    serviceListeners.add(serviceTracking);
    // serviceSet is resolved for the event relay and wrapped again in serviceSetWrapper, so the
    // service group reaches both the relay and the proxy group.
    Provider3 serviceSet = Providers.of(new SetProvider4(
        new SetMergingProvider<>(serviceListeners, serviceListenerSets)));
    // contextHandler and configHandler are combined by four separate ConditionalSupplier wrappers,
    // one each for the app-state, once, event and dispatcher groups.
    Provider3 contextHandler = Providers.of(new RuntimeFactory(component.parent.activityContextProvider,
        component.core.settingsHolderProvider, component.core.requestConfigProvider, configPairProvider,
        responseProvider, component.core.renderer2Provider));
    Provider3 configHandler = Providers.of(new ComponentFactory2(component.parent.activityContextProvider,
        component.core.settingsHolderProvider, configPairProvider, responseProvider,
        component.core.renderer2Provider, component.core.responseProvider, component.parent.stringProvider));
    Provider3 appStateHandler = Providers.of(new ConditionalSupplier(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    Provider3 appStateRouter = Providers.of(
        new ExecutorProvider4(router, component.core.executorProvider));
    ListenerProvider appStateTracking =
        new ListenerProvider(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    // Five singles: navigation sources A and B, then the handler, router and tracking entries;
    // sources C and D are added as sets.
    ArrayList appStateListeners = new ArrayList<>(5);
    ArrayList appStateListenerSets = new ArrayList<>(2);
    appStateListeners.add(component.parent.navigationSourceA);
    appStateListeners.add(component.parent.navigationSourceB);
    appStateListenerSets.add(component.parent.navigationSourceC);
    appStateListenerSets.add(component.parent.navigationSourceD);
    appStateListeners.add(appStateHandler);
    appStateListeners.add(appStateRouter);
    appStateListeners.add(appStateTracking);
    // appStateBroadcaster is consumed twice, by viewBinder and by the event relay.
    Provider3 appStateBroadcaster = Providers.of(new ListenerAggregator(
        new SetMergingProvider<>(appStateListeners, appStateListenerSets)));
    Provider3 onceHandler = Providers.of(new ConditionalSupplier(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    Provider3 onceRouter = Providers.of(
        new ExecutorModuleFactory(router, component.core.executorProvider));
    Provider3 responseRouter = Providers.of(
        new ExecutorProviderFactory(router, component.core.executorProvider));
    // Also handed to NativeAdProvider, so the response group and the final ad share this factory.
    Provider3 responseListenerFactory = Providers.of(new ObjectFactory3());
    ResponseListenerPairProvider responseListener =
        new ResponseListenerPairProvider(responseListenerFactory, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList responseListeners = new ArrayList<>(2);
    ArrayList responseListenerSets = new ArrayList<>(1);
    responseListenerSets.add(component.parent.resultSetSource);
    responseListeners.add(responseRouter);
    responseListeners.add(responseListener);
    // The merged response set is combined with responseProvider and wrapped in responseSetPair,
    // which joins the once group; the response group is reachable only through onceDispatcher.
    Provider3 responseSet = Providers.of(new CollectionFactory(
        new SetMergingProvider<>(responseListeners, responseListenerSets), responseProvider));
    CancelableProvider responseSetPair =
        new CancelableProvider(responseSet, (Provider3) DirectExecutorFactory.INSTANCE);
    ExecutorSupplier onceTracking =
        new ExecutorSupplier(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    // Six singles in order: package listeners A and B, the handler, the router, the nested
    // response set and tracking; package factories A and B are the sets.
    ArrayList onceListeners = new ArrayList<>(6);
    ArrayList onceListenerSets = new ArrayList<>(2);
    onceListeners.add(component.parent.packageListenerA);
    onceListeners.add(component.parent.packageListenerB);
    onceListenerSets.add(component.parent.packageFactoryA);
    onceListenerSets.add(component.parent.packageFactoryB);
    onceListeners.add(onceHandler);
    onceListeners.add(onceRouter);
    onceListeners.add(responseSetPair);
    onceListeners.add(onceTracking);
    // Like appStateBroadcaster, onceDispatcher is used by viewBinder and by the relay.
    Provider3 onceDispatcher = Providers.of(new SetProvider(
        new SetMergingProvider<>(onceListeners, onceListenerSets)));
    Provider3 responseMetadata = Providers.of(
        new ResponseStateFactory(responseProvider, component.core.impressionProvider));
    ResponseListenerFactory metadataPair =
        new ResponseListenerFactory(responseMetadata, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList metadataListeners = new ArrayList<>(1);
    ArrayList metadataListenerSets = new ArrayList<>(1);
    metadataListenerSets.add(component.parent.loginSource);
    metadataListeners.add(metadataPair);
    Providers.of(new ResponseMonitorFactory(
        new SetMergingProvider<>(metadataListeners, metadataListenerSets)));
    // Second consumer of the shared module and contextCheck, which places the same ConnectionLock
    // in the loaded group.
    Provider3 moduleLoaded = Providers.of(new SignalRouteListenerFactory(module, contextCheck));
    ExecutorSupplier loadedTracking =
        new ExecutorSupplier(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    // Seven singles: the core navigationSource, page sources A to D, moduleLoaded and tracking;
    // page factories C, D and E are the three sets.
    ArrayList loadedListeners = new ArrayList<>(7);
    ArrayList loadedListenerSets = new ArrayList<>(3);
    loadedListeners.add(component.core.navigationSource);
    loadedListeners.add(component.parent.pageSourceA);
    loadedListeners.add(component.parent.pageSourceB);
    loadedListeners.add(component.parent.pageSourceC);
    loadedListenerSets.add(component.parent.pageFactoryC);
    loadedListenerSets.add(component.parent.pageFactoryD);
    loadedListenerSets.add(component.parent.pageFactoryE);
    loadedListeners.add(component.parent.pageSourceD);
    loadedListeners.add(moduleLoaded);
    loadedListeners.add(loadedTracking);
    // loadedDispatcher is shared by adBuilder and the event relay.
    Provider3 loadedDispatcher = Providers.of(new ResultListProvider(
        new SetMergingProvider<>(loadedListeners, loadedListenerSets)));
    Provider3 serviceSetWrapper = Providers.of(new ConfigWrapperProvider(serviceSet));
    // Ties the ConnectionLock to the wrapped service set, so the proxy group also depends on
    // serviceSet.
    ItemProvider moduleProxy = new ItemProvider(module, serviceSetWrapper);
    Provider3 proxyRouter = Providers.of(
        new ExecutorProviderFactory(router, component.core.executorProvider));
    ArrayList proxyListeners = new ArrayList<>(2);
    ArrayList proxyListenerSets = new ArrayList<>(1);
    proxyListenerSets.add(component.parent.overlaySource);
    proxyListeners.add(moduleProxy);
    proxyListeners.add(proxyRouter);
    Provider3 listenerProxy = Providers.of(new ListenerSetProxyFactory(
        new SetMergingProvider<>(proxyListeners, proxyListenerSets)));
    // The one asset source behind assetsMapper, assetsHolder, the assembler, every asset provider
    // and NativeAdProvider.
    TaskResultWrapper unifiedAssets = new TaskResultWrapper(configHolder);
    SupplierAdapter assetsMapper = new SupplierAdapter(unifiedAssets);
    // Takes the request holder, the mapped assets and the core executor provider, and is the only
    // single in the group behind resultCollector.
    RequestPairProvider requestPair =
        new RequestPairProvider(requestHolder, assetsMapper, component.core.executorProvider);
    ArrayList resultListeners = new ArrayList<>(1);
    ArrayList resultListenerSets = new ArrayList<>(1);
    resultListenerSets.add(component.parent.videoLifecycleSource);
    resultListeners.add(requestPair);
    Provider3 resultCollector = Providers.of(new VideoCallbacksFactory(
        new SetMergingProvider<>(resultListeners, resultListenerSets)));
    Provider3 eventHandler = Providers.of(new ConditionalSupplier(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    ArrayList eventListeners = new ArrayList<>(1);
    // This group has one handler and no set providers; Collections.emptyList() is immutable, which
    // is fine because nothing is added to it.
    List eventListenerSets = Collections.emptyList();
    eventListeners.add(eventHandler);
    Provider3 eventSet = Providers.of(new ListenerSetBuilder2(
        new SetMergingProvider<>(eventListeners, eventListenerSets)));
    Provider3 dispatcherRouter = Providers.of(
        new SchedulerProvider3(router, component.core.executorProvider));
    ExecutorSupplier dispatcherTracking =
        new ExecutorSupplier(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList dispatcherListeners = new ArrayList<>(2);
    ArrayList dispatcherListenerSets = new ArrayList<>(1);
    dispatcherListenerSets.add(component.parent.imageSource);
    dispatcherListeners.add(dispatcherRouter);
    dispatcherListeners.add(dispatcherTracking);
    // Unlike most groups, this merged set is not wrapped by Providers.of; CancelBinderFactory
    // receives it directly along with the handler set.
    CallbackDispatcher2Factory dispatcherSet =
        new CallbackDispatcher2Factory(new SetMergingProvider<>(dispatcherListeners, dispatcherListenerSets));
    Provider3 dispatcherHandler = Providers.of(new ConditionalSupplier(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    ArrayList dispatcherHandlers = new ArrayList<>(1);
    List dispatcherHandlerSets = Collections.emptyList();
    dispatcherHandlers.add(dispatcherHandler);
    Provider3 listenerDispatcher = Providers.of(new CancelBinderFactory(dispatcherSet,
        new SetMergingProvider<>(dispatcherHandlers, dispatcherHandlerSets), (Provider3) DirectExecutorFactory.INSTANCE));
    // Serves loadEvent and the image, video and media asset providers.
    FieldProvider requestConfigProvider = new FieldProvider(requestConfig);
    BundleFactory loadEvent =
        new BundleFactory(responseProvider, requestConfigProvider, component.parent.deviceProfile);
    ArrayList loadListeners = new ArrayList<>(1);
    ArrayList loadListenerSets = new ArrayList<>(1);
    loadListenerSets.add(component.parent.nativeSet);
    loadListeners.add(component.parent.nativeSource);
    EventListenerSetProvider loadListenerSet =
        new EventListenerSetProvider(new SetMergingProvider<>(loadListeners, loadListenerSets));
    // Gathers the config, response, ad-listener set, loaded dispatcher, mediator source, load
    // event, router and load-listener set that NativeAdProvider receives as adBuilder.
    ServiceComponentsFactory adBuilder = new ServiceComponentsFactory(configPairProvider, responseProvider,
        adListenerSet, loadedDispatcher, component.parent.mediatorSource, loadEvent, router, loadListenerSet);
    RequestListenerProvider requestListener = new RequestListenerProvider(requestHolder);
    RequestOptionsProvider requestOptions = new RequestOptionsProvider(requestHolder);
    RequestCallbacksProvider requestCallbacks = new RequestCallbacksProvider(requestHolder);
    // Draws on the three request-holder providers and on the same onceDispatcher and
    // appStateBroadcaster providers that the relay resolves later.
    Provider3 viewBinder = Providers.of(new NativeViewBinderProvider(requestListener, requestOptions,
        requestCallbacks, onceDispatcher, appStateBroadcaster, component.contextProvider, responseProvider,
        component.core.adConfigProvider, component.parent.appInfoProvider));
    AdViewCallbacksProvider requestBinder = new AdViewCallbacksProvider(viewBinder);
    Provider3 responseAssets = Providers.of(new ResponseAssetsProvider(responseProvider));
    RequestAdapterProvider requestAdapter = new RequestAdapterProvider(requestHolder);
    RequestNameProvider requestName = new RequestNameProvider(requestHolder);
    ProducerAdapter assetsHolder = new ProducerAdapter(unifiedAssets);
    Provider3 assetsLoader = InstanceSupplier.of(assetsHolder);
    // Gets both the core executor and DirectExecutorFactory.INSTANCE, and is shared by
    // contextAsset and NativeAdProvider.
    NativeAdAssemblerProvider assembler = new NativeAdAssemblerProvider(component.widgetProvider,
        component.parent.appInfoProvider, responseAssets, unifiedAssets, requestAdapter, requestName,
        component.core.executorProvider, (Provider3) DirectExecutorFactory.INSTANCE, assetsLoader);
    // Created empty to break a cycle: the asset providers below take nativeAd, while
    // NativeAdProvider takes those asset providers, so the delegate can only be set after they
    // exist.
    DelegateProvider nativeAd = new DelegateProvider<>();
    Provider3 imageAsset = Providers.of(
        new ImageAssetProvider(requestConfigProvider, nativeAd, unifiedAssets));
    Provider3 videoAsset = Providers.of(
        new InfoFactory(requestConfigProvider, nativeAd, unifiedAssets));
    Provider3 mediaAsset = Providers.of(
        new AdServiceStub2Factory(requestConfigProvider, nativeAd, unifiedAssets));
    Provider3 iconAsset = Providers.of(new IconAssetProvider(nativeAd, unifiedAssets));
    Provider3 contextAsset = Providers.of(
        new ContextAssetProvider(component.parent.activityContextProvider, unifiedAssets, assembler, nativeAd));
    ConfigFactory configContext =
        new ConfigFactory(configHolder, component.parent.activityContextProvider, component.parent.appInfoProvider);
    // Closes the cycle before nativeAd.get() at the end, so the returned ad comes from this
    // NativeAdProvider.
    DelegateProvider.setDelegate(nativeAd, Providers.of(new NativeAdProvider(adBuilder,
        component.core.executorProvider, unifiedAssets, requestBinder, assembler, responseAssets,
        component.parent.clickRegistrySource, imageAsset, videoAsset, mediaAsset, iconAsset, contextAsset,
        configContext, component.core.gestureProvider, component.core.adConfigProvider,
        component.parent.activityContextProvider, assetsLoader, responseListenerFactory, component.core.webViewProvider)));
    // Throws ClassCastException unless the pair's listener is an RtbAdListenerWrapper.
    RtbAdListenerWrapper listenerWrapper = (RtbAdListenerWrapper) pair.listener;
    // Each argument is resolved with get(): eight come from this request's graph, and the fifth,
    // the event dispatcher, comes from the parent adStateProvider.
    AdListenerAdapter2 eventRelay = new AdListenerAdapter2(
        (AppStateListenerBroadcaster) appStateBroadcaster.get(),
        (OnceDispatcher) onceDispatcher.get(),
        (ServiceSetCollection) serviceSet.get(),
        (OnLoadedDispatcher) loadedDispatcher.get(),
        component.parent.adStateProvider.get(),
        (ListenerSetProxy) listenerProxy.get(),
        (ResultCollector) resultCollector.get(),
        (EventSetProvider) eventSet.get(),
        (CancelBinder) listenerDispatcher.get());
    // The write happens under the wrapper's monitor, so a thread that later synchronizes on the
    // same wrapper sees the new relay.
    synchronized (listenerWrapper) {
      listenerWrapper.eventRelay = eventRelay;
    }
    // The method returns Object; the cast fails with ClassCastException if the delegate yields
    // anything other than an InternalNativeAd.
    return (InternalNativeAd) nativeAd.get();
  }

  /**
   * Starts an adapter-side load for the response; the adapter and listener are cast to
   * AdRequestService and AdCallback, so other types fail with ClassCastException.
   */
  @Override
  public final void loadAd(ConfigPair config, AdResponse adResponse, AdapterListenerPair pair)
      throws ApiException {
    // cancelRequest for adResponse.adId is issued before either request call, inside the same try
    // block.
    try {
      ((AdRequestService) pair.adapter).cancelRequest(adResponse.adId);
      // When settings.major is below the rtbOptionsMinVersion flag, requestAdWithPayload is used
      // without mute state; otherwise requestAdWithOptions also passes muteState. With a flag of
      // 5, major 4 takes the payload call and major 5 the options call. The flag is read on every
      // call.
      if (settings.major < FlagsHolder.instance.flags.get(Flags2.rtbOptionsMinVersion).intValue()) {
        ((AdRequestService) pair.adapter).requestAdWithPayload(adResponse.pendingExpanded,
            adResponse.mediationInfo.toString(),
            config.left.request.adRequest,
            new ObjectWrapper<Context>(context),
            new AdServiceCallback(this, pair),
                (AdCallback) pair.listener);
          } else {
        ((AdRequestService) pair.adapter).requestAdWithOptions(adResponse.pendingExpanded,
          adResponse.mediationInfo.toString(), config.left.request.adRequest,
            new ObjectWrapper<Context>(context), new AdServiceCallback(this, pair),
                (AdCallback) pair.listener,
                config.left.request.muteState);
      }

    } catch (RemoteException exc) {
      // A RemoteException from the cancel call or either request call reaches callers as an
      // ApiException wrapping the original.
      throw new ApiException(exc);
    }
  }
}
