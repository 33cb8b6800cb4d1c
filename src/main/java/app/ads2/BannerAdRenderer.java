/*
 * Loads a banner in two steps through a remote adapter. loadAsync works out the size to request
 * and starts the adapter's load. load then reads the view back, wraps it in a PageComponent and
 * returns that component's ad service. Both steps take the interscroller route when the
 * ENABLE_INTERSCROLLER flag is on and the response is an offline ad, and use the adapter's
 * ordinary calls otherwise. Failures of remote calls are rethrown as ApiException.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import app.ads.AdSize;
import app.dynamic.ObjectWrapper;
import app.parse.FunctionArgs;
import support.AdSupport;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Loads banner ads through a remote adapter and renders them, including interscroller ads. */
public final class BannerAdRenderer implements AdLoaderContract {
  public final Context context;
  public final SessionConfig adFactory;
  public final Executor executor;

  public BannerAdRenderer(
      Context context, SessionConfig adFactory, Executor executor) {
    this.context = context;
    this.adFactory = adFactory;
    this.executor = executor;
  }

  @Override
  public void loadAsync(
      ConfigPair adRequest,
      AdResponse adResponse,
      AdapterListenerPair adWithClient)
      throws ApiException {
    AdLayoutParams plannedSize = adRequest.left.request.adSize;
    AdLayoutParams desiredSize;
    // A flexible planned size wins even on the interscroller route; for example, a flexible 320x50
    // plan gives AdSize(320, 50) with hasMaxHeight set and maxHeight 50.
    if (plannedSize.isFlexibleSize) {
      AdSize adSize = new AdSize(plannedSize.width, plannedSize.height);
      adSize.hasMaxHeight = true;
      adSize.maxHeight = plannedSize.height;
      desiredSize = new AdLayoutParams(context, adSize);
    } else if (FlagsHolder.instance.flags.get(Flags2.ENABLE_INTERSCROLLER)
        && adResponse.isOfflineAd) {
      // The interscroller size keeps the planned height as a minimum instead of a cap.
      AdSize adSize = new AdSize(plannedSize.width, plannedSize.height);
      adSize.isFixed = true;
      adSize.minHeight = plannedSize.height;
      desiredSize = new AdLayoutParams(context, adSize);
    } else {
      // Otherwise the size comes from the response's density specs, not from the planned size.
      desiredSize =
          AdSupport.sizeFromSpecs(context, adResponse.density);
    }
    if (FlagsHolder.instance.flags.get(Flags2.ENABLE_INTERSCROLLER)
        && adResponse.isOfflineAd) {
      // Interscroller ads are loaded through their own adapter call.
      AdapterDelegate adapter = (AdapterDelegate) adWithClient.adapter;
      LocationRecord requestParams = adRequest.left.request.adRequest;
      String serverParameters = adResponse.mediationInfo.toString();
      String extras = adResponse.adUnitId.toString();
      AdCallback callback = (AdCallback) adWithClient.listener;
      // Any Throwable from the remote call, not only RemoteException, reaches the caller as
      // ApiException.
      try {
        adapter.remote.loadAdWithCallback(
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
      AdapterDelegate adapter = (AdapterDelegate) adWithClient.adapter;
      LocationRecord requestParams = adRequest.left.request.adRequest;
      String serverParameters = adResponse.mediationInfo.toString();
      String extras = adResponse.adUnitId.toString();
      AdCallback callback = (AdCallback) adWithClient.listener;
      try {
        // The ordinary route starts the load with loadNativeAd, using the same arguments as the
        // interscroller call.
        adapter.remote.loadNativeAd(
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
  public Object load(
      ConfigPair adRequest,
      AdResponse adResponse,
      AdapterListenerPair adWithClient)
      throws ApiException, CustomAdError {
    View adView;
    if (FlagsHolder.instance.flags.get(Flags2.ENABLE_INTERSCROLLER)
        && adResponse.isOfflineAd) {
      // Interscroller flow: the adapter returns a wrapper that holds the ad view.
      AdapterDelegate adapter = (AdapterDelegate) adWithClient.adapter;
      IStatusProvider interscrollerAdWrapper;
      try {
        // Reads back the wrapper left by the earlier interscroller load; a null result is logged
        // and fails the load.
        interscrollerAdWrapper = adapter.remote.getNativeAdInfo();
      } catch (Throwable e) {
        throw new ApiException(e);
      }
      if (interscrollerAdWrapper == null) {
        Exception e =
            new Exception(
                "getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
        FunctionArgs.logError(e.getMessage());
        throw new ApiException(e);
      }
      final View interscrollerView;
      final boolean transitiveTouch;
      try {
        interscrollerView = (View) ObjectWrapper.unwrap(interscrollerAdWrapper.getDelegate());
        // The wrapper's isEnabled result decides whether the view goes through the extra
        // asynchronous step below.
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
          // Chaining from an already completed future makes InterscrollerViewFunction run on the
          // serial pool, and get blocks this thread until the view is ready; interruption or a
          // failed step becomes ApiException.
          adView =
              (View)
                  ((FutureBase)
                      FunctionArgs.chainAsync(
                          FunctionArgs.completed(null),
                          new InterscrollerViewFunction(this, interscrollerView, adResponse),
                          ThreadPools.SERIAL)).get();
        } catch (InterruptedException | ExecutionException e) {
          throw new ApiException(e);
        }
      } else {
        adView = interscrollerView;
      }
    } else {
      AdapterDelegate adapter = (AdapterDelegate) adWithClient.adapter;
      try {
        adView = (View) ObjectWrapper.unwrap(adapter.remote.getAdapterView());
      } catch (Throwable e) {
        throw new ApiException(e);
      }
    }
    // The ad size is the first entry of adResponse.density, and the context is built with no
    // AdWebView2.
    PageComponent component =
        new PageComponent(
            (ParentComponent) adFactory,
            new AdRequestConfig2(adRequest, adResponse, adWithClient.tag),
            new ViewAdContext(
                adView,
                null,
                new IVideoLogEvent2((AdapterDelegate) adWithClient.adapter),
                adResponse.density.get(0)));
    // The view is attached to the component's dispatcher before the load listener is registered
    // and the callback is wired.
    component
        .dispatcherProvider40
        .get()
        .attachView(adView);
    // The adapter load listener runs on the executor given to the constructor.
    component
        .getTimeouts()
        .addListener(new AdapterLoadListener((AdapterDelegate) adWithClient.adapter), executor);
    AdCallbackBase callback = (AdCallbackBase) adWithClient.listener;
    Renderer signals = component.getStorage();
    // The delegate is assigned while holding the callback's monitor, so code that synchronizes on
    // the same callback sees the new renderer.
    synchronized (callback) {
      callback.delegate = signals;
    }
    return component.createAdService();
  }
}
