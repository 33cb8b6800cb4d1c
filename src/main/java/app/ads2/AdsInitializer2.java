/*
 * Starts the ads SDK once and tracks each adapter's initialization status in a concurrent map
 * keyed by adapter name. The constructor records the SDK's own entry as not ready. initialize()
 * then takes one of two paths. When the kill flag is off, the version is high enough and the
 * instance is enabled, it runs startup tasks, notifies listeners, hooks completion work onto
 * initFuture and schedules a timeout. When it then loads a stored value, an InitCallback runs once
 * that value arrives. Otherwise it marks the SDK entry ready, completes initFuture with false and
 * flags fallback use.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ads.display.AdEventSink;
import ads.display.AdSharedPreferenceManager;
import ads.signals.AdsComponents;
import app.parse.FunctionArgs;

/**
 * Initializes the ads SDK and keeps the status of each adapter.
 */
public final class AdsInitializer2 {
  /**
   * Set once by either path of initialize(). It stops any later call from repeating the work.
   */
  public boolean initialized = false;
  public boolean fallbackUsed = false;
  public boolean inProgress = false;
  public final SettableFutureImpl<Boolean> initFuture = new SettableFutureImpl<>();
  /**
   * Keyed by adapter name. A later status for the same name replaces the earlier one, which is how
   * setStatus and putStatus update an entry.
   */
  public final Map<String, ParcelableMetadata> adapterStatuses = new ConcurrentHashMap<>();
  public final ConfigSettings settings;

  public final Context context;
  public final WeakReference<Context> contextRef;
  public final Executor uiExecutor;
  public final Executor backgroundExecutor;
  public final ScheduledExecutorService scheduler;
  public final StartupTaskRunner startupTasks;
  public final AdConfig2 versionInfo;
  public final ListenerBroadcaster eventLog;
  /** The last outcome recorded for each adapter's initialization (such as "timeout"). */
  public final InitTracker initTracker = new InitTracker();
  /**
   * Captured from the app executor's clock at construction, not at the moment initialize() runs.
   */
  public final long initTimeMillis;
  public boolean enabled = true;

  public AdsInitializer2(Executor uiExecutor, Context context, WeakReference<Context> contextRef,
      Executor backgroundExecutor, ConfigSettings settings, ScheduledExecutorService scheduler,
      StartupTaskRunner startupTasks, AdConfig2 versionInfo,
      ListenerBroadcaster eventLog) {
    this.settings = settings;
    this.context = context;
    this.contextRef = contextRef;
    this.backgroundExecutor = backgroundExecutor;
    this.scheduler = scheduler;
    this.uiExecutor = uiExecutor;
    this.startupTasks = startupTasks;
    this.versionInfo = versionInfo;
    this.eventLog = eventLog;
    this.initTimeMillis = AdsComponents.instance.appExecutor.now();

    // Seeds the SDK's own entry as not ready, with zero latency, so getStatuses lists it before
    // initialization finishes.
    setStatus("com.google.android.gms.ads.MobileAds", false, "", 0);
  }

  public final void setStatus(String name, boolean enabled, String description, int latency) {
    adapterStatuses.put(name, new ParcelableMetadata(name, enabled, latency, description));
  }

  public final void initialize() {
    // All three conditions must hold for real initialization. The minimum version comes from a
    // runtime flag, so the same versionInfo can take either path depending on configuration.
    if (!AdFlags2.redButtonFlag.get() &&
        versionInfo.major >= FlagsHolder.instance.flags.get(Flags2.minAdapterCount) &&
        enabled) {

      // This unsynchronized check is a fast exit. The check inside the lock is what stops two
      // threads that both passed here from initializing twice.
      if (initialized) {
        return;
      }

      synchronized (this) {
        if (initialized) {
          return;
        }

        startupTasks.runTasks();
        eventLog.notifyListeners(AdEventListener::onAdClosed);

        // InitFinisher is attached before initialized is set, so it runs on the background
        // executor whenever initFuture completes, including completion from the timeout task.
        initFuture.execute(new InitFinisher(this), backgroundExecutor);

        initialized = true;

        ExecutingFuture<String> storedValue = loadStoredValue();

        // The timeout length in seconds is read from flags. InitTimeoutTask gets this instance and
        // runs even if the stored value arrives first.
        scheduler.schedule(new InitTimeoutTask(this),
            FlagsHolder.instance.flags.get(Flags2.initTimeoutSeconds), TimeUnit.SECONDS);

        storedValue.execute(
            new CallbackListener<>(storedValue, new InitCallback(this)),
            backgroundExecutor);
      }
    } else {
      if (!initialized) {
        setStatus("com.google.android.gms.ads.MobileAds", true, "", 0);
        initFuture.set(false);
        initialized = true;
        fallbackUsed = true;
      }
    }
  }

  public static void putStatus(AdsInitializer2 init, String name, boolean success,
      String description, int latencyMillis) {
    init.adapterStatuses.put(name,
        new ParcelableMetadata(name, success, latencyMillis, description));
  }

  public final List<ParcelableMetadata> getStatuses() {
    List<ParcelableMetadata> statuses = new ArrayList<>();
    for (String name : adapterStatuses.keySet()) {
      ParcelableMetadata data = adapterStatuses.get(name);
      // Each entry is copied into a new ParcelableMetadata, so callers receive a snapshot list
      // rather than the live map values.
      statuses.add(new ParcelableMetadata(name, data.enabled, data.count, data.label));
    }
    return statuses;
  }

  /**
   * If a stored value already exists, returns a future completed with it. Otherwise registers an
   * ExecuteTask on the preference manager's listeners that completes a pending future later. Both
   * branches require getInitState() to return an AdSharedPreferenceManager, or the cast fails.
   */
  public final ExecutingFuture<String> loadStoredValue() {
    synchronized (this) {
      AdEventSink eventSink = AdsComponents.instance.networkClient.getInitState();
      String stored = ((AdSharedPreferenceManager) eventSink).getSettings().storedValue;

      ExecutingFuture<String> future;

      // An empty or null stored value counts as absent and takes the listener path.
      if (!TextUtils.isEmpty(stored)) {
        future = FunctionArgs.fromValue(stored);
      } else {
        // Completed by the listener once a value has been stored.
        SettableFutureImpl<String> localFuture = new SettableFutureImpl<>();
        AdEventSink listenerSink = AdsComponents.instance.networkClient.getInitState();
        ((AdSharedPreferenceManager) listenerSink).listeners
            .add(new ExecuteTask(this, localFuture));
        future = localFuture;
      }

      return future;
    }
  }
}
