/*
 * Keeps the ad inspector's settings in memory: test mode, trigger gesture, network extras and
 * their expiry. It saves them as one JSON string in the shared preference manager under
 * "inspector_info". Calling loadInspectorInfo, or setTestMode(true), starts a session; the session
 * submits a loader task, links this controller to its parent and both detectors, and restores the
 * saved values without saving them again. Turning test mode on or changing the gesture starts the
 * shake or flick detector chosen by the gesture. A detected gesture or a call to openAdInspector
 * then asks the parent to open the UI.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.RemoteException;

import adlogger.Preconditions;
import ads.display.AdEventSink;
import ads.display.AdSharedPreferenceManager;
import app.parse.FunctionArgs;
import ads.signals.AdsComponents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller for the Ad Inspector. Keeps the test mode, gesture and network extras settings,
 * listens for the configured gesture and opens the Inspector UI within the app.
 */
public final class AdInspectorController
    implements Marker6, GestureListener {
  public final InspectorParent parent;
  public final ShakeDetector shakeDetector;
  public final FlickDetector flickDetector;
  /**
   * Keyed lists of cache entries; buildGestureJson serializes them, leaving out entries still in
   * the AD_REQUESTED state.
   */
  public final Map<String, List<CacheEntry2>> gestureMap;
  public final SettingsStore settingsStore;
  public final String sourceId;
  /**
   * Set by startInspectorSession and not cleared in this class; setTestMode checks it so that it
   * starts a session only when none has been started yet.
   */
  public boolean loadStarted;

  public boolean isTestMode;
  /**
   * Defaults that apply until saved settings are read: an empty JSON object, and an expiry that
   * can never pass, so saveInspectorInfo keeps the extras.
   */
  public String networkExtras = "{}";
  public long networkExtrasExpirationSecs = Long.MAX_VALUE;
  public InspectorGesture gesture = InspectorGesture.NONE;
  public final InspectorContext inspectorContext;

  public int counter;

  /**
   * Only stores its collaborators and copies the ad unit id; no detector listens until a session
   * starts and test mode is turned on.
   */
  public AdInspectorController(
      InspectorParent parent,
      ShakeDetector shakeDetector,
      FlickDetector flickDetector,
      Context context,
      AdConfig2 adConfig2,
      InspectorContext inspectorContext) {
    this.parent = parent;
    this.shakeDetector = shakeDetector;
    this.flickDetector = flickDetector;
    gestureMap = new HashMap<>();
    settingsStore = new SettingsStore(context);
    sourceId = adConfig2.adUnitId;
    this.inspectorContext = inspectorContext;
  }

  /** Starts the inspector session if the saved settings have test mode turned on. */
  public final void loadInspectorInfo() {
    // Nothing is read while the inspector flag is off.
    Flag<Boolean> flagsObserver = Flags2.AD_INSPECTOR_ENABLED;
    if (FlagsHolder.instance.flags.get(flagsObserver).booleanValue()) {
      // Load info from preferences
      AdSharedPreferenceManager preferences =
          (AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState();
      // Waits for the preference manager before reading its stored settings string under the
      // manager's lock.
      preferences.waitForPreferences();
      String settings;
      synchronized (preferences.lock) {
        settings = preferences.adRequestDefault;
      }
      JSONObject jsonObject;
      try {
        // A missing settings string starts nothing; for example {"isTestMode":true} starts a
        // session, while {} or {"isTestMode":false} does not.
        if (settings != null) {
          jsonObject = new JSONObject(settings);
          if (jsonObject.optBoolean("isTestMode", false)) {
            startInspectorSession();
          }
        }
      } catch (JSONException e) {
        // Ignore settings that can't be parsed.
      }
    }
  }

  /**
   * Marks the session started and submits a GestureSource task through the loader's state and
   * executor. It then links the parent and both detectors back to this controller and restores the
   * saved settings with save=false, because those values came from storage.
   */
  public final void startInspectorSession() {
    loadStarted = true;
    InspectorLoader loader = inspectorContext.loader;
    GestureSource task = new GestureSource(inspectorContext);
    InspectorState resultVal = loader.stateLock;
    ExecutionFuture resultFuture = new ExecutionFuture(loader, task);
    // The future wraps the loader and the task and is handed to the state's loadStarted object, to
    // run on the loader's executor.
    resultVal
        .loadStarted.execute(resultFuture, loader.executor);
    this.parent.settings = this;

    shakeDetector.inspector = this;
    flickDetector.inspector = this;

    // Load the saved inspector settings
    AdSharedPreferenceManager preferences =
        (AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState();
    preferences.waitForPreferences();
    String settings;
    synchronized (preferences.lock) {
      settings = preferences.adRequestDefault;
    }
    // Applies all restored values under this object's lock, the same lock the synchronized setters
    // hold.
    synchronized (this) {
      try {
        JSONObject jsonObject = new JSONObject(settings);
        // Test mode is applied before the gesture; if test mode is on, setGesture then stops the
        // old detector and starts the one for the new gesture.
        updateTestMode(jsonObject.optBoolean("isTestMode", false), /* save= */ false);
        InspectorGesture newGesture = Enum.valueOf(InspectorGesture.class,
            jsonObject.optString("gesture", "NONE"));
        setGesture(newGesture, /*save*/ false);
        networkExtras = jsonObject.optString("networkExtras", "{}");
        // Without a saved expiry the extras never expire.
        networkExtrasExpirationSecs = jsonObject.optLong(
            "networkExtrasExpirationSecs", Long.MAX_VALUE);
      } catch (JSONException e) {
        // We assume default values if we can't load the settings.
      }
    }
  }

  /** Opens the ad inspector. */
  public final synchronized void openAdInspector(ResultCallback6 callback) {
    // Test mode is checked first and the feature flag second; each failed check reports a result
    // code to the callback and returns without opening anything.
    if (!isTestMode) {
      try {
        callback.onResult(
            FunctionArgs.createInspectorResult(
                17,
                /* requestIds= */ null,
                /* responseIds= */ null));
      } catch (RemoteException e) {
        // The error is logged only when delivering the result throws RemoteException; a callback
        // that succeeds logs nothing.
        FunctionArgs.logError(
            "Ad inspector cannot be opened because the device is not in test mode. See"
                + " https://developers.google.com/admob/android/test-ads#enable_test_devices for"
                + " more information.");
      }
      return;
    }
    Flag<Boolean> flagsObserver = Flags2.AD_INSPECTOR_ENABLED;
    if (!FlagsHolder.instance.flags.get(flagsObserver).booleanValue()) {
      try {
        callback.onResult(
            FunctionArgs.createInspectorResult(
                1,
                /* requestIds= */ null,
                /* responseIds= */ null));
      } catch (RemoteException e) {
        FunctionArgs.logError("Ad inspector had an internal error.");
      }
      return;
    }

    // When both checks pass, the parent opens the inspector with the caller's callback and a
    // TestModeListener tied to this controller.
    parent.openInspector(callback, new TestModeListener(this));
  }

  /** The configured gesture was made: open the inspector, with no caller waiting for a result. */
  @Override
  public final void onGesture() {
    parent.openInspector(null, new TestModeListener(this));
  }

  /** Starts listening for gestures based on current settings. */
  public final synchronized void startGestureListening() {
    // Ordinal 1 is the shake gesture, ordinal 2 the flick gesture.
    switch (gesture.ordinal()) {
      case 1:
        shakeDetector.start();
        break;
      case 2:
        flickDetector.start();
        break;
      default:
        // Any other gesture starts no detector.
        return;
    }
  }

  /**
   * Turning test mode on first starts a session if none has started, then applies the value and
   * saves it. Turning it off never starts a session.
   */
  public final void setTestMode(boolean isTestMode) {
    if (!loadStarted && isTestMode) {
      startInspectorSession();
    }
    updateTestMode(isTestMode, /* save= */ true);
  }

  /**
   * Callers pass save=false when the value was read from storage, so it is not written back.
   */
  public final synchronized void updateTestMode(boolean isTestMode, boolean save) {
    // Returning early on an unchanged value keeps a detector from being started twice and skips a
    // save that changes nothing.
    if (this.isTestMode == isTestMode) {
      return;
    }
    this.isTestMode = isTestMode;
    if (isTestMode) {
      startGestureListening();
    } else {
      stopGestureListening();
    }
    if (!save) {
      return;
    }
    saveInspectorInfo();
  }

  /** Stops listening for gestures based on current settings. */
  public final synchronized void stopGestureListening() {
    // Ordinal 1 is the shake gesture, ordinal 2 the flick gesture.
    switch (gesture.ordinal()) {
      case 1:
        // Each detector is locked while its listener is unregistered and its listening flag is
        // changed.
        synchronized (shakeDetector) {
          if (shakeDetector.isListening) {
            SensorManager shakeSensorManager = shakeDetector.sensorManager;
            if (shakeSensorManager != null) {
              shakeSensorManager.unregisterListener(shakeDetector, shakeDetector.sensor);
              Preconditions.logDebug("Stopped listening for shake gestures.");
            }
            // The shake flag is cleared even when the detector has no sensor manager.
            shakeDetector.isListening = false;
          }
        }
        break;
      case 2:
        synchronized (flickDetector) {
          if (flickDetector.isListening) {
            SensorManager flickSensorManager = flickDetector.sensorManager;
            if (flickSensorManager != null) {
              Sensor sensor = flickDetector.sensor;
              // The flick detector stays marked as listening unless both its sensor manager and
              // its sensor are present.
              if (sensor != null) {
                flickSensorManager.unregisterListener(flickDetector, sensor);
                flickDetector.isListening = false;
                Preconditions.logDebug("Stopped listening for flick gestures.");
              }
            }
          }
        }
        break;
      default:
        return;
    }
  }

  /**
   * In test mode the old detector is stopped before the field changes, because
   * stopGestureListening picks the detector from the current gesture. For example, going from
   * ordinal 1 to ordinal 2 unregisters the shake listener and then starts the flick detector.
   */
  public final synchronized void setGesture(
      InspectorGesture newGesture,
      boolean save) {
    if (gesture == newGesture) {
      return;
    }
    if (isTestMode) {
      stopGestureListening();
    }
    gesture = newGesture;
    if (isTestMode) {
      startGestureListening();
    }

    if (!save) {
      return;
    }
    saveInspectorInfo();
  }

  /** Saves inspector information to the shared preference manager. */
  public final void saveInspectorInfo() {
    AdEventSink eventSink = AdsComponents.instance.networkClient.getInitState();
    String stringifiedSettings;
    // The JSON is built under this object's lock so it holds values from one state; the preference
    // write happens afterwards, under the preference lock.
    synchronized (this) {
      JSONObject inspectorInfo = new JSONObject();
      try {
        inspectorInfo.put("isTestMode", isTestMode);
        inspectorInfo.put("gesture", gesture);
        // The extras are written only while their expiry, in seconds, is later than the wall time
        // in milliseconds divided by 1000. For example, an expiry of 1000 at 2,000,000 ms (2000 s)
        // leaves out both keys.
        if (networkExtrasExpirationSecs >
            AdsComponents.instance.appExecutor.wallTimeMillis() / 1000L) {
          inspectorInfo.put("networkExtras", networkExtras);
          inspectorInfo.put("networkExtrasExpirationSecs", networkExtrasExpirationSecs);
        }
      } catch (JSONException ignored) {
        // Fields that fail to serialize are left out.
      }
      stringifiedSettings = inspectorInfo.toString();
    }
    AdSharedPreferenceManager preferences = (AdSharedPreferenceManager) eventSink;
    Flag<Boolean> flagsObserver = Flags2.AD_INSPECTOR_ENABLED;
    // With the flag off nothing is saved.
    if (FlagsHolder.instance.flags.get(flagsObserver).booleanValue()) {
      preferences.waitForPreferences();
      synchronized (preferences.lock) {
        // Writes only when the string differs from the stored one, so saving an unchanged state
        // causes no preference write and no content fetch.
        if (!preferences.adRequestDefault.equals(stringifiedSettings)) {
          preferences.adRequestDefault = stringifiedSettings;
          SharedPreferences.Editor editor = preferences.editor;
          // The stored string is updated even without an editor; only the write to disk is
          // skipped.
          if (editor != null) {
            editor.putString("inspector_info", stringifiedSettings);
            preferences.editor.apply();
          }
          // Runs after every change, whether or not an editor was present.
          preferences.scheduleContentFetch();
        }
      }
    }
  }

  /**
   * Maps each key to an array of its entries' JSON, leaving out AD_REQUESTED entries and any key
   * whose array ends up empty. For example, a key with only requested entries does not appear.
   * Holds the instance lock while it walks gestureMap.
   */
  public final synchronized JSONObject buildGestureJson() throws JSONException {
    JSONObject gestureJson = new JSONObject();
    for (Map.Entry<String, List<CacheEntry2>> entry : gestureMap.entrySet()) {
      JSONArray cacheEntryJsonArray = new JSONArray();
      for (CacheEntry2 cacheEntry : entry.getValue()) {
        if (cacheEntry.state != AdState.AD_REQUESTED) {
          cacheEntryJsonArray.put(cacheEntry.toJson());
        }
      }
      if (cacheEntryJsonArray.length() > 0) {
        gestureJson.put(entry.getKey(), cacheEntryJsonArray);
      }
    }
    return gestureJson;
  }
}
