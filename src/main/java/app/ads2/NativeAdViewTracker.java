/*
 * Forwards native ad view events (view registration, clicks, impressions and untracking) to one of
 * three remote handles for the ad object. Operations prefer latestRemote, called through typed
 * methods, then primaryRemote and secondaryRemote, reached by raw binder transactions whose codes
 * differ per proxy; for clicks and impressions a handle can be passed over and the next one tried.
 * Three mutable flags tie calls together: bindListeners sets impressionEnabled, which gates
 * onImpression; destroy sets customClickEnabled, which moves click reporting from trackClick to
 * updateViews; onImpression retries device-info setup until initialized is true. RemoteException
 * from a handle is logged, not rethrown.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import app.parse.AppLogs;
import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;
import ads.signals.SignalUtils;
import ads.display.StringArrays;
import ads.signals.AdsComponents;

@ParametersAreNonnullByDefault
public final class NativeAdViewTracker implements AdViewCallbacks {
  /**
   * Binder proxy tried after latestRemote; its transaction codes differ from secondaryRemote's for
   * the same operation.
   */
  public final NativeAppInstallAdMapperProxy primaryRemote;
  public final SecondaryRemoteProxy secondaryRemote;
  /**
   * Typed remote handle; when non-null it is tried before both proxies.
   */
  public final RemoteCallbacks latestRemote;
  /**
   * Dispatched once per recorded impression, whichever handle recorded it.
   */
  public final OnceDispatcher impressionCounter;
  /**
   * Notified with onAdClicked after a click is recorded on any handle.
   */
  public final AppStateListenerBroadcaster executor;
  public final Context context;
  public final AdResponse adConfig;
  /**
   * Holds the last result of deviceInfo.initialize; while false, each onImpression calls it again.
   */
  public boolean initialized = false;
  /**
   * Set only by destroy(); this class never sets it back to false.
   */
  public boolean customClickEnabled = false;
  /**
   * Defaults to true, so impressions are recorded if bindListeners never ran; bindListeners
   * recomputes it on every call.
   */
  public boolean impressionEnabled = true;
  public final AdConfig2 adSettings;
  public final MediaConfig viewInfoHolder;

  /**
   * Returns strong references to the views still alive, dropping cleared WeakReferences; a null
   * map gives an empty result. Example: {a: live, b: cleared} yields {a}. Iteration holds the
   * source map's monitor, which excludes only writers that lock the same map.
   */
  public static final HashMap<String, View> copyAliveViews(Map<String, WeakReference<View>> views) {
    HashMap<String, View> map = new HashMap<String, View>();
    if (views == null) {
      return map;
    }
    synchronized (views) {
      for (Map.Entry<String, WeakReference<View>> entry : views.entrySet()) {
        View view = entry.getValue().get();
        if (view != null) {
          map.put(entry.getKey(), view);
        }
      }
    }

    return map;
  }

  @Override
  public final void sendEvent(String event) {}

  @Override
  public final void unregisterView(View view) {}

  @Override
  public final void handleTouch(View adView, MotionEvent event, View touchedView) {}

  @Override
  public final org.json.JSONObject collectSignals(View adView, Map<String, WeakReference<View>> clickabilityRelevantViews, Map<String, WeakReference<View>> impressionRelevantViews) {
    return null;
  }

  @Override
  public final boolean canHandle(Bundle bundle) {
    return false;
  }

  @Override
  public final void saveState(Bundle bundle) {}

  @Override
  public final void restoreState(Bundle bundle) {}

  @Override
  public final void setUnconfirmedClickListener(UnconfirmedClickListener listener) {}

  /**
   * Untracks clickView on the first non-null handle in the usual order; failures are logged only.
   */
  @Override
  public final void clearState(View clickView, Map<String, WeakReference<View>> clickableOverlays) {
    try {
      ObjectWrapper wrapped = new ObjectWrapper<>(clickView);
      if (latestRemote != null) {
        latestRemote.untrackView(wrapped);
        return;
      }
      if (primaryRemote != null) {
        BinderProxy proxy = this.primaryRemote;
        Parcel writer = proxy.obtainParcel();
        ParcelUtil.writeWrapper(writer, wrapped);
        // No reply parcel is read for this transaction.
        proxy.transact(16, writer);
        return;
      }
      if (secondaryRemote != null) {
        BinderProxy proxy = this.secondaryRemote;
        Parcel writer = proxy.obtainParcel();
        ParcelUtil.writeWrapper(writer, wrapped);
        proxy.transact(14, writer);
      }
      return;
    } catch (RemoteException ex) {
      AppLogs.error("Failed to call untrackView", ex);
    }
  }

  @Override
  public final void trackClick(View clickedView, View rootView, Map<String, WeakReference<View>> clickabilityRelevantViews, Map<String, WeakReference<View>> impressionRelevantViews, boolean click) {
    // Returns early only when destroy() has run and hardwareLayerEnabled is set; that case is
    // reported through updateViews instead.
    if ((this.customClickEnabled) && (adConfig.hardwareLayerEnabled)) return;
    handleClick(clickedView);
  }

  @Override
  public final void destroy() {
    this.customClickEnabled = true;
  }

  /**
   * Records a click on one handle and fires onAdClicked only after that succeeds. latestRemote is
   * skipped when it has video content. Each proxy is first queried for a boolean (primary 14,
   * secondary 12); on true nothing more is sent to it and, for primary, secondary is queried next.
   */
  public final void handleClick(View view) {
    try {
      if (this.latestRemote != null && !(this.latestRemote.hasVideoContent())) {
        this.latestRemote.recordClick(new ObjectWrapper<>(view));
        this.executor.notifyListeners(Continuable::onAdClicked);
        return;
      }
      if (this.primaryRemote != null) {
        BinderProxy proxy = this.primaryRemote;
        Parcel writer = proxy.obtainParcel();
        Parcel reader = proxy.transactAndRead(14, writer);
        boolean flag = ParcelUtil.readBoolean(reader);
        // The reply parcel is recycled right after its boolean is read.
        reader.recycle();
        if (!(flag)) {
          BinderProxy proxy2 = this.primaryRemote;
          ObjectWrapper wrapped = new ObjectWrapper<>(view);
          Parcel writer2 = proxy2.obtainParcel();
          ParcelUtil.writeWrapper(writer2, wrapped);
          proxy2.transact(11, writer2);
          this.executor.notifyListeners(Continuable::onAdClicked);
          return;
        }
      }
      if (this.secondaryRemote != null) {
        BinderProxy proxy = this.secondaryRemote;
        Parcel writer = proxy.obtainParcel();
        Parcel reader = proxy.transactAndRead(12, writer);
        boolean flag = ParcelUtil.readBoolean(reader);
        reader.recycle();
        if (!(flag)) {
          BinderProxy proxy2 = this.secondaryRemote;
          ObjectWrapper wrapped = new ObjectWrapper<>(view);
          Parcel writer2 = proxy2.obtainParcel();
          ParcelUtil.writeWrapper(writer2, wrapped);
          proxy2.transact(9, writer2);
          this.executor.notifyListeners(Continuable::onAdClicked);
        }
      }
      return;
    } catch (RemoteException ex) {
      AppLogs.error("Failed to call handleClick", ex);
    }
  }

  /**
   * Two steps: decide impressionEnabled by checking the registered views against the class names
   * in rtbAssets, then register the ad view with live snapshots of both maps on one handle.
   * rtbAssets maps a view key to a JSON array of class names; the check is skipped, leaving
   * impressions enabled, when the checkViewClasses flag is off or the object is empty.
   */
  @Override
  public final void bindListeners(View adView, Map<String, WeakReference<View>> clickabilityRelevantViews, Map<String, WeakReference<View>> impressionRelevantViews, View.OnTouchListener touchDelegate, View.OnClickListener clickDelegate) {
    try {
      ObjectWrapper adViewWrapper = new ObjectWrapper<>(adView);
      JSONObject supportedViewClasses = this.adConfig.rtbAssets;
      if (!(FlagsHolder.instance.flags.get(Flags2.checkViewClasses)) || supportedViewClasses.length() == 0) {
        this.impressionEnabled = true;
      } else {
        // Null maps become empty so the merge works; a listed key then finds no view and disables
        // impressions.
        if (clickabilityRelevantViews == null) clickabilityRelevantViews = new HashMap();
        if (impressionRelevantViews == null) impressionRelevantViews = new HashMap();
        HashMap mapped = new HashMap();
        mapped.putAll(clickabilityRelevantViews);
        // On duplicate keys the impression-relevant view wins.
        mapped.putAll(impressionRelevantViews);
        boolean enabled = true;
        java.util.Iterator keys = supportedViewClasses.keys();
        // Every listed view must be present and match one of its allowed classes.
        keyLoop:
        while (keys.hasNext()) {
          java.lang.String key = (java.lang.String) keys.next();
          org.json.JSONArray classNames = supportedViewClasses.optJSONArray(key);
          // A key whose value is not an array adds no constraint.
          if (classNames == null) continue;
          java.lang.ref.WeakReference ref = (java.lang.ref.WeakReference) mapped.get(key);
          // The first missing or collected view ends the check with impressions disabled.
          if (ref == null) {
            enabled = false;
            break;
          }
          Object viewObj = ref.get();
          if (viewObj == null) {
            enabled = false;
            break;
          }
          Class viewClass = viewObj.getClass();
          // For key 3010 with checkWrappedViewClass on, the class tested is that of the unwrapped
          // remote ad object rather than the registered view; if that object cannot be obtained,
          // impressions are disabled.
          if ((FlagsHolder.instance.flags.get(Flags2.checkWrappedViewClass)) && key.equals("3010")) {
            CertificateCallback wrapper = null;
            try {
              if (this.latestRemote != null) wrapper = this.latestRemote.getAdObject();
              else if (this.primaryRemote != null) wrapper = this.primaryRemote.getAdViewWrapper();
              else if (this.secondaryRemote != null) wrapper = this.secondaryRemote.getViewWrapper();
            } catch (RemoteException ex) {
              // A failed remote lookup counts as a missing view.
              wrapper = null;
            }
            Object requestObj = null;
            if (wrapper != null) {
              try {
                requestObj = ObjectWrapper.unwrap(wrapper);
              } catch (IllegalArgumentException ex) {
                requestObj = null;
              }
            }
            if (requestObj != null) viewClass = requestObj.getClass();
            else {
              enabled = false;
              break;
            }
          }
          // If the names cannot be read into a list the key is skipped, which counts as passing.
          java.util.ArrayList classFilter = new java.util.ArrayList();
          ClassLoader cl;
          try {
            StringArrays.fillList(classNames, classFilter);
            SignalUtils displayUtils = AdsComponents.instance.utils;
            cl = this.context.getClassLoader();
          } catch (JSONException ex) {
            // Entries that cannot be parsed are skipped.
            continue;
          }
          for (java.util.Iterator it = classFilter.iterator(); it.hasNext(); ) {
            String className = (java.lang.String) it.next();
            boolean assignable;
            try {
              // Loads without running static initializers, using the app's class loader; a name
              // that cannot be loaded counts as no match. The view passes when its class is the
              // named class or a subclass, e.g. android.widget.Button against android.view.View.
              assignable = Class.forName(className, false, cl).isAssignableFrom(viewClass);
            } catch (Throwable err) {
              assignable = false;
            }
            if (assignable) {
              // A match moves straight to the next key.
              continue keyLoop;
            }
          }
          enabled = false;
          break;
        }
        this.impressionEnabled = enabled;
      }

      // Snapshots drop cleared views; with the class check skipped, a null map still yields an
      // empty snapshot.
      HashMap clickMap = copyAliveViews(clickabilityRelevantViews);
      HashMap impressionMap = copyAliveViews(impressionRelevantViews);
      if (this.latestRemote != null) {
        this.latestRemote.registerViews(adViewWrapper, new ObjectWrapper<>(clickMap), new ObjectWrapper<>(impressionMap));
        return;
      }
      if (this.primaryRemote != null) {
        ObjectWrapper clickWrapper = new ObjectWrapper<>(clickMap);
        ObjectWrapper impressionWrapper = new ObjectWrapper<>(impressionMap);
        BinderProxy proxy = this.primaryRemote;
        Parcel writer = proxy.obtainParcel();
        ParcelUtil.writeWrapper(writer, adViewWrapper);
        ParcelUtil.writeWrapper(writer, clickWrapper);
        ParcelUtil.writeWrapper(writer, impressionWrapper);
        // Each proxy gets the three wrappers in one transaction (code 22 for both), then the ad
        // view alone in a second (primary 12, secondary 10); a RemoteException on the first skips
        // the second.
        proxy.transact(22, writer);
        BinderProxy proxy2 = this.primaryRemote;
        Parcel writer2 = proxy2.obtainParcel();
        ParcelUtil.writeWrapper(writer2, adViewWrapper);
        proxy2.transact(12, writer2);
        return;
      }
      if (this.secondaryRemote != null) {
        ObjectWrapper clickWrapper = new ObjectWrapper<>(clickMap);
        ObjectWrapper impressionWrapper = new ObjectWrapper<>(impressionMap);
        BinderProxy proxy = this.secondaryRemote;
        Parcel writer = proxy.obtainParcel();
        ParcelUtil.writeWrapper(writer, adViewWrapper);
        ParcelUtil.writeWrapper(writer, clickWrapper);
        ParcelUtil.writeWrapper(writer, impressionWrapper);
        proxy.transact(22, writer);
        BinderProxy proxy2 = this.secondaryRemote;
        Parcel writer2 = proxy2.obtainParcel();
        ParcelUtil.writeWrapper(writer2, adViewWrapper);
        proxy2.transact(10, writer2);
      }
    } catch (RemoteException ex) {
      AppLogs.error("Failed to call trackView", ex);
    }
  }

  @Override
  public final boolean hasPendingClick() {
    // Reports the response's hardwareLayerEnabled flag; no click state is read.
    return this.adConfig.hardwareLayerEnabled;
  }

  @Override
  public final void updateViews(View adView, Map<String, WeakReference<View>> clickabilityRelevantViews, Map<String, WeakReference<View>> impressionRelevantViews, boolean click) {
    // Proceeds only when trackClick would return early, so each click reaches handleClick by one
    // of the two paths.
    if (!(this.customClickEnabled)) {
      AppLogs.warn("Custom click reporting for 3p ads failed. enableCustomClickGesture is not set.");
      return;
    }

    if (!adConfig.hardwareLayerEnabled) {
      AppLogs.warn("Custom click reporting for 3p ads failed. Ad unit id not in allow list.");
      return;
    }

    handleClick(adView);
  }

  @Override
  public final void onImpression(View adView, Map<String, WeakReference<View>> clickabilityRelevantViews, Map<String, WeakReference<View>> impressionRelevantViews) {
    try {
      if (!this.initialized) {
        // Runs before the impressionEnabled check, so setup is attempted even when impressions are
        // disabled.
        org.json.JSONObject sdkInfo = this.adConfig.adSize;
        this.initialized = AdsComponents.instance.deviceInfo.initialize(context, adSettings.adUnitId, sdkInfo.toString(), viewInfoHolder.type);
      }

      if (!(this.impressionEnabled)) return;
      boolean flag;
      // When handlesClicks() is false, destroy() is called on latestRemote and the counter
      // dispatched; when true, the proxies are tried next.
      if (this.latestRemote != null) {
        flag = this.latestRemote.handlesClicks();
        if (!(flag)) {
          this.latestRemote.destroy();
          this.impressionCounter.dispatch();
          return;
        }
      }
      if (this.primaryRemote != null) {
        BinderProxy proxy = this.primaryRemote;
        Parcel writer = proxy.obtainParcel();
        // Each proxy answers a boolean query first (primary 13, secondary 11) and gets the
        // follow-up transaction (10, 8) only on false; on true that proxy dispatches nothing.
        Parcel reader = proxy.transactAndRead(13, writer);
        flag = ParcelUtil.readBoolean(reader);
        reader.recycle();
        if (!(flag)) {
          BinderProxy proxy2 = this.primaryRemote;
          Parcel writer2 = proxy2.obtainParcel();
          proxy2.transact(10, writer2);
          this.impressionCounter.dispatch();
          return;
        }
      }
      if (this.secondaryRemote != null) {
        BinderProxy proxy = this.secondaryRemote;
        Parcel writer = proxy.obtainParcel();
        Parcel reader = proxy.transactAndRead(11, writer);
        flag = ParcelUtil.readBoolean(reader);
        reader.recycle();
        if (!(flag)) {
          BinderProxy proxy2 = this.secondaryRemote;
          Parcel writer2 = proxy2.obtainParcel();
          proxy2.transact(8, writer2);
          this.impressionCounter.dispatch();
        }
      }
      return;
    } catch (RemoteException ex) {
      AppLogs.error("Failed to call recordImpression", ex);
    }
  }

  @Override
  public final void setClickHandler(RemoteCallback2 callback) {
    AppLogs.warn("Mute This Ad is not supported for 3rd party ads");
  }

  @Override
  public final void setIdentifierService(IdentifierService service) {
    AppLogs.warn("Mute This Ad is not supported for 3rd party ads");
  }

  @Override
  public final void pause() {}

  @Override
  public final void resume() {}

  @Override
  public final void release() {
    throw null;
  }

  @Override
  public final void reset() {}

  @Override
  public final void cleanup() {}

  /**
   * Any of the three remotes may be null and each use checks; the other arguments are used without
   * null checks.
   */
  public NativeAdViewTracker(NativeAppInstallAdMapperProxy primaryRemote, SecondaryRemoteProxy secondaryRemote, RemoteCallbacks latestRemote, OnceDispatcher impressionCounter, AppStateListenerBroadcaster executor, Context context, AdResponse adConfig, AdConfig2 adSettings, MediaConfig viewInfoHolder) {
    this.primaryRemote = primaryRemote;
    this.secondaryRemote = secondaryRemote;
    this.latestRemote = latestRemote;
    this.impressionCounter = impressionCounter;
    this.executor = executor;
    this.context = context;
    this.adConfig = adConfig;
    this.adSettings = adSettings;
    this.viewInfoHolder = viewInfoHolder;
  }
}
