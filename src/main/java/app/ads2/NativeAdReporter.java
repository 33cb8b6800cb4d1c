/*
 * Reports a native ad's clicks, touches and impressions by building JSON payloads from the ad
 * data, view signals and feature flags, then enqueuing them as requests on the JS messenger.
 * setClickListeners wires the ad view and its asset views to the caller's touch and click
 * listeners. onTouch then keeps the last touch point and time. recordClick, reportCustomClick,
 * reportClick and onAssetClick all end in performClick, which folds that touch state into the
 * click payload, while trackView, reportImpression and the no-argument recordImpression all end in
 * the seven-argument recordImpression. Publisher-reported events are gated by flags inside the ad
 * data, and performClick, recordImpression and recordDownloadedImpression check that they run on
 * the main UI thread.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.signals.AdsComponents;
import org.json.JSONException;
import org.json.JSONObject;
import app.common.Preconditions;

@ParametersAreNonnullByDefault
public final class NativeAdReporter implements AdViewCallbacks {
  public final Context context;
  /**
   * Looked up with the assets' store to tell the click payload whether a custom click handler
   * exists.
   */
  public final ClickHandlerRegistry clickHandlerRegistry;
  /**
   * Ad response JSON, sent as "ad" in every click and impression payload and read for the allow
   * flags that gate publisher reporting, custom click gestures and unconfirmed clicks.
   */
  public final JSONObject adData;
  /**
   * Builds the JS requests and receives their replies; impression recording registers reply
   * listeners on it, and destroy releases its pending engine future.
   */
  public final JsMessenger jsMessenger;
  public final UnifiedNativeAssets nativeAdAssets;
  /**
   * Its detector takes adjusted touch events and supplies the click and view signal strings.
   */
  public final GestureDetectorHolder touchDispatcher;
  public final OnceDispatcher signalCollector;
  public final AppStateListenerBroadcaster adViewSignalSource;
  public final AdResponse adConfig;
  public final AdConfig2 adRequestConfig;
  public final MediaConfig mediaConfig;
  /**
   * Wall-clock source for click timestamps, touch times and the touch-age deltas.
   */
  public final AdsApi.AdsApiConfig clock;
  public final ImpressionRecorder impressionRecorder;

  /** Whether the impression has been tracked; holds the result of the tracking call. */
  public boolean impressionReported = false;

  /** Whether the ad view has been registered with the view registry. */
  public boolean impressionRecorded;

  /**
   * Set once setAdIdentifier has recorded through the impression recorder; later calls to
   * setAdIdentifier then do nothing.
   */
  public boolean templateHandled = false;

  /**
   * Set by enableCustomClickGesture and never cleared here; reportCustomClick needs both this and
   * the ad-data allow flag to be true.
   */
  public boolean customClickGestureEnabled = false;

  /**
   * Receives onReady from dispose; while it is null, dispose does nothing.
   */
  public RemoteCallback2 remoteListener;

  /**
   * Last touch position relative to the root view, fed to click signals; setClickListeners and
   * unregisterView reset it to (0, 0).
   */
  public Point lastTouchPoint = new Point();
  public Point lastTouchDownPoint = new Point();
  /**
   * Wall-clock millis of the last ACTION_DOWN and of the last touch of any kind. Both stay 0 until
   * onTouch first runs, so until then time_from_last_touch_down equals the full current wall time.
   */
  public long lastTouchDownTime = 0;
  public long lastTouchTime = 0;

  /**
   * Only stores the collaborators; no listeners are attached and nothing is sent until
   * setClickListeners or a report method is called.
   */
  public NativeAdReporter(
      Context context,
      ClickHandlerRegistry clickHandlerRegistry,
      JSONObject adData,
      JsMessenger jsMessenger,
      UnifiedNativeAssets nativeAdAssets,
      GestureDetectorHolder touchDispatcher,
      OnceDispatcher signalCollector,
      AppStateListenerBroadcaster adViewSignalSource,
      AdResponse adConfig,
      AdConfig2 adRequestConfig,
      MediaConfig mediaConfig,
      ActiveViewTracker viewTracker,
      AdClickListener clickListener,
      AdsApi.AdsApiConfig clock,
      ViewProvider2 viewRegistry,
      ImpressionRecorder impressionRecorder) {
    this.context = context;
    this.clickHandlerRegistry = clickHandlerRegistry;
    this.adData = adData;
    this.jsMessenger = jsMessenger;
    this.nativeAdAssets = nativeAdAssets;
    this.touchDispatcher = touchDispatcher;
    this.signalCollector = signalCollector;
    this.adViewSignalSource = adViewSignalSource;
    this.adConfig = adConfig;
    this.adRequestConfig = adRequestConfig;
    this.mediaConfig = mediaConfig;
    this.viewTracker = viewTracker;
    this.clickListener = clickListener;
    this.clock = clock;
    this.viewRegistry = viewRegistry;
    this.impressionRecorder = impressionRecorder;
  }

  @Override
  public final void reportTouchEvent(Bundle data) {
    // A null bundle is rejected before the allow check, so it logs a warning even for ads that are
    // not allowed to report touches.
    if (data == null) {
      AdsApi.Preconditions.logWarning("Touch event data is null. No touch event is reported.");
      return;
    }
    if (!isReportingAllowed(TOUCH_REPORTING_KEY)) {
      AdsApi.Preconditions.logInfo(
          "The ad slot cannot handle external touch events. You must be in the allow list to be"
              + " able to report your touch events.");
      return;
    }
    // Missing keys read as 0 from the Bundle, and the floats are truncated, so an x of 12.9
    // reaches the detector as 12.
    float x = data.getFloat("x");
    float y = data.getFloat("y");
    int durationMs = data.getInt("duration_ms");
    touchDispatcher.detector.onLayoutChanged((int) x, (int) y, durationMs);
  }

  @Override
  public final boolean reportImpression(Bundle data) {
    // Unlike reportTouchEvent and reportClick, this method accepts a null bundle and still records
    // an impression, just with no provided signals.
    if (!isReportingAllowed(IMPRESSION_REPORTING_KEY)) {
      AdsApi.Preconditions.logInfo(
          "The ad slot cannot handle external impression events. You must be in the allow list to"
              + " be able to report your impression events.");
      return false;
    }
    JSONObject providedSignals = null;
    if (data != null) {
      try {
        // A conversion failure is only logged; the impression is still recorded without provided
        // signals.
        providedSignals = AdsComponents.instance.utils.toJson(data);
      } catch (JSONException e) {
        AdsApi.Preconditions.logJsonError("Error converting Bundle to JSON", e);
      }
    }
    // Returns false only when reporting is not allowed or the impression payload cannot be built.
    return recordImpression(
        /* adViewSignals= */ null,
        /* assetViewSignals= */ null,
        /* scrollViewSignals= */ null,
        /* lockScreenSignals= */ null,
        /* viewSignals= */ null,
        providedSignals,
        /* policyValidatorEnabled= */ false);
  }

  @Override
  public final void enableCustomClickGesture() {
    this.customClickGestureEnabled = true;
  }

  @Override
  public final boolean hasCustomClickGesture() {
    // Reports only the ad-data allow flag; it does not check whether enableCustomClickGesture was
    // called.
    return this.isCustomClickGestureAllowed();
  }

  @Override
  public final void reportCustomClick(
      View view,
      Map<String, WeakReference<View>> clickSignalsMap,
      Map<String, WeakReference<View>> nonClickSignalsMap,
      boolean createViewAware) {
    // Both gates must pass: the publisher opted in through enableCustomClickGesture, and the ad
    // data sets allow_custom_click_gesture.
    if (!customClickGestureEnabled) {
      AdsApi.Preconditions.logWarning(
          "Custom click reporting failed. enableCustomClickGesture is not set.");
      return;
    }
    if (!isCustomClickGestureAllowed()) {
      AdsApi.Preconditions.logWarning(
          "Custom click reporting failed. Ad unit id not in the allow list.");
      return;
    }
    JSONObject assetViewSignals =
        Logger2.Preconditions.collectAssetSignals(
            context, clickSignalsMap, nonClickSignalsMap, view);
    JSONObject adViewSignals = Logger2.Preconditions.collectAdViewSignals(context, view);
    JSONObject scrollViewSignals = Logger2.Preconditions.collectScrollSignals(view);
    JSONObject lockScreenSignals = Logger2.Preconditions.collectLockScreenSignals(context, view);

    // With a null view the map lookup is skipped, so the asset id is always the template default.
    // An ad with 6 images gets "3099"; one with 3 images gets null.
    String assetId = findAssetName(null, clickSignalsMap);
    // Uses the touch points saved by onTouch, so the click signal reflects the last tracked touch
    // rather than anything in this call.
    JSONObject clickSignal =
        Logger2.Preconditions.buildClickSignals(
            assetId, context, lastTouchDownPoint, lastTouchPoint);

    performClick(
        view,
        adViewSignals,
        assetViewSignals,
        scrollViewSignals,
        lockScreenSignals,
        assetId,
        clickSignal,
        /* providedSignals= */ null,
        createViewAware,
        /* isCustomClickGesture= */ true);
  }

  @Override
  public final void reportClick(Bundle data) {
    if (data == null) {
      AdsApi.Preconditions.logWarning("Click data is null. No click is reported.");
      return;
    }
    if (!isReportingAllowed(CLICK_REPORTING_KEY)) {
      AdsApi.Preconditions.logInfo(
          "The ad slot cannot handle external click events. You must be part of the allow list to"
              + " be able to report your click events.");
      return;
    }

    // The asset id comes from the nested "click_signal" bundle; without that bundle the id stays
    // null and the click is still sent.
    String assetId = null;
    Bundle clickBundle = data.getBundle("click_signal");
    if (clickBundle != null) {
      assetId = clickBundle.getString("asset_id");
    }

    JSONObject providedSignals = null;
    try {
      // The whole bundle, including the nested click signal, becomes provided_signals. A
      // conversion failure leaves it null but does not stop the click.
      providedSignals = AdsComponents.instance.utils.toJson(data);
    } catch (JSONException e) {
      AdsApi.Preconditions.logJsonError("Error converting Bundle to JSON", e);
    }

    performClick(
        /* view= */ null,
        /* adViewSignals= */ null,
        /* assetViewSignals= */ null,
        /* scrollViewSignals= */ null,
        /* lockScreenSignals= */ null,
        assetId,
        /* clickSignal= */ null,
        providedSignals,
        /* createViewAware= */ false,
        /* isCustomClickGesture= */ false);
  }

  @Override
  public final void setRemoteCallback(RemoteCallback2 remoteCallback) {
    this.remoteListener = remoteCallback;
  }

  @Override
  public final void dispose() {
    try {
      if (remoteListener != null) {
        // Only notifies the remote callback, and a RemoteException from it is logged and
        // swallowed.
        remoteListener.onReady();
      }
    } catch (RemoteException e) {
      AdsApi.Preconditions.logException("#007 Could not call remote method.", e);
    }
  }

  @Override
  public final void setUnconfirmedClickListener(UnconfirmedClickListener listener) {
    // Gated on the ad-data flag custom_one_point_five_click_enabled; without it the listener is
    // not stored at all.
    if (!adData.optBoolean("custom_one_point_five_click_enabled", /*defaultValue=*/ false)) {
      AdsApi.Preconditions.logError(
          "setUnconfirmedClickListener: Your account need to be in the allow list to use this"
              + " feature.\nContact your account manager for more information.");
      return;
    }
    AdClickListener adClickListener = clickListener;
    adClickListener.unconfirmedClickListener = listener;
    // The previous handler is removed first so that a replaced listener's handler stops receiving
    // "/unconfirmedClick" messages.
    MessageHandler<Object> previousHandler = adClickListener.unconfirmedClickHandler;
    if (previousHandler != null) {
      adClickListener.messenger.removeListener("/unconfirmedClick", previousHandler);
    }
    UnconfirmedClickHandler handler = new UnconfirmedClickHandler(adClickListener, listener);
    adClickListener.unconfirmedClickHandler = handler;
    adClickListener.messenger.addListener("/unconfirmedClick", handler);
  }

  @Override
  public final void onAssetClick(String str) {
    // Sends a click that carries only the asset id: no view, signals, provided data or
    // custom-gesture marker.
    performClick(null, null, null, null, null, str, null, null, false, false);
  }

  /**
   * Collects ad view signals and asset view signals.
   *
   * @param view utility view for collecting view signals.
   * @param clickSignalAssets assets that trigger click action when clicked.
   * @param nonClickSignalAssets assets that do not trigger click action when clicked.
   * @return JSONObject containing the ad view signals and asset view signals.
   */
  @Override
  public final JSONObject collectSignals(
      View view,
      Map<String, WeakReference<View>> clickSignalAssets,
      Map<String, WeakReference<View>> nonClickSignalAssets) {
    JSONObject assetViewSignals =
        Logger2.Preconditions.collectAssetSignals(
            context, clickSignalAssets, nonClickSignalAssets, view);
    JSONObject adViewSignals = Logger2.Preconditions.collectAdViewSignals(context, view);
    JSONObject scrollViewSignals = Logger2.Preconditions.collectScrollSignals(view);
    JSONObject lockScreenSignals = Logger2.Preconditions.collectLockScreenSignals(context, view);

    // A put with a null value removes the key, so a signal that came back null is left out of the
    // result rather than stored.
    try {
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("asset_view_signal", assetViewSignals);
      jSONObject.put("ad_view_signal", adViewSignals);
      jSONObject.put("scroll_view_signal", scrollViewSignals);
      jSONObject.put("lock_screen_signal", lockScreenSignals);

      return jSONObject;
    } catch (JSONException e) {
      AdsApi.Preconditions.logJsonError("Unable to create native ad view signals JSON.", e);
      // Callers receive null, not an empty object, when any put fails.
      return null;
    }
  }

  /** Records a click on the provided impression. */
  public final void performClick(
      View view,
      JSONObject adViewSignals,
      JSONObject assetViewSignals,
      JSONObject scrollViewSignals,
      JSONObject lockScreenSignals,
      String assetId,
      JSONObject clickSignal,
      JSONObject providedSignals,
      boolean createViewAware,
      boolean isCustomClickGesture) {
    Preconditions.checkMainThread("performClick must be called on the main UI thread.");
    try {
      // The top level holds the ad, the four view signals, the click signal and provided signals,
      // with nested "click" and "touch_signal" objects; null values are dropped by put.
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("ad", adData);
      jSONObject.put("asset_view_signal", assetViewSignals);
      jSONObject.put("ad_view_signal", adViewSignals);
      jSONObject.put("click_signal", clickSignal);
      jSONObject.put("scroll_view_signal", scrollViewSignals);
      jSONObject.put("lock_screen_signal", lockScreenSignals);
      jSONObject.put(
          "has_custom_click_handler",
          clickHandlerRegistry.getHandler(nativeAdAssets.getStore()) != null);
      jSONObject.put("provided_signals", providedSignals);

      JSONObject jSONObject2 = new JSONObject();
      jSONObject2.put("asset_id", assetId);
      // "template" carries the image count, the same number that findAssetName maps to default
      // asset ids.
      jSONObject2.put("template", nativeAdAssets.getImageCount());
      jSONObject2.put("view_aware_api_used", createViewAware);
      // True only when the media config holds a mute state whose requested flag is set; a null
      // mute state reads as false.
      jSONObject2.put("custom_mute_requested", mediaConfig.muteState != null && mediaConfig.muteState.requested);
      jSONObject2.put(
          "custom_mute_enabled",
          !nativeAdAssets.getImages().isEmpty() && nativeAdAssets.getMediaContent() != null);
      // Added only when a listener was set through setUnconfirmedClickListener and the ad data
      // still enables the feature. Otherwise the key is absent rather than false.
      if (clickListener.unconfirmedClickListener != null
          && adData.optBoolean("custom_one_point_five_click_enabled", /*defaultValue=*/ false)) {
        jSONObject2.put("custom_one_point_five_click_eligible", true);
      }
      jSONObject2.put("timestamp", clock.wallTimeMillis());
      // Present only when both custom-gesture gates pass; isCustomClickGesture separately marks
      // clicks that came from reportCustomClick.
      if (customClickGestureEnabled && isCustomClickGestureAllowed()) {
        jSONObject2.put("custom_click_gesture_eligible", true);
      }

      if (isCustomClickGesture) {
        jSONObject2.put("is_custom_click_gesture", true);
      }

      jSONObject2.put(
          "has_custom_click_handler",
          clickHandlerRegistry.getHandler(nativeAdAssets.getStore()) != null);

      String clickSignals;
      try {
        // A missing tracking object is treated as empty so the signal lookup still runs. Any
        // exception from the detector is caught, and click_signals is then left out.
        JSONObject optJSONObject = adData.optJSONObject("tracking_urls_and_actions");
        if (optJSONObject == null) {
          optJSONObject = new JSONObject();
        }
        String optString = optJSONObject.optString("click_string");
        clickSignals =
            touchDispatcher.detector.getSignalWithView(context, optString, view);
      } catch (Exception e) {
        AdsApi.Preconditions.logJsonError("Exception obtaining click signals", e);
        clickSignals = null;
      }
      jSONObject2.put("click_signals", clickSignals);

      // Each flag-driven key is set to true when its flag is on and omitted when it is off; the
      // last two also require Android 11 or later.
      if (FlagsHolder.instance.flags.get(Flags2.OPEN_CHROME_CUSTOM_TAB)) {
        jSONObject2.put("open_chrome_custom_tab", true);
      }
      if (FlagsHolder.instance.flags.get(Flags2.DEEP_LINK_FALLBACK)
          && AdsApi.Preconditions.isAndroid11OrLater()) {
        jSONObject2.put("try_fallback_for_deep_link", true);
      }
      if (FlagsHolder.instance.flags.get(Flags2.IN_APP_LINK_HANDLING)
          && AdsApi.Preconditions.isAndroid11OrLater()) {
        jSONObject2.put("in_app_link_handling_for_android_11_enabled", true);
      }

      jSONObject.put("click", jSONObject2);

      JSONObject jSONObject3 = new JSONObject();

      // Both ages come from one wall-time read. With lastTouchDownTime at 10,000 and now at
      // 10,450, time_from_last_touch_down is 450.
      long currentTime = clock.wallTimeMillis();
      jSONObject3.put("time_from_last_touch_down", currentTime - lastTouchDownTime);
      jSONObject3.put("time_from_last_touch", currentTime - lastTouchTime);
      jSONObject.put("touch_signal", jSONObject3);

      AdsApi.Preconditions.enqueue(
          jsMessenger.createRequest("google.afma.nativeAds.handleClick", jSONObject),
          "Error during performing handleClick");

      return;
    } catch (JSONException e) {
      // On a JSON failure nothing is enqueued, and the click is dropped after logging.
      AdsApi.Preconditions.logJsonError("Unable to create click JSON.", e);
    }
  }

  /** Returns the asset id of the given view, or a default id for the ad's template. */
  public final String findAssetName(View view, Map<String, WeakReference<View>> map) {
    // Each referent is compared with equals; a cleared weak reference yields null and never
    // matches.
    if (map != null && view != null) {
      for (Map.Entry<String, WeakReference<View>> entry : map.entrySet()) {
        if (view.equals(entry.getValue().get())) {
          return entry.getKey();
        }
      }
    }

    // Unmatched views fall back to a fixed id per image count: 1 gives "1099", 2 gives "2099", 6
    // gives "3099", and any other count gives null.
    switch (nativeAdAssets.getImageCount()) {
      case 1:
        return "1099";
      case 2:
        return "2099";
      case 6:
        return "3099";
      default:
        return null;
    }
  }

  /**
   * Reads a boolean from the ad data's allow_pub_event_reporting object, and a missing object or
   * key means false. For example, {"allow_pub_event_reporting":{"click_reporting":true}} permits
   * reportClick but not touches or impressions.
   */
  public final boolean isReportingAllowed(String key) {
    JSONObject allowPubEventReporting = adData.optJSONObject("allow_pub_event_reporting");
    return allowPubEventReporting != null && allowPubEventReporting.optBoolean(key, false);
  }

  /**
   * Returns whether the custom click gesture feature is allowed.
   *
   * @return True if the custom click gesture feature is allowed.
   */
  public final boolean isCustomClickGestureAllowed() {
    return adData.optBoolean("allow_custom_click_gesture", /* defaultValue= */ false);
  }

  /**
   * Records an impression on the provided impression view.
   *
   * @param adViewSignals ad view information.
   * @param assetViewSignals asset view information.
   * @param scrollViewSignals scroll view information.
   * @param lockScreenSignals lock screen information.
   * @param viewSignals view information.
   * @param providedSignals signals provided by the publisher.
   * @param policyValidatorEnabled whether the policy validator is enabled.
   * @return true if the impression request was sent
   */
  public final boolean recordImpression(
      JSONObject adViewSignals,
      JSONObject assetViewSignals,
      JSONObject scrollViewSignals,
      JSONObject lockScreenSignals,
      String viewSignals,
      JSONObject providedSignals,
      boolean policyValidatorEnabled) {
    Preconditions.checkMainThread("recordImpression must be called on the main UI thread.");

    try {
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("ad", adData);
      jSONObject.put("asset_view_signal", assetViewSignals);
      jSONObject.put("ad_view_signal", adViewSignals);
      jSONObject.put("scroll_view_signal", scrollViewSignals);
      jSONObject.put("lock_screen_signal", lockScreenSignals);
      jSONObject.put("provided_signals", providedSignals);

      // view_signals is included only when the flag is on, even if a caller passed a value.
      if (FlagsHolder.instance.flags.get(Flags2.VIEW_SIGNALS_ENABLED)) {
        jSONObject.put("view_signals", viewSignals);
      }

      jSONObject.put("policy_validator_enabled", policyValidatorEnabled);

      // Screen size comes from the window's display metrics passed through convertDpToPx. If
      // either put fails, the whole screen entry is dropped rather than sent half filled.
      JSONObject screenJson = new JSONObject();
      DisplayMetrics displayMetrics =
          AdsComponents.instance.utils
              .getDisplayMetrics(
                  (WindowManager) context.getSystemService("window"));
      try {
        screenJson.put(
            "width",
            AppComponents.components.utils.convertDpToPx(context, displayMetrics.widthPixels));
        screenJson.put(
            "height",
            AppComponents.components.utils.convertDpToPx(context, displayMetrics.heightPixels));
      } catch (JSONException e) {
        screenJson = null;
      }
      jSONObject.put("screen", screenJson);
      // The flag picks the reply route: "/clickRecorded" when on, "/logScionEvent" when off;
      // "/nativeImpression" is listened to in both cases. The listeners are added before the
      // request is enqueued, so they are already in place when replies arrive.
      if (FlagsHolder.instance.flags.get(Flags2.CLICK_RECORDED_LISTENER)) {
        jsMessenger.addListener(
            "/clickRecorded",
            new WeakCallbackListener(this));
      } else {
        jsMessenger.addListener(
            "/logScionEvent",
            new ScionEventListener(this));
      }
      jsMessenger.addListener(
          "/nativeImpression",
          new NativeImpressionListener(
              this));
      AdsApi.Preconditions.enqueue(
          jsMessenger.createRequest("google.afma.nativeAds.handleImpression", jSONObject),
          "Error during performing handleImpression");
    } catch (JSONException e) {
      // Returning here skips the device-level tracking below, so impressionReported is unchanged.
      AdsApi.Preconditions.logJsonError("Unable to create impression JSON.", e);
      return false;
    }

    // Device-level tracking repeats until one call succeeds, because the stored value is the
    // call's result. A false result lets the next impression try again, while this method still
    // returns true.
    if (!impressionReported) {
      impressionReported =
          AdsComponents.instance.deviceInfo.trackImpression(
              context,
              adRequestConfig.adUnitId,
              adConfig.adPackage.toString(),
              mediaConfig.type);
    }
    return true;
  }

  /**
   * Records a click on the provided clickView.
   *
   * @param clickView the view on which click is detected.
   * @param actualNativeView the view used for collecting view signals.
   * @param clickSignalAssets assets that trigger click action when clicked.
   * @param nonClickSignalAssets assets that do not trigger click action when clicked.
   */
  @Override
  public final void recordClick(
      View clickView,
      View actualNativeView,
      Map<String, WeakReference<View>> clickSignalAssets,
      Map<String, WeakReference<View>> nonClickSignalAssets,
      boolean createViewAware) {

    // Signals always come from actualNativeView, while the asset id is matched against clickView.
    JSONObject assetViewSignals =
        Logger2.Preconditions.collectAssetSignals(
            context, clickSignalAssets, nonClickSignalAssets, actualNativeView);
    JSONObject adViewSignals = Logger2.Preconditions.collectAdViewSignals(context, actualNativeView);
    JSONObject scrollViewSignals = Logger2.Preconditions.collectScrollSignals(actualNativeView);
    JSONObject lockScreenSignals =
        Logger2.Preconditions.collectLockScreenSignals(context, actualNativeView);

    String assetId = findAssetName(clickView, clickSignalAssets);

    JSONObject clickSignal =
        Logger2.Preconditions.buildClickSignals(
            assetId, context, lastTouchDownPoint, lastTouchPoint);

    // The view passed on for click signals is clickView when USE_NATIVE_VIEW_FOR_CLICK is off and
    // actualNativeView when it is on.
    performClick(
        /* view= */ !FlagsHolder.instance.flags.get(Flags2.USE_NATIVE_VIEW_FOR_CLICK)
            ? clickView
            : actualNativeView,
        adViewSignals,
        assetViewSignals,
        scrollViewSignals,
        lockScreenSignals,
        assetId,
        clickSignal,
        /* providedSignals= */ null,
        createViewAware,
        /* isCustomClickGesture= */ false);
  }

  @Override
  public final void onTouch(View view, MotionEvent event, View rootView) {
    // The point is relative to rootView; on ACTION_DOWN the same point also becomes the down
    // point, so buildClickSignals later sees both.
    lastTouchPoint = Logger2.Preconditions.getPointInView(event, rootView);
    lastTouchTime = clock.wallTimeMillis();
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      lastTouchDownTime = lastTouchTime;
      lastTouchDownPoint = lastTouchPoint;
    }

    // A copy is relocated to the root-relative point, leaving the caller's event unchanged; the
    // copy is recycled once the detector has taken it.
    MotionEvent adjustedEvent = MotionEvent.obtain(event);
    adjustedEvent.setLocation(lastTouchPoint.x, lastTouchPoint.y);
    touchDispatcher.detector.onTouchEvent(adjustedEvent);
    adjustedEvent.recycle();
  }

  /** Unregisters a previously registered view from the view registry. */
  @Override
  public final void unregisterView(
      View clickableView, Map<String, WeakReference<View>> clickSignalAssets) {
    // Touch points are cleared so that touches on the old view are not reused in clicks on a later
    // one.
    lastTouchPoint = new Point();
    lastTouchDownPoint = new Point();
    ViewProvider2 registry = viewRegistry;
    // The registry is locked while its tracked map is changed; a view that was never registered is
    // ignored.
    synchronized (registry) {
      if (registry.trackedViews.containsKey(clickableView)) {
        registry.trackedViews.get(clickableView).listeners.remove(registry);
        registry.trackedViews.remove(clickableView);
      }
    }
    // Cleared so that the next setClickListeners registers its view again.
    impressionRecorded = false;
  }

  /** Trigger logDelayedImpression call by calling JavaScript handleImpression */
  @Override
  public final void recordImpression() {
    recordImpression(
        /* adViewSignals= */ null,
        /* assetViewSignals= */ null,
        /* scrollViewSignals= */ null,
        /* lockScreenSignals= */ null,
        /* viewSignals= */ null,
        /* providedSignals= */ null,
        /* policyValidatorEnabled= */ false);
  }

  @Override
  public final void confirmClick() {
    // Does nothing unless the ad data enables one-point-five clicks.
    if (!adData.optBoolean("custom_one_point_five_click_enabled", /*defaultValue=*/ false)) {
      return;
    }
    AdClickListener adClickListener = clickListener;
    // Needs both a listener and a pending last click. reset runs before the callback, so a
    // RemoteException from the listener still leaves the click state cleared.
    if (adClickListener.unconfirmedClickListener != null && adClickListener.lastClick != null) {
      adClickListener.reset();
      try {
        adClickListener.unconfirmedClickListener.onUnconfirmedClick();
      } catch (RemoteException e) {
        AdsApi.Preconditions.logException("#007 Could not call remote method.", e);
      }
    }
  }

  /** Releases the messenger's pending engine request. */
  @Override
  public final void destroy() {
    JsMessenger messenger = jsMessenger;
    // Under the messenger's lock, the future is handed to a FutureCallbackRunner on the
    // messenger's executor and then nulled, so a second destroy finds nothing to release.
    synchronized (messenger) {
      ExecutingFuture engineFuture = messenger.engineFuture;
      if (engineFuture != null) {
        EngineReleaseCallback callback = new EngineReleaseCallback();
        Executor executor = messenger.executor;
        engineFuture.execute(new FutureCallbackRunner<>(engineFuture, callback), executor);
        messenger.engineFuture = null;
      }
    }
  }

  /**
   * Register clickable views and accept ad exposure(impression) detect.
   *
   * @param view utility view for collecting view signals.
   * @param clickSignalAssets assets that trigger click action when clicked.
   * @param nonClickSignalAssets assets that do not trigger click action when clicked.
   * @param touchListener listener set to detect touches
   * @param clickListener to detect click events
   */
  @Override
  public final void setClickListeners(
      View view,
      Map<String, WeakReference<View>> clickSignalAssets,
      Map<String, WeakReference<View>> nonClickSignalAssets,
      View.OnTouchListener touchListener,
      View.OnClickListener clickListener) {
    // Touch points are reset so that clicks on the new view do not reuse an earlier view's
    // touches.
    lastTouchPoint = new Point();
    lastTouchDownPoint = new Point();

    // The view is registered only once until unregisterView clears the flag; later calls just
    // rewire the listeners.
    if (!impressionRecorded) {
      viewRegistry.registerView(view);
      impressionRecorded = true;
    }

    view.setOnTouchListener(touchListener);
    view.setClickable(true);
    view.setOnClickListener(clickListener);

    // Gives the view tracker only a weak reference to this reporter, so the tracker does not keep
    // it alive.
    viewTracker.viewRef = new WeakReference<>(this);

    // Whether assets also get the touch listener depends on the request's allowCustomClick
    // setting; click wiring happens regardless.
    boolean shouldSetTouchListeners =
        Logger2.Preconditions.shouldSetTouchListeners(adRequestConfig.allowCustomClick);
    if (clickSignalAssets != null) {
      for (WeakReference<View> assetRef : clickSignalAssets.values()) {
        View assetView = assetRef.get();
        if (assetView != null) {
          if (shouldSetTouchListeners) {
            assetView.setOnTouchListener(touchListener);
          }
          assetView.setClickable(true);
          assetView.setOnClickListener(clickListener);
        }
      }
    }

    // Non-click assets may still get the touch listener, but they are made not clickable and get
    // no click listener.
    if (nonClickSignalAssets != null) {
      for (WeakReference<View> assetRef : nonClickSignalAssets.values()) {
        View assetView = assetRef.get();
        if (assetView != null) {
          if (shouldSetTouchListeners) {
            assetView.setOnTouchListener(touchListener);
          }
          assetView.setClickable(false);
        }
      }
    }
  }

  /**
   * Registers the click confirming view in order to confirm the last recorded click.
   *
   * @param clickConfirmingView the view which the user interacts after clicking the creative.
   */
  @Override
  public final void setClickConfirmingView(final View clickConfirmingView) {
    if (!adData.optBoolean("custom_one_point_five_click_enabled", /*defaultValue=*/ false)) {
      AdsApi.Preconditions.logError(
          "setClickConfirmingView: Your account need to be in the allow list to use this"
              + " feature.\nContact your account manager for more information.");
      return;
    }
    AdClickListener adClickListener = clickListener;
    // A null view is ignored only after the allow check, and any earlier confirming view stays in
    // place.
    if (clickConfirmingView == null) {
      return;
    }

    clickConfirmingView.setOnClickListener(adClickListener);
    clickConfirmingView.setClickable(true);
    // Only a weak reference is kept, so the confirming view can be collected once the app drops
    // it.
    adClickListener.clickViewRef = new WeakReference<>(clickConfirmingView);
  }

  @Override
  public final void setAdIdentifier(IdentifierService identifierService) {
    try {
      // One-shot: after a successful record, later calls return at once.
      if (this.templateHandled) {
        return;
      }

      // Without an identifier service, the media content's video controller is recorded; with one,
      // the service's name is recorded. With neither, nothing happens and templateHandled stays
      // false, so a later call can still act. Both recording paths end with dispose, which
      // notifies the remote callback.
      if (identifierService == null && nativeAdAssets.getMediaContent() != null) {
        this.templateHandled = true;
        impressionRecorder.record(nativeAdAssets.getMediaContent().videoController);
        dispose();
      } else if (identifierService != null) {
        this.templateHandled = true;
        impressionRecorder.recordImpression(identifierService.getName());
        dispose();
      }
    } catch (RemoteException e) {
      AdsApi.Preconditions.logException("#007 Could not call remote method.", e);
    }
  }

  @Override
  public final void recordDownloadedImpression() {
    Preconditions.checkMainThread(
        "recordDownloadedImpression must be called on the main UI thread.");
    try {
      // The payload carries only the ad data.
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("ad", adData);

      AdsApi.Preconditions.enqueue(
          jsMessenger.createRequest("google.afma.nativeAds.handleDownloadedImpression", jSONObject),
          "Error during performing handleDownloadedImpression");
    } catch (JSONException e) {
      AdsApi.Preconditions.logJsonError("", e);
    }
  }

  /** Records an impression with signals collected from the given view. */
  @Override
  public final void trackView(
      View view,
      Map<String, WeakReference<View>> clickSignalAssets,
      Map<String, WeakReference<View>> nonClickSignalAssets) {
    JSONObject assetViewSignals =
        Logger2.Preconditions.collectAssetSignals(
            context, clickSignalAssets, nonClickSignalAssets, view);
    JSONObject adViewSignals = Logger2.Preconditions.collectAdViewSignals(context, view);
    JSONObject scrollViewSignals = Logger2.Preconditions.collectScrollSignals(view);
    JSONObject lockScreenSignals = Logger2.Preconditions.collectLockScreenSignals(context, view);
    String viewSignals;
    // View signals are computed only when the flag is on; a detector exception is logged and the
    // signals are then left out.
    if (FlagsHolder.instance.flags.get(Flags2.VIEW_SIGNALS_ENABLED)) {
      try {
        viewSignals = touchDispatcher.detector.getSignalWithActivity(context, view, null);
      } catch (Exception e) {
        AdsApi.Preconditions.logInfo("Exception getting data.");
        viewSignals = null;
      }
    } else {
      viewSignals = null;
    }
    recordImpression(
        adViewSignals,
        assetViewSignals,
        scrollViewSignals,
        lockScreenSignals,
        viewSignals,
        /* providedSignals= */ null,
        Logger2.Preconditions.isPolicyValidatorEnabled(context, adConfig));
  }

  /**
   * Keys looked up by isReportingAllowed inside the ad data's allow_pub_event_reporting object.
   */
  static final String CLICK_REPORTING_KEY = "click_reporting";
  static final String TOUCH_REPORTING_KEY = "touch_reporting";
  static final String IMPRESSION_REPORTING_KEY = "impression_reporting";
  /**
   * Holds the unconfirmed-click listener, its message handler, the confirming view and the last
   * click for the one-point-five click flow; performClick also reads it.
   */
  public final AdClickListener clickListener;

  /**
   * Receives a weak reference to this reporter in setClickListeners.
   */
  public final ActiveViewTracker viewTracker;

  /** Registry of views whose visibility is tracked. */
  public final ViewProvider2 viewRegistry;

}
