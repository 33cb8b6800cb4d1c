/*
 * Binds a native ad's views to listeners, records impressions and clicks once per ad, and sets up
 * an OMID measurement session. renderAd and releaseAd either post bindAd and clearAd to the
 * main-thread handler or run them directly, depending on a flag. bindAd stores currentAd, which
 * checkImpression and onUserInteraction read later. When the asset check flag and
 * adResponse.lastMaxHeight are both set, bindAd enters each RTB asset key into assetVisibility as
 * false, and checkImpression holds off while any entry is false. startOmidSession stores the
 * created session on adHolder and can set omidSessionActive, which gates the click event sent from
 * onUserInteraction.
 */
package app.ads2;

import androidx.collection.ArrayMap;
import ads.signals.AdsComponents;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import ads.display.ConfigManager;
import app.dynamic.CertificateCallback;
import app.logging.AdLogger;

public final class InternalNativeAd extends AdCallbackBase {

  public final Executor executor;
  public final UnifiedNativeAssets adHolder;
  public final AdViewCallbacks stateHandler;
  public final WebViewManager webViewManager;
  public final OmidConfig omidConfig;
  public final ClickHandlerRegistry eventCallback;
  public final Supplier2<NativeAdListener> nativeAdListener;
  public final Supplier2<RewardedAdWrapper> bannerListener;
  public final Supplier2<AdServiceStub2> trackerFactory;
  public final Supplier2<ImpressionFactory> impressionFactory;
  public final Supplier2<ClickFactory> clickFactory;
  public final AdUnitExposureTracker visibilityListener;
  public final GestureDetectorHolder javascriptBridge;
  public final AdConfig2 omidVersion;
  public final Context context;
  public final ProducerAdapter sessionFactory;
  /**
   * Set only by startOmidSession, and only when an ad-choices view exists; it gates the click
   * event sent in onUserInteraction.
   */
  public boolean omidSessionActive = false;
  public final AtomicSignalHolder omidHelper;
  /**
   * Ad most recently bound by bindAd and reset to null by clearAd, so impression and click
   * handling can see null between a release and the next bind.
   */
  public AdRequestCallback currentAd;
  /**
   * Keyed by RTB asset name; bindAd inserts each key as false, and checkImpression returns early
   * while any value is still false.
   */
  public final Map<String, Boolean> assetVisibility;
  /**
   * Trackers started in bindAd, one for each asset whose view is still alive when the ad is bound.
   */
  public final List<Task2> visibilityTrackers;
  /**
   * Becomes true once an impression is recorded or tryRestoreState accepts a saved state, after
   * which checkImpression returns immediately.
   */
  public boolean tracked;

  public InternalNativeAd(ServiceComponents adComponents, Executor executor, UnifiedNativeAssets adHolder,
      AdViewCallbacks stateHandler, WebViewManager webViewManager,
      OmidConfig omidConfig, ClickHandlerRegistry eventCallback,
      Supplier2<NativeAdListener> nativeAdListener, Supplier2<RewardedAdWrapper> bannerListener,
      Supplier2<AdServiceStub2> trackerFactory,
      Supplier2<ImpressionFactory> impressionFactory,
      Supplier2<ClickFactory> clickFactory, AdUnitExposureTracker visibilityListener,
      GestureDetectorHolder javascriptBridge, AdConfig2 omidVersion,
      Context context, ProducerAdapter sessionFactory,
      AtomicSignalHolder omidHelper, PendingTask pendingTask) {
    super(adComponents);
    this.executor = executor;
    this.adHolder = adHolder;
    this.stateHandler = stateHandler;
    this.webViewManager = webViewManager;
    this.omidConfig = omidConfig;
    this.eventCallback = eventCallback;
    this.nativeAdListener = nativeAdListener;
    this.bannerListener = bannerListener;
    this.trackerFactory = trackerFactory;
    this.impressionFactory = impressionFactory;
    this.clickFactory = clickFactory;
    this.visibilityListener = visibilityListener;
    this.javascriptBridge = javascriptBridge;
    this.omidVersion = omidVersion;
    this.context = context;
    this.sessionFactory = sessionFactory;
    this.omidHelper = omidHelper;
    this.assetVisibility = new HashMap<>();
    this.visibilityTrackers = new ArrayList<>();
  }

  /**
   * The method is synchronized, but when the main-thread flag is on, bindAd runs later on the
   * handler thread, outside this lock.
   */
  public synchronized void renderAd(AdRequestCallback ad) {
    if (FlagsHolder.instance.flags.get(Flags2.runOnMainThread)) {
      ConfigManager.handler.post(() -> bindAd(ad));
    } else {
      bindAd(ad);
    }
  }

  public synchronized void releaseAd(AdRequestCallback ad) {
    if (FlagsHolder.instance.flags.get(Flags2.runOnMainThread)) {
      ConfigManager.handler.post(() -> clearAd(ad));
    } else {
      clearAd(ad);
    }
  }

  public void bindAd(AdRequestCallback ad) {
    // Must be set before the asset loop, because that loop reads the view map through currentAd
    // rather than through ad.
    currentAd = ad;
    // Web view binding runs on the web view manager's own executor, so it may finish after this
    // method returns.
    webViewManager.executor.execute(new WebViewBindTask(webViewManager, ad));
    stateHandler.bindListeners(ad.getView(), ad.getOtherViewMap(), ad.getExtras(), ad, ad);
    if (FlagsHolder.instance.flags.get(Flags2.viewClickCallback)) {
      if (this.javascriptBridge.detector != null) {
        this.javascriptBridge.detector.onViewClicked(ad.getView());
      }
    }

    // Starts a visibility tracker for every asset view that has to be seen before the impression.
    if (FlagsHolder.instance.flags.get(Flags2.assetVisibilityCheck) && this.adResponse.lastMaxHeight) {
      // A null iterator skips the loop and adds no keys, so this bind leaves nothing for
      // checkImpression to wait on.
      for (Iterator<String> iter = this.adResponse.rtbAssets.keys(); iter != null && iter
          .hasNext(); ) {
        String key = iter.next();
        // Access the view
        WeakReference<View> viewReference = currentAd.getViewMap().get(key);
        // The key is entered as false even when its view is missing or already collected, so such
        // an asset keeps the impression blocked until its entry turns true.
        assetVisibility.put(key, false);
        if (viewReference != null) {
          View view = viewReference.get();
          if (view != null) {
            Task2 tracker = new Task2(context, view);
            visibilityTrackers.add(tracker);
            // Each tracker's listener is built from this instance and the asset key it watches.
            tracker.listeners.add(new CacheWriteListener(this, key));
            tracker.start(3);
          }
        }
      }
    }

    // This registration is undone in clearAd, which removes the same listener from the video ad's
    // listener list.
    if (ad.getVideoAd() != null) {
      ad.getVideoAd().addListener(visibilityListener);
    }
  }

  public void clearAd(AdRequestCallback ad) {
    // Emptying the container below also drops any web view that onUserInteraction added to it.
    stateHandler.clearState(ad.getView(), ad.getViewMap());
    if (ad.getAdContainer() != null) {
      ad.getAdContainer().setClickable(false);
      ad.getAdContainer().removeAllViews();
    }

    if (ad.getVideoAd() != null) {
      ad.getVideoAd().listeners.remove(this.visibilityListener);
    }

    currentAd = null;
  }

  @Override
  public final void destroy() {
    executor.execute(new DestroyTask(this));
    // The state handler's release is queued on the same executor only when getImageCount is not 7.
    // Both tasks run asynchronously, so super.destroy can run before either of them.
    if (adHolder.getImageCount() != 7) {
      executor.execute(stateHandler::release);
    }
    super.destroy();
  }

  @Override
  public final synchronized void pause() {
    // Pause work is handed to the executor, so it can complete after super.pause returns.
    executor.execute(new PauseTask(this));
    super.pause();
  }

  public final void registerView(View view) {
    CertificateCallback adSession = this.adHolder.getIconDrawable();
    AdWebView2 webView = this.adHolder.getIcon();

    // The listener is attached only when OMID is enabled and the icon drawable callback, the icon
    // web view and the given view are all non-null; otherwise nothing happens.
    if(this.omidConfig.isEnabled() && (adSession != null) && (webView != null) && (view != null)) {
      AdsComponents.instance.metricsCollector.attachListener(adSession, view);
    }
  }

  public synchronized void saveState(Bundle outState) {
    stateHandler.saveState(outState);
  }

  public synchronized boolean tryRestoreState(Bundle savedInstanceState) {
    // Once tracked is true it is not evaluated again, and the same flag also stops any later
    // impression in checkImpression.
    if (!this.tracked) {
      this.tracked = this.stateHandler.canHandle(savedInstanceState);
    }

    return this.tracked;
  }

  public synchronized void restoreState(Bundle savedInstanceState) {
    stateHandler.restoreState(savedInstanceState);
  }

  public static boolean isViewVisible(View view) {
    // Both checks must hold, because getGlobalVisibleRect returns false when no part of the view
    // is on screen even though isShown is true.
    return view.isShown() && view.getGlobalVisibleRect(new Rect(), null);
  }

  public synchronized void checkImpression(View view, Map<String, WeakReference<View>> viewMap,
      Map<String, WeakReference<View>> otherViewMap, boolean isChild) {
    // Makes the impression a one-time event, since every path that records it sets tracked before
    // returning.
    if (this.tracked) {
      return;
    }

    // Wait until every tracked asset has been reported visible.
    if (FlagsHolder.instance.flags.get(Flags2.assetVisibilityCheck) && this.adResponse.lastMaxHeight) {
      for (Iterator<String> iter = assetVisibility.keySet().iterator(); iter.hasNext(); ) {
        if (!this.assetVisibility.get(iter.next())) {
          return;
        }
      }
    }

    // A child caller records the impression right away, with no visibility test on the individual
    // views.
    if (isChild) {
      this.webViewManager.trackImpression(this.currentAd);
      this.stateHandler.onImpression(view, viewMap,otherViewMap);
      this.tracked = true;
      return;
    }

    // Otherwise, only with the fallback flag set, the first live view in viewMap that is on screen
    // triggers the impression. With no visible view nothing is recorded, and a later call must try
    // again.
    if (FlagsHolder.instance.flags.get(Flags2.visibilityFallback) && viewMap != null) {
      for (Map.Entry<String, WeakReference<View>> viewRef : viewMap.entrySet()) {
        View visualizedItem = viewRef.getValue().get();
        if (visualizedItem != null) {
          if (isViewVisible(visualizedItem)) {
            this.webViewManager.trackImpression(this.currentAd);
            this.stateHandler.onImpression(view, viewMap,otherViewMap);
            this.tracked = true;
            return;
          }
        }
      }
    }
  }

  public synchronized void onUserInteraction(View adContainer, View clickedView,
      Map<String, WeakReference<View>> viewMap,
      Map<String, WeakReference<View>> otherViewMap,
      boolean isChild) {
    // Attach the ad's web view to its container before the interaction is handled.
    if (currentAd != null && webViewManager.webViewProvider != null
        && currentAd.getAdContainer() != null && webViewManager.loadCondition.isMet()) {
      // If the provider throws WebViewCreationException, the failure is logged and the click is
      // still tracked below.
      try {
        currentAd.getAdContainer().addView(webViewManager.webViewProvider.getWebView());
      } catch (WebViewCreationException e) {
        AdsApi.Preconditions.logException("web view can not be obtained", e);
      }
    }
    stateHandler.trackClick(adContainer, clickedView, viewMap, otherViewMap, isChild);
    // The click event reaches the ad-choices web view only after startOmidSession has set
    // omidSessionActive.
    if(omidSessionActive && FlagsHolder.instance.flags.get(Flags2.clickEventEnabled)) {
      if (adHolder.getAdChoicesView() != null){
        adHolder.getAdChoicesView().sendEventWithParams("onSdkAdUserInteractionClick", new ArrayMap<>());
      }
    }
  }

  public void startOmidSession(String js, boolean isLoaded) {
    // No session is created when OMID is disabled, when both web views are missing, or when the
    // metrics collector is not ready.
    if (!this.omidConfig.isEnabled()) {
      return;
    }

    AdWebView2 webView = this.adHolder.getIcon();
    AdWebView2 adChoiceView = this.adHolder.getAdChoicesView();

    if (webView == null && adChoiceView == null) {
      return;
    }

    String contentUrl = null;
    CertificateCallback omidSession = null;
    // With no icon web view, the ad-choices view hosts the session and contentUrl becomes
    // "javascript"; with an icon view, contentUrl stays null.
    if (webView == null) {
      webView = adChoiceView;
      contentUrl = "javascript";
    }

    if (!AdsComponents.instance.metricsCollector.isReady(context)) {
      AdLogger.warn("Failed to initialize omid in InternalNativeAd");
      return;
    }

    // Joins major and minor with a dot, so major 1 and minor 4 give "1.4".
    String omidVersion = this.omidVersion.major + "." + this.omidVersion.minor;
    if (FlagsHolder.instance.flags.get(Flags2.omidVideoSession)) {
      DisplayType displayType;
      ImpressionOwner impressionOwner;
      // An ad-choices view selects a video session with a JavaScript-defined impression owner.
      // Otherwise a native display session is used, whose owner is unspecified when getImageCount
      // is 3 and one-pixel for any other count.
      if (adChoiceView != null) {
        displayType = DisplayType.VIDEO;
        impressionOwner = ImpressionOwner.DEFINED_BY_JAVASCRIPT;
      } else {
        displayType = DisplayType.NATIVE_DISPLAY;
        impressionOwner = this.adHolder.getImageCount() == 3
            ? ImpressionOwner.UNSPECIFIED : ImpressionOwner.ONE_PIXEL;
      }

      omidSession = AdsComponents.instance.metricsCollector.createSession(
          omidVersion,
          webView.getWebView(),
          "",
          "javascript",
          contentUrl,
          js,
          impressionOwner,
          displayType,
          adResponse.contentUrl);
    } else {
      omidSession = AdsComponents.instance.metricsCollector.createSessionWithExtras(
            omidVersion,
            webView.getWebView(),
            "",
            "javascript",
            contentUrl,
            js);
    }

    if (omidSession == null) {
      AdLogger.warn("Failed to create omid session in InternalNativeAd");
      return;
    }

    // The lock on adHolder guards the store of the new session into networkRequestWrapper.
    synchronized (this.adHolder) {
      this.adHolder.networkRequestWrapper = omidSession;
    }
    webView.setAdRequest(omidSession);

    // omidSessionActive depends on the ad-choices view existing, even when the icon view hosts the
    // session.
    if (adChoiceView != null) {
      View target = adChoiceView.getView();
      AdsComponents.instance.metricsCollector.attachListener(omidSession, target);
      this.omidSessionActive = true;
    }

    // When isLoaded is true, the session listener is added at once and, with the flag set,
    // onSdkLoaded is sent to the hosting web view.
    if (isLoaded) {
      AdsComponents.instance.metricsCollector.addListener(omidSession);
      if (FlagsHolder.instance.flags.get(Flags2.sdkLoadedEvent)){
        webView.sendEventWithParams("onSdkLoaded", new ArrayMap<>());
      }
    }
  }
}
