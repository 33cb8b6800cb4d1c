package app.ads2;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import app.ads.AdSize;
import app.dynamic.ObjectWrapper;
import support.AdSupport;
import textutil.TextHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Loads banner ads through a remote adapter and renders them, including interscroller ads. */
public final class BannerAdRenderer implements AdRenderer {
  public final Context context;
  public final RenderComponent adFactory;
  public final Executor executor;

  public BannerAdRenderer(
      Context context, RenderComponent adFactory, Executor executor) {
    this.context = context;
    this.adFactory = adFactory;
    this.executor = executor;
  }

  @Override
  public void prepareAd(
      ConfigPair adRequest,
      AdResponse adResponse,
      AdapterListenerPair adWithClient)
      throws ApiException {
    AdLayoutParams plannedSize = adRequest.left.params.sizeParams;
    AdLayoutParams desiredSize;
    if (plannedSize.isFlexibleSize) {
      AdSize adSize = new AdSize(plannedSize.width, plannedSize.height);
      adSize.hasMaxHeight = true;
      adSize.maxHeight = plannedSize.height;
      desiredSize = new AdLayoutParams(context, adSize);
    } else if (FlagsHolder.instance.flags.get(Flags2.ENABLE_INTERSCROLLER)
        && adResponse.isOfflineAd) {
      AdSize adSize = new AdSize(plannedSize.width, plannedSize.height);
      adSize.isFixed = true;
      adSize.minHeight = plannedSize.height;
      desiredSize = new AdLayoutParams(context, adSize);
    } else {
      desiredSize =
          AdSupport.sizeFromSpecs(context, adResponse.sizes);
    }
    if (FlagsHolder.instance.flags.get(Flags2.ENABLE_INTERSCROLLER)
        && adResponse.isOfflineAd) {
      // Interscroller ads are loaded through their own adapter call.
      RemoteAdapter adapter = (RemoteAdapter) adWithClient.adapter;
      AdRequestData requestParams = adRequest.left.params.requestParams;
      String serverParameters = adResponse.serverParameters.toString();
      String extras = TextHelper.toText(adResponse.extras);
      MediationCallback callback = (MediationCallback) adWithClient.listener;
      try {
        adapter.service.loadInterscrollerAd(
            new ObjectWrapper<Context>(context),
            desiredSize,
            requestParams,
            serverParameters,
            extras,
            callback);
      } catch (Throwable e) {
        throw new ApiException(e);
      }
    } else {
      RemoteAdapter adapter = (RemoteAdapter) adWithClient.adapter;
      AdRequestData requestParams = adRequest.left.params.requestParams;
      String serverParameters = adResponse.serverParameters.toString();
      String extras = TextHelper.toText(adResponse.extras);
      MediationCallback callback = (MediationCallback) adWithClient.listener;
      try {
        adapter.service.loadBannerAd(
            new ObjectWrapper<Context>(context),
            desiredSize,
            requestParams,
            serverParameters,
            extras,
            callback);
      } catch (Throwable e) {
        throw new ApiException(e);
      }
    }
  }

  @Override
  public Object render(
      ConfigPair adRequest,
      AdResponse adResponse,
      AdapterListenerPair adWithClient)
      throws ApiException, CustomAdError {
    View adView;
    if (FlagsHolder.instance.flags.get(Flags2.ENABLE_INTERSCROLLER)
        && adResponse.isOfflineAd) {
      // Interscroller flow: the adapter returns a wrapper that holds the ad view.
      RemoteAdapter adapter = (RemoteAdapter) adWithClient.adapter;
      IStatusProvider interscrollerAdWrapper;
      try {
        interscrollerAdWrapper = adapter.service.getInterscrollerAd();
      } catch (Throwable e) {
        throw new ApiException(e);
      }
      if (interscrollerAdWrapper == null) {
        Exception e =
            new Exception(
                "getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
        AdSupport.logError(e.getMessage());
        throw new ApiException(e);
      }
      final View interscrollerView;
      final boolean transitiveTouch;
      try {
        interscrollerView = (View) ObjectWrapper.unwrap(interscrollerAdWrapper.getDelegate());
        transitiveTouch = interscrollerAdWrapper.isEnabled();
      } catch (RemoteException e) {
        throw new ApiException(e);
      }
      if (interscrollerView == null) {
        throw new ApiException(
            new Exception("BannerAdapterWrapper interscrollerView should not be null"));
      }
      if (transitiveTouch) {
        // The final ad view is produced asynchronously on the serial executor.
        try {
          adView =
              (View)
                  ((ChainedFuture)
                      AdSupport.transformAsync(
                          AdSupport.immediateFuture(null),
                          new InterscrollerViewTransform(this, interscrollerView, adResponse),
                          ThreadPools.SERIAL)).get();
        } catch (InterruptedException | ExecutionException e) {
          throw new ApiException(e);
        }
      } else {
        adView = interscrollerView;
      }
    } else {
      RemoteAdapter adapter = (RemoteAdapter) adWithClient.adapter;
      try {
        adView = (View) ObjectWrapper.unwrap(adapter.service.getView());
      } catch (Throwable e) {
        throw new ApiException(e);
      }
    }
    ComponentBuilder component =
        new ComponentBuilder(
            (AdComponentRoot) adFactory,
            new AdRequestConfig2(adRequest, adResponse, adWithClient.tag),
            new ViewAdContext(
                adView,
                null,
                new IVideoLogEvent2((RemoteAdapter) adWithClient.adapter),
                adResponse.sizes.get(0)));
    component
        .primaryView
        .get()
        .setView(adView);
    component
        .getTimeouts()
        .addListener(new AdapterLoadListener((RemoteAdapter) adWithClient.adapter), executor);
    DelegatingAdCallback callback = (DelegatingAdCallback) adWithClient.listener;
    AdSignals signals = component.getSignals();
    synchronized (callback) {
      callback.delegate = signals;
    }
    return component.createAdService();
  }
}
