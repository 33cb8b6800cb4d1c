package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RtbAdRequester implements RtbRequester {
  public final Context context;
  public final LoadResultSource listeners;
  public final AdConfig2 settings;
  public RemoteCallbacks adRequest;

  public RtbAdRequester(Context context, LoadResultSource listeners, AdConfig2 settings) {
    this.context = context;
    this.listeners = listeners;
    this.settings = settings;
  }

  @Override
  public final Object request(
      ConfigPair config, AdResponse adResponse, AdapterListenerPair pair)
      throws ApiException, CustomAdError {
    if (!config.left.request.experimentIds.contains(Integer.toString(6))) {
      throw new CustomAdError(2, "Unified must be used for RTB.");
    }
    UnifiedNativeAssets unifiedNativeAdAssets = UnifiedNativeAssets.from(adRequest);
    if (!config.left.request.experimentIds.contains(Integer.toString(unifiedNativeAdAssets.getImageCount()))) {
      throw new CustomAdError(1, "No corresponding native ad listener");
    }
    AdRequestConfig2 requestConfig = new AdRequestConfig2(config, adResponse, pair.tag);
    ConfigHolder configHolder = new ConfigHolder(unifiedNativeAdAssets);
    RequestHolder requestHolder = new RequestHolder(null, null, adRequest);
    RuntimeComponent component = (RuntimeComponent) listeners;

    // Wires the per-request providers that assemble the native ad and its listener sets.
    RtbModule module = new RtbModule();
    AdResponseProvider responseProvider = new AdResponseProvider(requestConfig);
    Provider3 contextCheck = Providers.of(new ContextBoundProvider(
        component.contextProvider, responseProvider, component.core.deviceInfoProvider));
    Provider3 moduleListener = Providers.of(new ModuleListenerPairProvider(module, contextCheck));
    SetProviderBuilder adListenerBuilder = SetProvider.builder(1, 2);
    adListenerBuilder.collectionProviders.add(component.adListenerSets);
    adListenerBuilder.collectionProviders.add(component.adExtraListenerSets);
    adListenerBuilder.individualProviders.add(moduleListener);
    SetProvider adListeners = adListenerBuilder.build();
    Provider3 adListenerSet = Providers.of(new AdListenerSetProvider(adListeners));
    Provider3 router = Providers.of(AdEventRouterFactory.INSTANCE);
    Provider3 serviceRouter = Providers.of(
        new ServiceRouterPairProvider(router, component.core.executorProvider));
    ConfigPairProvider configPairProvider = new ConfigPairProvider(requestConfig);
    AdapterNameProvider adapterNameProvider = new AdapterNameProvider(requestConfig);
    Provider3 adapterState = Providers.of(new AdapterStateProvider(
        component.core.stateStoreProvider, component.core.loggerProvider, responseProvider, adapterNameProvider));
    AssetsConfigProvider assetsConfig = new AssetsConfigProvider(configHolder);
    Provider3 tracking = Providers.of(new TrackingProvider(component.appContextProvider,
        (Provider3) DirectExecutorFactory.INSTANCE, component.core.scheduledExecutorProvider,
        configPairProvider, responseProvider, component.timingProvider, adapterState, assetsConfig,
        component.core.clockProvider, component.impressionSinkProvider, component.core.reporterProvider));
    ServiceTrackingPairProvider serviceTracking =
        new ServiceTrackingPairProvider(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList serviceListeners = new ArrayList<>(3);
    ArrayList serviceListenerSets = new ArrayList<>(2);
    serviceListeners.add(component.serviceListeners);
    serviceListenerSets.add(component.serviceListenerSets);
    serviceListenerSets.add(component.serviceExtraListenerSets);
    serviceListeners.add(serviceRouter);
    serviceListeners.add(serviceTracking);
    Provider3 serviceSet = Providers.of(new ServiceSetCollectionProvider(
        new SetProvider<>(serviceListeners, serviceListenerSets)));
    Provider3 contextHandler = Providers.of(new ContextHandlerProvider(component.appContextProvider,
        component.core.eventLoggerProvider, component.core.cacheProvider, configPairProvider,
        responseProvider, component.core.stateStoreProvider));
    Provider3 configHandler = Providers.of(new ConfigHandlerProvider(component.appContextProvider,
        component.core.eventLoggerProvider, configPairProvider, responseProvider,
        component.core.stateStoreProvider, component.core.timerProvider, component.requestStringProvider));
    Provider3 appStateHandler = Providers.of(new AppStateHandlerPairProvider(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    Provider3 appStateRouter = Providers.of(
        new AppStateRouterPairProvider(router, component.core.executorProvider));
    AppStateTrackingPairProvider appStateTracking =
        new AppStateTrackingPairProvider(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList appStateListeners = new ArrayList<>(5);
    ArrayList appStateListenerSets = new ArrayList<>(2);
    appStateListeners.add(component.appStateListeners);
    appStateListeners.add(component.appStateExtraListeners);
    appStateListenerSets.add(component.appStateListenerSets);
    appStateListenerSets.add(component.appStateExtraListenerSets);
    appStateListeners.add(appStateHandler);
    appStateListeners.add(appStateRouter);
    appStateListeners.add(appStateTracking);
    Provider3 appStateBroadcaster = Providers.of(new AppStateListenerBroadcasterProvider(
        new SetProvider<>(appStateListeners, appStateListenerSets)));
    Provider3 onceHandler = Providers.of(new OnceHandlerPairProvider(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    Provider3 onceRouter = Providers.of(
        new OnceRouterPairProvider(router, component.core.executorProvider));
    Provider3 responseRouter = Providers.of(
        new ResponseRouterPairProvider(router, component.core.executorProvider));
    Provider3 responseListenerFactory = Providers.of(ResponseListenerFactory.INSTANCE);
    ResponseListenerPairProvider responseListener =
        new ResponseListenerPairProvider(responseListenerFactory, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList responseListeners = new ArrayList<>(2);
    ArrayList responseListenerSets = new ArrayList<>(1);
    responseListenerSets.add(component.responseListenerSets);
    responseListeners.add(responseRouter);
    responseListeners.add(responseListener);
    Provider3 responseSet = Providers.of(new ResponseListenerSetProvider(
        new SetProvider<>(responseListeners, responseListenerSets), responseProvider));
    ResponseSetPairProvider responseSetPair =
        new ResponseSetPairProvider(responseSet, (Provider3) DirectExecutorFactory.INSTANCE);
    OnceTrackingPairProvider onceTracking =
        new OnceTrackingPairProvider(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList onceListeners = new ArrayList<>(6);
    ArrayList onceListenerSets = new ArrayList<>(2);
    onceListeners.add(component.onceListeners);
    onceListeners.add(component.onceExtraListeners);
    onceListenerSets.add(component.onceListenerSets);
    onceListenerSets.add(component.onceExtraListenerSets);
    onceListeners.add(onceHandler);
    onceListeners.add(onceRouter);
    onceListeners.add(responseSetPair);
    onceListeners.add(onceTracking);
    Provider3 onceDispatcher = Providers.of(new OnceDispatcherProvider(
        new SetProvider<>(onceListeners, onceListenerSets)));
    Provider3 responseMetadata = Providers.of(
        new ResponseMetadataProvider(responseProvider, component.core.loggerProvider));
    MetadataPairProvider metadataPair =
        new MetadataPairProvider(responseMetadata, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList metadataListeners = new ArrayList<>(1);
    ArrayList metadataListenerSets = new ArrayList<>(1);
    metadataListenerSets.add(component.metadataListenerSets);
    metadataListeners.add(metadataPair);
    Providers.of(new MetadataListenerSetProvider(
        new SetProvider<>(metadataListeners, metadataListenerSets)));
    Provider3 moduleLoaded = Providers.of(new ModuleLoadedPairProvider(module, contextCheck));
    LoadedTrackingPairProvider loadedTracking =
        new LoadedTrackingPairProvider(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList loadedListeners = new ArrayList<>(7);
    ArrayList loadedListenerSets = new ArrayList<>(3);
    loadedListeners.add(component.core.loadedListeners);
    loadedListeners.add(component.loadedListeners);
    loadedListeners.add(component.loadedViewListeners);
    loadedListeners.add(component.loadedAdapterListeners);
    loadedListenerSets.add(component.loadedListenerSets);
    loadedListenerSets.add(component.loadedViewListenerSets);
    loadedListenerSets.add(component.loadedAdapterListenerSets);
    loadedListeners.add(component.loadedTrailingListeners);
    loadedListeners.add(moduleLoaded);
    loadedListeners.add(loadedTracking);
    Provider3 loadedDispatcher = Providers.of(new OnLoadedDispatcherProvider(
        new SetProvider<>(loadedListeners, loadedListenerSets)));
    Provider3 serviceSetWrapper = Providers.of(new ServiceSetWrapperProvider(serviceSet));
    ModuleProxyPairProvider moduleProxy = new ModuleProxyPairProvider(module, serviceSetWrapper);
    Provider3 proxyRouter = Providers.of(
        new ProxyRouterPairProvider(router, component.core.executorProvider));
    ArrayList proxyListeners = new ArrayList<>(2);
    ArrayList proxyListenerSets = new ArrayList<>(1);
    proxyListenerSets.add(component.proxyListenerSets);
    proxyListeners.add(moduleProxy);
    proxyListeners.add(proxyRouter);
    Provider3 listenerProxy = Providers.of(new ListenerSetProxyProvider(
        new SetProvider<>(proxyListeners, proxyListenerSets)));
    UnifiedAssetsProvider unifiedAssets = new UnifiedAssetsProvider(configHolder);
    AssetsMapper assetsMapper = new AssetsMapper(unifiedAssets);
    RequestPairProvider requestPair =
        new RequestPairProvider(requestHolder, assetsMapper, component.core.executorProvider);
    ArrayList resultListeners = new ArrayList<>(1);
    ArrayList resultListenerSets = new ArrayList<>(1);
    resultListenerSets.add(component.resultListenerSets);
    resultListeners.add(requestPair);
    Provider3 resultCollector = Providers.of(new ResultCollectorProvider(
        new SetProvider<>(resultListeners, resultListenerSets)));
    Provider3 eventHandler = Providers.of(new EventHandlerPairProvider(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    ArrayList eventListeners = new ArrayList<>(1);
    List eventListenerSets = Collections.emptyList();
    eventListeners.add(eventHandler);
    Provider3 eventSet = Providers.of(new EventSetProviderFactory(
        new SetProvider<>(eventListeners, eventListenerSets)));
    Provider3 dispatcherRouter = Providers.of(
        new ExecutorPairProvider(router, component.core.executorProvider));
    DispatcherTrackingPairProvider dispatcherTracking =
        new DispatcherTrackingPairProvider(tracking, (Provider3) DirectExecutorFactory.INSTANCE);
    ArrayList dispatcherListeners = new ArrayList<>(2);
    ArrayList dispatcherListenerSets = new ArrayList<>(1);
    dispatcherListenerSets.add(component.dispatcherListenerSets);
    dispatcherListeners.add(dispatcherRouter);
    dispatcherListeners.add(dispatcherTracking);
    DispatcherListenerSet dispatcherSet =
        new DispatcherListenerSet(new SetProvider<>(dispatcherListeners, dispatcherListenerSets));
    Provider3 dispatcherHandler = Providers.of(new DispatcherHandlerPairProvider(
        contextHandler, (Provider3) DirectExecutorFactory.INSTANCE, configHandler));
    ArrayList dispatcherHandlers = new ArrayList<>(1);
    List dispatcherHandlerSets = Collections.emptyList();
    dispatcherHandlers.add(dispatcherHandler);
    Provider3 listenerDispatcher = Providers.of(new ListenerDispatcherProvider(dispatcherSet,
        new SetProvider<>(dispatcherHandlers, dispatcherHandlerSets), (Provider3) DirectExecutorFactory.INSTANCE));
    RequestConfigProvider requestConfigProvider = new RequestConfigProvider(requestConfig);
    LoadEventProvider loadEvent =
        new LoadEventProvider(responseProvider, requestConfigProvider, component.adapterRegistryProvider);
    ArrayList loadListeners = new ArrayList<>(1);
    ArrayList loadListenerSets = new ArrayList<>(1);
    loadListenerSets.add(component.loadListenerSets);
    loadListeners.add(component.loadListeners);
    LoadListenerSetProvider loadListenerSet =
        new LoadListenerSetProvider(new SetProvider<>(loadListeners, loadListenerSets));
    NativeAdBuilderProvider adBuilder = new NativeAdBuilderProvider(configPairProvider, responseProvider,
        adListenerSet, loadedDispatcher, component.loadQueueProvider, loadEvent, router, loadListenerSet);
    RequestListenerProvider requestListener = new RequestListenerProvider(requestHolder);
    RequestOptionsProvider requestOptions = new RequestOptionsProvider(requestHolder);
    RequestCallbacksProvider requestCallbacks = new RequestCallbacksProvider(requestHolder);
    Provider3 viewBinder = Providers.of(new NativeViewBinderProvider(requestListener, requestOptions,
        requestCallbacks, onceDispatcher, appStateBroadcaster, component.contextProvider, responseProvider,
        component.core.adConfigProvider, component.sessionProvider));
    RequestBinderProvider requestBinder = new RequestBinderProvider(requestHolder, viewBinder);
    Provider3 responseAssets = Providers.of(new ResponseAssetsProvider(responseProvider));
    RequestAdapterProvider requestAdapter = new RequestAdapterProvider(requestHolder);
    RequestNameProvider requestName = new RequestNameProvider(requestHolder);
    AssetsHolderProvider assetsHolder = new AssetsHolderProvider(unifiedAssets);
    Provider3 assetsLoader = Providers.of(new AssetsLoaderProvider(assetsHolder));
    NativeAdAssemblerProvider assembler = new NativeAdAssemblerProvider(component.widgetProvider,
        component.sessionProvider, responseAssets, unifiedAssets, requestAdapter, requestName,
        component.core.executorProvider, (Provider3) DirectExecutorFactory.INSTANCE, assetsLoader);
    DelegateProvider nativeAd = new DelegateProvider<>();
    Provider3 imageAsset = Providers.of(
        new ImageAssetProvider(requestConfigProvider, nativeAd, unifiedAssets));
    Provider3 videoAsset = Providers.of(
        new VideoAssetProvider(requestConfigProvider, nativeAd, unifiedAssets));
    Provider3 mediaAsset = Providers.of(
        new MediaAssetProvider(requestConfigProvider, nativeAd, unifiedAssets));
    Provider3 iconAsset = Providers.of(new IconAssetProvider(nativeAd, unifiedAssets));
    Provider3 contextAsset = Providers.of(
        new ContextAssetProvider(component.appContextProvider, unifiedAssets, assembler, nativeAd));
    ConfigContextProvider configContext =
        new ConfigContextProvider(configHolder, component.appContextProvider, component.sessionProvider);
    DelegateProvider.setDelegate(nativeAd, Providers.of(new NativeAdProvider(adBuilder,
        component.core.executorProvider, unifiedAssets, requestBinder, assembler, responseAssets,
        component.assetCacheProvider, imageAsset, videoAsset, mediaAsset, iconAsset, contextAsset,
        configContext, component.core.clockProvider, component.core.adConfigProvider,
        component.appContextProvider, assetsLoader, responseListenerFactory, component.core.webViewProvider)));
    RtbAdListenerWrapper listenerWrapper = (RtbAdListenerWrapper) pair.listener;
    AdEventRelay eventRelay = new AdEventRelay(
        (AppStateListenerBroadcaster) appStateBroadcaster.get(),
        (OnceDispatcher) onceDispatcher.get(),
        (ServiceSetCollection) serviceSet.get(),
        (OnLoadedDispatcher) loadedDispatcher.get(),
        component.loadedEventProvider.get(),
        (ListenerSetProxy) listenerProxy.get(),
        (ResultCollector) resultCollector.get(),
        (EventSetProvider) eventSet.get(),
        (ListenerDispatcher) listenerDispatcher.get());
    synchronized (listenerWrapper) {
      listenerWrapper.eventRelay = eventRelay;
    }
    return (NativeAd) nativeAd.get();
  }

  @Override
  public final void loadAd(ConfigPair config, AdResponse adResponse, AdapterListenerPair pair)
      throws ApiException {
    try {
      ((AdCallback) pair.adapter).cancelRequest(adResponse.adId);
      if (settings.major < FlagsHolder.instance.flags.get(Flags2.rtbOptionsMinVersion).intValue()) {
        ((AdCallback)pair.adapter).requestAdWithPayload(adResponse.bidResponse,
            adResponse.serverParameters.toString(),
            config.left.request.location,
            new ContextWrapper<Context>(context),
            new AdServiceCallback(this, pair),
                (AdCallback) pair.listener);
          } else {
        ((AdCallback)pair.adapter).requestAdWithOptions(adResponse.bidResponse,
          adResponse.serverParameters.toString(), config.left.request.location,
            new ContextWrapper<Context>(context), new AdServiceCallback(this, pair),
                (AdCallback) pair.listener,
                config.left.request.requestOptions);
      }

    } catch (RemoteException exc) {
      throw new ApiException(exc);
    }
  }
}
