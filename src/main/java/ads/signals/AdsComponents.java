/*
 * Creates one object of each collaborator type the ads code uses and exposes them as public final
 * fields; the shared copy lives in the static instance field. All objects are built in the
 * constructor before any field is assigned, and the platform helper is chosen from the running API
 * level. Field names often differ from the declared types, so the type is what tells what each
 * field holds.
 */
package ads.signals;

import android.os.Build;

import ads.display.Api21WebViewHelper;
import ads.display.BitmapCache;
import ads.display.ConfigManager;
import ads.display.DeviceInfo;
import ads.display.DisplayCutoutHelper;
import ads.display.PlatformInfoApi24;
import ads.display.PlatformInfoApi26;
import ads.display.ResourceLoader;
import ads.display.SessionStore;
import ads.display.VolumeState;
import ads.display.WebViewAdapter;

import overlay.Clock;
import ads.overlay.CoreSettings;
import ads.overlay.EmptyOverlayHolder;
import ads.overlay.OverlayUtils;

import app.ads2.ActivityTracker;
import app.ads2.AdsRuntime;
import app.ads2.CacheServiceConnector;
import app.ads2.ConfigReader;
import app.ads2.ContextCache;
import app.ads2.ContextHolder4;
import app.ads2.FirebaseAnalyticsBridge;
import ads.FlagsLoader;
import app.ads2.HttpRequestBuilder;
import app.ads2.ListenerRegistry4;
import app.ads2.WebBridge;
import app.ads2.PackageDefaults;
import app.ads2.ProtoMarker;
import app.ads2.ResponseParser;
import app.ads2.ToggledWebBridge;
import app.ads2.ViewListeners;
import app.ads2.WebViewFactory;

import app.parse.DefaultClock;

public final class AdsComponents {
    /**
     * Created eagerly during class initialization. If any collaborator constructor throws, the
     * class fails with ExceptionInInitializerError, and later uses of the class throw
     * NoClassDefFoundError.
     */
    public static final AdsComponents instance = new AdsComponents();

    /**
     * Written with its fully qualified name because the imported overlay.Clock is the type of the
     * timer field.
     */
    public final app.parse.Clock appExecutor;
    public final ProtoMarker timeProvider;
    public final ContextHolder4 uploader;
    public final ViewListeners sharedFlags;
    public final ConfigReader configReader;
    public final ResourceLoader resourceLoader;
    public final ActivityTracker logger;
    public final WebBridge metricsCollector;
    public final ContextCache signalsFactory;
    public final FirebaseAnalyticsBridge errorReporter;
    public final ConfigManager dataStore;
    public final PackageDefaults adRegistry;
    public final BitmapCache clientContext;
    public final ListenerRegistry4 appStateTracker;
    public final DeviceInfo deviceInfo;
    public final OverlayUtils scheduler;
    public final CoreSettings coreSettings;
    public final VolumeState fileStore;
    public final EmptyOverlayHolder keyValueCache;
    public final CacheServiceConnector cacheManager;
    public final WebViewAdapter platformInfo;
    public final Clock timer;
    public final SessionStore sessionStore;
    public final Preferences preferences;
    public final FlagsLoader eventTracker;
    public final AdsRuntime networkClient;
    public final WebViewFactory jsonParser;
    public final SignalUtils utils;

    /**
     * The constructor is public, so more instances can be built. Each one gets its own new
     * collaborators, except appExecutor, which is always the shared DefaultClock.INSTANCE.
     */
    public AdsComponents() {
        CoreSettings coreSettingsInstance = new CoreSettings();
        Clock timerInstance = new Clock();
        ConfigManager dataStoreInstance = new ConfigManager();
        WebViewFactory jsonParserInstance = new WebViewFactory();
        Api21WebViewHelper platformInfoInstance;
        // Checks the highest level first so that each branch matches only its own range: 28 and up
        // gets DisplayCutoutHelper, 26–27 PlatformInfoApi26, 24–25 PlatformInfoApi24, and anything
        // lower Api21WebViewHelper. Example: API 25 fails the 28 and 26 tests and gets
        // PlatformInfoApi24.
        if (Build.VERSION.SDK_INT >= 28) {
            platformInfoInstance = new DisplayCutoutHelper();
        } else if (Build.VERSION.SDK_INT >= 26) {
            platformInfoInstance = new PlatformInfoApi26();
        } else if (Build.VERSION.SDK_INT >= 24) {
            platformInfoInstance = new PlatformInfoApi24();
        } else {
            platformInfoInstance = new Api21WebViewHelper();
        }
        ActivityTracker loggerInstance = new ActivityTracker();
        AdsRuntime networkClientInstance = new AdsRuntime();
        VolumeState fileStoreInstance = new VolumeState();
        CacheServiceConnector cacheManagerInstance = new CacheServiceConnector();
        DefaultClock appExecutorInstance = DefaultClock.INSTANCE;
        Preferences preferencesInstance = new Preferences();
        ConfigReader configReaderInstance = new ConfigReader();
        DeviceInfo deviceInfoInstance = new DeviceInfo();
        ContextCache signalsFactoryInstance = new ContextCache();
        PackageDefaults adRegistryInstance = new PackageDefaults();
        ContextHolder4 uploaderInstance = new ContextHolder4();
        SessionStore sessionStoreInstance = new SessionStore();
        EmptyOverlayHolder keyValueCacheInstance = new EmptyOverlayHolder();
        OverlayUtils schedulerInstance = new OverlayUtils();
        FlagsLoader eventTrackerInstance = new FlagsLoader();
        BitmapCache clientContextInstance = new BitmapCache();
        // Built from its own new HttpRequestBuilder and ResponseParser, which no other field
        // shares, and stored in a field typed WebBridge.
        ToggledWebBridge metricsCollectorInstance = new ToggledWebBridge(new HttpRequestBuilder(), new ResponseParser());
        ProtoMarker timeProviderInstance = new ProtoMarker();
        FirebaseAnalyticsBridge errorReporterInstance = new FirebaseAnalyticsBridge();
        ResourceLoader resourceLoaderInstance = new ResourceLoader();
        ListenerRegistry4 appStateTrackerInstance = new ListenerRegistry4();
        ViewListeners sharedFlagsInstance = new ViewListeners();
        SignalUtils utilsInstance = new SignalUtils();

        this.coreSettings = coreSettingsInstance;
        this.timer = timerInstance;
        this.dataStore = dataStoreInstance;
        this.jsonParser = jsonParserInstance;
        // The chosen helper is held as an Api21WebViewHelper and stored in a field typed
        // WebViewAdapter, so every branch above must produce a subtype of both.
        this.platformInfo = platformInfoInstance;
        this.logger = loggerInstance;
        this.networkClient = networkClientInstance;
        this.fileStore = fileStoreInstance;
        this.cacheManager = cacheManagerInstance;
        this.appExecutor = appExecutorInstance;
        this.preferences = preferencesInstance;
        this.configReader = configReaderInstance;
        this.deviceInfo = deviceInfoInstance;
        this.signalsFactory = signalsFactoryInstance;
        this.adRegistry = adRegistryInstance;
        this.uploader = uploaderInstance;
        this.sessionStore = sessionStoreInstance;
        this.keyValueCache = keyValueCacheInstance;
        this.scheduler = schedulerInstance;
        this.eventTracker = eventTrackerInstance;
        this.clientContext = clientContextInstance;
        this.metricsCollector = metricsCollectorInstance;
        this.timeProvider = timeProviderInstance;
        this.errorReporter = errorReporterInstance;
        this.resourceLoader = resourceLoaderInstance;
        this.appStateTracker = appStateTrackerInstance;
        this.sharedFlags = sharedFlagsInstance;
        this.utils = utilsInstance;
    }
}
