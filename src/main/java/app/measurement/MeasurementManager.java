/*
 * Holds the process-wide measurement singleton. getInstance creates it once from a context and
 * options. The constructor builds a fixed set of components, passes this manager to each,
 * initializes them in order, registers activity lifecycle callbacks and queues an
 * InitializationTask. Accessors guard components with requireCreated, requireInitialized or
 * requireReady, so a caller gets an IllegalStateException rather than a null or half-built
 * component. isMeasurementEnabled and getConsentState combine permissions, service availability,
 * stored preferences, metadata, extras and flags into an on/off answer, and both call checkThread
 * on the task scheduler first.
 */
package app.measurement;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.common.Preconditions;
import app.config.FlagBase;
import app.config.AbstractFlagsContext;
import app.config.FlagsContext;
import app.config.InitOptions;
import app.config.ContextSupplier;
import app.config.ConfigHelper;
import app.config.FlagsInitializer;
import app.config.PreferenceStore;
import app.config.Provider2;
import app.parse.Clock;
import app.parse.DefaultClock;
import app.parse.FunctionArgs;
import app.services.GooglePlayServices;

import java.util.concurrent.atomic.AtomicInteger;

import measurement.AppMeasurementImpl;

import org.checkerframework.dataflow.qual.Pure;

public final class MeasurementManager implements AnalyticsDependencies
{
  /**
   * Assigned once under the class lock in getInstance. It is volatile so that the unlocked null
   * check there sees a fully published manager.
   */
  public static volatile MeasurementManager instance;
  // Cached result of isMeasurementEnabled()
  public Boolean measurementActive;
  /**
   * Holds the elapsedRealtime of the last recompute in isMeasurementEnabled; a value of 0 forces a
   * recompute on the next call.
   */
  public long lastCheckTime;
  public DataManager dataManager;
  public LocalDatabase userManager;
  public HttpConnectionFactory taskScheduler;
  public int pendingFlags;
  public int initializationCount;
  public AppSettings appSettings;
  public AppMeasurementImpl serviceConnector;
  public boolean initialized;
  public final AtomicInteger activeOperations = new AtomicInteger(0);
  public final ThreadUtils threadUtils;
  public final Context context;
  public final String appId;
  public final String appVersion;
  public final String appName;
  public final boolean collectionEnabled;
  /**
   * A null value means unset, which isDataCollectionEnabled treats as false. getInstance can
   * overwrite it after construction.
   */
  public volatile Boolean dataCollectionEnabled;
  public final String gmpAppId;
  /**
   * Starts as true; getConsentState returns code 8 when it is false.
   */
  public volatile boolean connected;
  public Boolean measurementEnabledFlag; // This is initialized in the constructor
  public Boolean measurementDeactivatedFlag; // This is initialized in the constructor
  public final Clock clock;
  public final long creationTime;
  public final MeasurementConfig settings;
  public final MeasurementPrefs lifecycleHandler;
  public final AnalyticsLogger eventDispatcher;
  public final ClientInfo networkManager;
  public final DebugLogger configManager;
  public final AdExposureTracker storageManager;
  public final ScreenTracker sessionManager;
  public final MeasurementEventManager activityTracker;
  public final ServiceHelper serviceClient;
  public final SettingsComponent settingsComponent;
  public final TaskScheduler eventExecutor;

  public MeasurementManager(CollectionSettings options) {
    initialized = false;
    Preconditions.checkNotNull(options);
    threadUtils = new ThreadUtils();
    ValueHelper.provider = threadUtils;
    context = options.appContext;
    appId = options.gmpAppId;
    appVersion = options.appInstanceId;
    appName = options.firebaseInstanceId;
    collectionEnabled = options.dataCollectionEnabled;
    dataCollectionEnabled = options.dataCollectionDefault;
    gmpAppId = options.remoteConfigVersion;
    connected = true;
    // Only Boolean values in the extras are taken. A missing key or a value of another type leaves
    // the flag null, so getConsentState skips that check.
    if (options.settings != null && options.settings.extras != null) {
      Object obj = options.settings.extras.get("measurementEnabled");
      if (obj instanceof Boolean) {
        measurementEnabledFlag = (Boolean) obj;
      }
      obj = options.settings.extras.get("measurementDeactivated");
      if (obj instanceof Boolean) {
        measurementDeactivatedFlag = (Boolean) obj;
      }
    }
    Context context = this.context;
    // Rebuild the shared flag store when it is missing or bound to another context
    synchronized (FlagBase.lock) {
      AbstractFlagsContext flagsBase = FlagBase.flagsInstance;
      // we want to use the application context always
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
        context = applicationContext;
      }
      // The store is rebuilt only when none exists or it holds a different context. Building again
      // with the same application context reuses the store and leaves refCount unchanged.
      if (flagsBase == null || ((FlagsContext) flagsBase).context != context) {
        FlagsInitializer.reset();
        PreferenceStore.clearAll();
        ConfigHelper.reset();
        Provider2 provider2 = FunctionArgs.createProvider(new ContextSupplier(context));
        FlagBase.flagsInstance = new FlagsContext(context, provider2);
        FlagBase.refCount.incrementAndGet();
      }
    }
    clock = DefaultClock.INSTANCE;
    // Uses the caller-supplied sessionId when present, otherwise the wall-clock time in
    // milliseconds.
    creationTime = (options.sessionId != null)
        ? options.sessionId
        : System.currentTimeMillis();
    settings = new MeasurementConfig(this);
    // Components are initialized before they are published to their fields
    MeasurementPrefs prefs = new MeasurementPrefs(this);
    prefs.initializeIfNeeded();
    lifecycleHandler = prefs;
    // Getters such as getLogger throw until their field is assigned. A component whose setup calls
    // another component's getter must therefore be built after that component.
    AnalyticsLogger logger = new AnalyticsLogger(this);
    logger.initializeIfNeeded();
    eventDispatcher = logger;
    ClientInfo clientInfo = new ClientInfo(this);
    clientInfo.initializeIfNeeded();
    networkManager = clientInfo;
    DebugLogger debugLogger = new DebugLogger(this);
    debugLogger.initializeIfNeeded();
    configManager = debugLogger;
    // AdExposureTracker is assigned without an initialization call, which is why getStorage only
    // checks that it exists.
    storageManager = new AdExposureTracker(this);
    ScreenTracker screenTracker = new ScreenTracker(this);
    screenTracker.initialize();
    sessionManager = screenTracker;
    MeasurementEventManager eventManager = new MeasurementEventManager(this);
    eventManager.initialize();
    activityTracker = eventManager;
    ServiceHelper serviceHelper = new ServiceHelper(this);
    serviceHelper.initialize();
    serviceClient = serviceHelper;
    SettingsComponent settingsHolder = new SettingsComponent(this);
    settingsHolder.initializeIfNeeded();
    settingsComponent = settingsHolder;
    TaskScheduler scheduler = new TaskScheduler(this);
    scheduler.initializeIfNeeded();
    eventExecutor = scheduler;
    // Lifecycle callbacks are registered only when no settings were given or their timeoutMillis
    // is 0.
    boolean flagsEnabled =
        options.settings == null
            || options.settings.timeoutMillis == 0;
    // Install lifecycle listener when ready.
    if (this.context.getApplicationContext() instanceof Application) {
      MeasurementEventManager activityTracker;
      activityTracker = getAppLifecycle();
      if (activityTracker.manager.context.getApplicationContext() instanceof Application) {
        Application application =
            (Application) activityTracker.manager.context.getApplicationContext();
        // The listener is created once and then reused. Unregistering it before registering keeps
        // a single registration of the same object if this code runs again.
        if (activityTracker.lifecycleCallbacks == null) {
          activityTracker.lifecycleCallbacks = new ActivityLifecycleListener(activityTracker);
        }
        if (flagsEnabled) {
          application.unregisterActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks);
          application.registerActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks);
          activityTracker.manager
              .getLogger()
              .debugLogger.log("Registered activity lifecycle callback");
        }
      }
    } else {
      getLogger().warnLogger.log("Application context is not an Application");
    }
    // Schedule tasks
    eventExecutor.execute(new InitializationTask(this, options));
  }

  /**
   * Returns the shared instance, creating it on the first call. Later calls only update the
   * default data collection setting when the options carry one.
   */
  public static MeasurementManager getInstance(Context context,
      InitOptions options, Long creationTime) {
    // Options missing either instance id are rebuilt. The rebuild keeps id, timeout, the
    // collection flag, gmpAppId and extras, and sets the other three values to null.
    if (options != null && (options.firebaseInstanceId == null || options.appInstanceId == null)) {
      options = new InitOptions(
          options.id,
          options.timeoutMillis,
          options.dataCollectionEnabled,
          options.gmpAppId,
          null,
          null,
          options.extras,
          null);
    }
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(context.getApplicationContext());
    // Double-checked locking means only the first caller builds the manager. Later callers get the
    // same instance, and their context and creationTime have no effect on it.
    if (instance == null) {
      synchronized (MeasurementManager.class) {
        if (instance == null) {
          CollectionSettings collectionSettings =
              new CollectionSettings(context, options, creationTime);
          instance = new MeasurementManager(collectionSettings);
        }
      }
    } else if (options != null && options.extras != null &&
        options.extras.containsKey("dataCollectionDefaultEnabled")) {
      // The key is checked before it is read, so an absent key never changes the existing setting.
      Preconditions.checkNotNull(instance);
      instance.dataCollectionEnabled =
          options.extras.getBoolean("dataCollectionDefaultEnabled");
    }
    Preconditions.checkNotNull(instance);
    return instance;
  }

  /**
   * Validates that the component has been created.
   *
   * @param component : the component
   * @throws IllegalStateException if the component hasn't been created.
   */
  public static final void requireCreated(AnalyticsComponent component) {
    if (component == null) {
      throw new IllegalStateException("Component not created");
    }
  }

  /**
   * Validates that the initializer has been created and is initialized.
   *
   * @param initializer : the initializer component
   * @throws IllegalStateException if it is missing or not initialized.
   */
  public static final void requireInitialized(BaseInitializer initializer) {
    if (initializer == null) {
      throw new IllegalStateException("Component not created");
    }
    if (!initializer.initialized) {
      throw new IllegalStateException("Component not initialized: " + initializer.getClass());
    }
  }

  /**
   * Validates that the component has been created and is ready.
   *
   * @param component : the component
   * @throws IllegalStateException if it is missing or not ready.
   */
  public static final void requireReady(InitializableComponent component) {
    if (component == null) {
      throw new IllegalStateException("Component not created");
    }
    if (!component.isInitialized()) {
      throw new IllegalStateException("Component not initialized: " + component.getClass());
    }
  }

  /**
   * Requires initialized to be true and calls the task scheduler's checkThread first. The answer
   * is cached in measurementActive.
   */
  public final boolean isMeasurementEnabled() {
    if (!initialized) {
      throw new IllegalStateException("AppMeasurement is not initialized");
    }
    getTaskScheduler().checkThread();
    // An inactive result is re-checked at most once per second
    if (measurementActive == null || lastCheckTime == 0 || (
        !measurementActive &&
            Math.abs(clock.elapsedRealtime() - lastCheckTime) > 1000)) {
      // Example: a false result computed at elapsedRealtime 5000 is returned unchanged at 5800 and
      // recomputed at 6100. A true result stays cached.
      lastCheckTime = clock.elapsedRealtime();
      // Requires both the INTERNET and ACCESS_NETWORK_STATE permissions, plus one of the
      // following: GooglePlayServices reports available, the lite setting is on, or ClientInfo
      // reports initialized and connected.
      boolean flag =
          getNetworkManager().hasPermission("android.permission.INTERNET")
              && getNetworkManager().hasPermission("android.permission.ACCESS_NETWORK_STATE")
              && (GooglePlayServices.getInstance(context).isAvailable()
              || settings.isAppMeasurementLite()
              || (ClientInfo.isInitialized(
              context) && ClientInfo.isConnected(context)));
      measurementActive = flag;
      // A positive result is then narrowed by checkSource on the GMP app id, admobAppId and
      // cacheKey. If that check fails, measurement stays on only when admobAppId is non-empty.
      if (measurementActive) {
        ClientInfo clientInfo = getNetworkManager();
        String appPackage = getAppSettings().getGmpAppId();
        AppSettings appSettings = getAppSettings();
        appSettings.checkInitialized();
        String packageName = appSettings.admobAppId;
        AppSettings appSettings1 = getAppSettings();
        appSettings1.checkInitialized();
        // Initialization must leave cacheKey set before the source check.
        Preconditions.checkNotNull(appSettings1.cacheKey);
        if (clientInfo.checkSource(appPackage, packageName, appSettings1.cacheKey)) {
          measurementActive = true;
        } else {
          AppSettings appSettings2 = getAppSettings();
          appSettings2.checkInitialized();
          measurementActive = !TextUtils.isEmpty(appSettings2.admobAppId);
        }
      }
    }
    return measurementActive;
  }

  @Pure
  public final ScreenTracker getSessionManager() {
    requireInitialized(sessionManager);
    return sessionManager;
  }

  /**
   * Gets whether default data collection has been set to enabled.
   *
   * @return {@code true} if it is set and enabled, {@code false} otherwise.
   */
  public final boolean isDataCollectionEnabled() {
    boolean dataCollectionEnabled =
        this.dataCollectionEnabled != null && this.dataCollectionEnabled;
    return dataCollectionEnabled;
  }

  @Pure
  public final LocalDatabase getLocalDatabase() {
    requireInitialized(userManager);
    return userManager;
  }

  /**
   * Returns taskScheduler, which the constructor does not assign, so requireReady throws while it
   * is null.
   */
  @Pure
  public final HttpConnectionFactory getEventExecutor() {
    requireReady(taskScheduler);
    return taskScheduler;
  }

  @Pure
  public final AppSettings getAppSettings() {
    requireInitialized(appSettings);
    return appSettings;
  }

  /**
   * True only when getConsentState returns 0, so it also carries that method's thread check.
   */
  public final boolean isEnabled() {
    return getConsentState() == 0;
  }

  @Override
  @Pure
  public final AnalyticsLogger getLogger() {
    requireReady(eventDispatcher);
    return eventDispatcher;
  }

  @Override
  @Pure
  public final TaskScheduler getTaskScheduler() {
    requireReady(eventExecutor);
    return eventExecutor;
  }

  @Pure
  public final ClientInfo getNetworkManager() {
    requireCreated(networkManager);
    return networkManager;
  }

  @Pure
  public final DebugLogger getStorageManager() {
    requireCreated(configManager);
    return configManager;
  }

  @Pure
  public final DataManager getDataManager() {
    requireInitialized(dataManager);
    return dataManager;
  }

  @Pure
  public final MeasurementPrefs getLifecycleHandler() {
    requireCreated(lifecycleHandler);
    return lifecycleHandler;
  }

  @Pure
  public final SettingsComponent getSettings() {
    requireReady(settingsComponent);
    return settingsComponent;
  }

  /**
   * Returns 0 when measurement is enabled, otherwise a code for the setting that disabled it.
   */
  public final int getConsentState() {
    // Checks run in a fixed priority order and the first decisive one wins. The only non-zero
    // codes returned are 1, 2, 3, 4, 5, 7 and 8, and each identifies which setting disabled
    // measurement.
    getTaskScheduler().checkThread();
    if (settings.isFirebaseCollectionDeactivated()) {
      return 1;
    }
    if (measurementDeactivatedFlag != null && measurementDeactivatedFlag) {
      return 2;
    }
    getTaskScheduler().checkThread();
    if (!connected) {
      return 8;
    }
    // A stored preference outranks metadata, extras and flags: true gives 0 and false gives 3.
    Boolean bool = getLifecycleHandler().getMeasurementEnabled();
    if (bool != null) {
      return bool ? 0 : 3;
    }
    ThreadUtils lock = this.settings.manager.threadUtils;
    // Example: with no deactivation, a connected state and no stored preference, a metadata value
    // of false returns 4 before measurementEnabledFlag is consulted.
    bool = this.settings.getMetadataBoolean("firebase_analytics_collection_enabled");
    if (bool != null) {
      return bool ? 0 : 4;
    }
    bool = this.measurementEnabledFlag;
    if (bool != null) {
      return bool != false ? 0 : 5;
    }
    // dataCollectionEnabled matters only when the measurementEnabled flag is on; with that flag
    // off, or with dataCollectionEnabled null, the result is 0.
    if (this.settings.getBooleanFlag(null, ConfigFlags.measurementEnabled)
        && this.dataCollectionEnabled != null) {
      return this.dataCollectionEnabled != false ? 0 : 7;
    }
    return 0;
  }

  @Pure
  public final ServiceHelper getActivityTracker() {
    requireInitialized(serviceClient);
    return serviceClient;
  }

  @Pure
  public final AppMeasurementImpl getConfigManager() {
    requireInitialized(serviceConnector);
    return serviceConnector;
  }

  /**
   * True when appId, copied from options.gmpAppId in the constructor, is null or empty.
   */
  @Pure
  public final boolean isAppIdEmpty() {
    return TextUtils.isEmpty(appId);
  }

  /**
   * Checks presence only, because the constructor never initializes AdExposureTracker.
   */
  @Pure
  public final AdExposureTracker getStorage() {
    AdExposureTracker storageManager = this.storageManager;
    if (storageManager == null) {
      throw new IllegalStateException("Component not created");
    }
    return storageManager;
  }

  @Pure
  public final MeasurementEventManager getAppLifecycle() {
    requireInitialized(activityTracker);
    return activityTracker;
  }

  /**
   * Final fields assigned in the constructor are returned without any check.
   */
  @Override
  @Pure
  public final ThreadUtils getThreadUtils() {
    return threadUtils;
  }

  @Pure
  public final MeasurementConfig getSettingsStore() {
    return settings;
  }

  @Override
  @Pure
  public final Context getContext() {
    return context;
  }

  @Override
  @Pure
  public final Clock getClock() {
    return clock;
  }
}
