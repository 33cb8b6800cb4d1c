/*
 * Holds process-wide ad runtime state: the application context, the ad config, an optional CSI
 * reporter and a lazily started permission-collection future. initialize must run first. It sets
 * appContext and adConfig once under lock, registers the session timer as a logger listener and
 * starts resource collection, while the data store is set up on every call. loadDynamiteResources
 * and the report methods read appContext and adConfig, so they depend on initialize having run.
 */
package app.ads2;

import ads.signals.AdsComponents;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.api.Preconditions;
import ads.display.AdEventSink;
import ads.display.AdSharedPreferenceManager;
import app.parse.AppLogs;
import ads.signals.AdsComponents;

@ParametersAreNonnullByDefault
public final class AdsRuntime {
  /** Lock for synchronizing access to fields. */
  public final Object lock = new Object();

  /**
   * Shared with dispatcher below and initialized with the application context in initialize.
   */
  public final AdSharedPreferenceManager initState = new AdSharedPreferenceManager();
  public final SessionTimer dispatcher = new SessionTimer(app.parse.DefaultClock.INSTANCE, initState);

  /**
   * Guarded by lock, and set true only at the end of the first initialize, so later calls skip
   * setup.
   */
  public boolean initialized = false;

  public Context appContext;
  public AdConfig2 adConfig;

  /**
   * Null until initialize runs, and stays null when the CSI flag is off.
   */
  public AppRecord csiReporter = null;

  public Boolean debugEnabled = null;

  public final AtomicInteger counter = new AtomicInteger(0);
  public final StateTracker stateTracker = new StateTracker(null);

  public final AdEventSink getInitState() {
    synchronized (lock) {
      return initState;
    }
  }

  public final AppRecord getCsiReporter() {
    synchronized (lock) {
      return csiReporter;
    }
  }

  /**
   * Guarded by resourceLock; once set, loadCachedResources returns this same future on every later
   * call.
   */
  public ExecutingFuture<ArrayList<String>> cachedResources;
  public final Object resourceLock = new Object();

  public final ExecutingFuture<ArrayList<String>> loadCachedResources() {
    // Returns an immediate empty list while appContext is null (before initialize) or when the
    // disable flag is set; otherwise PermissionCollector is submitted once and its future reused.
    if (appContext != null
        && !FlagsHolder.instance.flags.get(Flags2.disablePermissionCollection).booleanValue()) {
      synchronized (resourceLock) {
        if (cachedResources != null) {
          return cachedResources;
        }
        cachedResources = ThreadPools.DEFAULT.submitListenable(
            new PermissionCollector(this));
        return cachedResources;
      }
    }
    return AdsApi.immediateFuture(new ArrayList<>());
  }

  /**
   * Brings the runtime's background state up to date before a report is sent: starts the
   * permission collection if it has not started yet (a no-op before initialize).
   */
  public final void refresh() {
    loadCachedResources();
  }

  // Loads the resources from the ads dynamite module.
  public final Resources loadDynamiteResources() {
    // adConfig is read here without a null check, so this needs initialize to have run.
    if (adConfig.localResources) {
      // Use the local resources instead of the dynamite module.
      return appContext.getResources();
    }
    DynamiteModule module;
    try {
      module = DynamiteModule.load(appContext, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
    } catch (Exception e) {
      LoadException loadException = new LoadException(e.getMessage(), e);
      Preconditions.logError("Cannot load resource from dynamite apk or local jar", loadException);
      return null;
    }
    return module.getModuleContext().getResources();
  }

  /**
   * Initializes the runtime once and sets up the data store on every call.
   *
   * @param context The context whose application context is kept.
   * @param adConfig The ad configuration.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public void initialize(Context context,
      AdConfig2 adConfig) {
    synchronized (lock) {
      if (!initialized) {
        // Only the application context is stored; the data store setup below still receives the
        // caller's original context.
        this.appContext = context.getApplicationContext();
        this.adConfig = adConfig;

        AdsComponents.instance.logger.registerListener(dispatcher);
        initState.initialize(appContext);
        Logger3.init(appContext, this.adConfig);

        ConfigReader configReader = AdsComponents.instance.configReader;

        AppRecord record;
        // A reporter is created only when the csiEnabled flag is true.
        if (!FlagsHolder.instance.flags.get(Flags2.csiEnabled).booleanValue()) {
          AppLogs.debug("CsiReporterFactory: CSI is not enabled. No CSI reporter created.");
          record = null;
        } else {
          record = new AppRecord();
        }
        csiReporter = record;
        if (record != null) {
          CsiReportTask csiReportTask = new CsiReportTask(this);
          Preconditions.checkState(csiReportTask.get(), "AppState.registerCsiReporter");
        }

        this.initialized = true;
        // Called after appContext is assigned, because loadCachedResources returns an empty future
        // while appContext is null.
        loadCachedResources();
      }
    }
    // Runs outside the lock on every call, including repeated ones.
    AdsComponents.instance.dataStore.setup(context, adConfig);
  }

  public final void reportError(Throwable e, String str) {
    // Both stored values are null if this runs before initialize.
    Logger3.init(appContext, adConfig).error(e, str);
  }

  public final void reportWarning(Throwable th, String str) {
    // The current sampleRate flag value is passed along with each warning.
    Logger3.init(appContext, this.adConfig).warn(th, str, SamplingFlags.sampleRate.get().floatValue());
  }

}
