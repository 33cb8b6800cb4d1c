/*
 * Validates, enriches and routes analytics events, user properties, conditional user properties
 * and consent changes before they reach local storage and the upload path. Public entry points
 * such as handleScreenEvent, queueEvent, queueUserProperty, setConditionalUserProperty and
 * setConsent copy their input and post tasks to the manager's task scheduler. The worker-thread
 * methods (logEvent, setUserPropertyInternal, applyConsentSettings, resetAnalyticsData) first call
 * checkInitialized and checkOnWorkerThread. logEvent and setUserPropertyInternal then marshal a
 * record into a Parcel, store it in the local database when small enough, and hand an upload task
 * to the config manager through runOrQueue. consentSettings and consentPrecedence are only changed
 * under lock, consentTimestamp and consentSource are changed in applyConsentSettings, and
 * firstAppLaunch decides whether updateScionState records an app launch.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.common.Preconditions;
import app.parse.FunctionArgs;

/**
 * Logs events, user properties and consent settings.
 */
public final class MeasurementEventManager extends BaseInitializer {
    /**
     * Notified after each stored event whose origin is not "am"; the copy-on-write set lets
     * logEvent iterate while other threads add or remove listeners.
     */
    public final Set<TimedEventListener> eventListeners;
    /**
     * Given to recordError as the sink for error events when an event or user property name or
     * value fails validation.
     */
    public final EventListener eventLogger;
    /**
     * Optional handler; while set, internal, non-reserved events from origins other than "am" are
     * passed to it instead of being stored. setEventInterceptor allows only one at a time.
     */
    public ServiceWrapper eventInterceptor;
    /**
     * Removed from the Application by unregisterLifecycleCallbacks when it is non-null.
     */
    public ActivityLifecycleListener lifecycleCallbacks;
    public final EventRecorder storage;
    /**
     * Set to null in setConsent whenever an accepted consent change is applyable to the previous
     * settings.
     */
    public final AtomicReference<String> pendingConsentString;
    /**
     * Source of the last consent applied by applyConsentSettings; compared with each new source to
     * drop out-of-date updates.
     */
    public int consentSource;
    /**
     * Timestamp of the last applied consent; starting at -1 lets the first update with a timestamp
     * of 0 or more pass the staleness check.
     */
    public long consentTimestamp;
    /**
     * Set before the first reflective Tag Manager lookup, so the lookup is attempted at most once
     * per instance even when it fails.
     */
    public boolean tagManagerInitialized;
    /**
     * Gives each consent change accepted by setConsent the next number, starting at 0, which is
     * passed to the consent task.
     */
    public final AtomicLong sequenceNumber;
    /**
     * Guards consentSettings and consentPrecedence while setConsent compares and merges them.
     */
    public final Object lock;
    /**
     * Precedence of the source that produced consentSettings; setConsent compares each incoming
     * source against it.
     */
    public int consentPrecedence;
    /**
     * While true and measurement is enabled, updateScionState records an app launch;
     * onMeasurementEnabled clears it and resetAnalyticsData sets it to whether measurement was
     * disabled.
     */
    public boolean firstAppLaunch;
    /**
     * Merged consent state; fields that are null in an update keep their value from here.
     */
    public ConsentSettings consentSettings;

    public MeasurementEventManager(MeasurementManager basePackage) {
        super(basePackage);
        this.eventListeners = new CopyOnWriteArraySet<TimedEventListener>();
        this.lock = new Object();
        this.firstAppLaunch = true;
        this.eventLogger = new ErrorEventListener(this);
        this.pendingConsentString = new AtomicReference<>();
        this.consentSettings = new ConsentSettings(null, null);
        // Consent precedence and source both start at 100 and the timestamp at -1, before any
        // consent has been applied.
        this.consentPrecedence = 100;
        this.consentTimestamp = -1L;
        this.consentSource = 100;
        this.sequenceNumber = new AtomicLong(0L);

        this.storage = new EventRecorder(basePackage);
    }

    /**
     * Применяет настройки согласия.
     */
    public static void applyConsentSettings(MeasurementEventManager eventManager, ConsentSettings consent, int source, long timestamp, boolean isDataCollectionEnabledChanged, boolean isReset) {
        // Must run initialized and on the worker thread, since it writes preferences and the two
        // consent fields without the lock.
        eventManager.checkInitialized();
        eventManager.checkOnWorkerThread();
        // An update is dropped when its timestamp is not newer and isEqual holds for the stored
        // and proposed source; for example, a stored timestamp of 7 drops a proposal at 5 or 7.
        if (timestamp <= eventManager.consentTimestamp && ConsentSettings.isEqual(eventManager.consentSource, source)) {
            eventManager.manager.getLogger().debugLogger.log("Dropped out-of-date consent setting, proposed settings", consent);
            return;
        }
        MeasurementPrefs lifecycleHandler = eventManager.manager.getLifecycleHandler();
        MeasurementManager manager = lifecycleHandler.manager;
        lifecycleHandler.checkInitialized();
        // The preferences also check the source; when checkConsentSource refuses it, nothing is
        // persisted and the in-memory fields keep their old values.
        if (!lifecycleHandler.checkConsentSource(source)) {
            eventManager.manager.getLogger().debugLogger.log("Lower precedence consent source ignored, proposed source", source);
            return;
        }
        // Persist consent settings internally
        SharedPreferences.Editor lifecycleEd = lifecycleHandler.getPrefs().edit();
        lifecycleEd.putString("consent_settings", consent.serialize());
        lifecycleEd.putInt("consent_source", source);
        lifecycleEd.apply();

        // In-memory timestamp and source change only after the preferences write, so the next
        // staleness check compares against the settings just persisted.
        eventManager.consentTimestamp = timestamp;
        eventManager.consentSource = source;
        AppMeasurementImpl configManager = eventManager.manager.getConfigManager();
        configManager.checkInitialized();
        configManager.checkOnWorkerThread();
        // When the data collection flag changed, the local database is reset before any consent
        // task is queued.
        if (isDataCollectionEnabledChanged) {
            configManager.isStorageReady();
            configManager.manager.getLocalDatabase().reset();
        }
        // The consent task is only built and queued while the config manager reports measurement
        // enabled.
        if (configManager.isMeasurementEnabled()) {
            ConfigResult config = configManager.buildEventParams(false);
            configManager.runOrQueue(new ConsentSettingsTask(configManager, config));
        }
        // A reset also asks the config manager for the app instance id, passing a fresh reference.
        if (isReset) {
            eventManager.manager.getConfigManager().fetchAppInstanceId(new AtomicReference<String>());
        }
    }

    /**
     * Logs an app event.
     */
    public final void logEvent(final String origin, final String name, long eventCreatedTimestamp, Bundle params, final boolean isInternal, final boolean withSignal, boolean allowCustomEvent, String trigger) {
        // The origin must be non-empty and params non-null; params is changed in place as screen,
        // default and origin values are added.
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotNull(params);
        checkInitialized();
        checkOnWorkerThread();
        // With the manager disabled, nothing is validated or stored and only an info line is
        // logged.
        if (this.manager.isEnabled()) {
            // A null safelist allows every name; a non-null list drops any name it does not
            // contain, including a null name.
            List<String> safelistedEvents = this.manager.getAppSettings().safelistedEvents;
            if (safelistedEvents != null && !safelistedEvents.contains(name)) {
                this.manager.getLogger().infoLogger.log("Dropping non-safelisted event. event name, origin", name, origin);
                return;
            }
            // One-time optional initialization of a Tag Manager service found by reflection; a
            // missing class is logged at debug level and any failure while invoking its static
            // initialize(Context) is logged as an error.
            if (!this.tagManagerInitialized) {
                this.tagManagerInitialized = true;
                try {
                    // When collectionEnabled is false the class is loaded and initialized through
                    // the app context's class loader, otherwise through the default loader.
                    Class<?> tagManagerClass = !this.manager.collectionEnabled
                            ? Class.forName("com.google.android.gms.tagmanager.TagManagerService", true, this.manager.context.getClassLoader())
                            : Class.forName("com.google.android.gms.tagmanager.TagManagerService");
                    try {
                        tagManagerClass.getDeclaredMethod("initialize", Context.class).invoke(null, this.manager.context);
                    } catch (final Exception e) {
                        this.manager.getLogger().errorLoggerLocal.log("Failed to invoke Tag Manager's initialize() method", e);
                    }
                } catch (final ClassNotFoundException ex) {
                    this.manager.getLogger().debugLogger.log("Tag Manager is not found and thus will not be used");
                }
            }
            // With gclid linking on, a "_cmp" event carrying "gclid" also sets the "_lgclid" user
            // property from origin "auto" at the current wall time.
            if (this.manager.settings.getBooleanFlag(null, ConfigFlags.GCLID_LINKING) && "_cmp".equals(name) && params.containsKey("gclid")) {
                setUserPropertyInternal("auto", "_lgclid", params.getString("gclid"), this.manager.clock.wallTimeMillis());
            }
            // Internal events get the stored default event parameters merged in, except the name
            // held in ClientInfo.EXCLUDED_EVENTS[0].
            if (isInternal && !ClientInfo.EXCLUDED_EVENTS[0].equals(name)) {
                this.manager.getNetworkManager().addDefaultParams(params, this.manager.getLifecycleHandler().defaultEventParams.getValue());
            }
            // Custom events are checked against the public naming rules, except "_iap". The reason
            // starts at 2, becomes 13 for a reserved name and 0 for an allowed name of at most 40
            // characters; for example, an empty name or an allowed 41-character name keeps 2.
            if (allowCustomEvent) {
                if (!"_iap".equals(name)) {
                    final ClientInfo nameChecker = this.manager.getNetworkManager();
                    int reason = 2;
                    if (nameChecker.isNonEmptyName("event", name)) {
                        if (!nameChecker.isAllowedName("event", EventNames.RESERVED_NAMES, EventNames.EXCEPTIONS, name)) {
                            reason = 13;
                        } else if (nameChecker.isWithinLength("event", 40, name)) {
                            reason = 0;
                        }
                    }
                    if (reason != 0) {
                        this.manager.getLogger().warnLogger.log("Invalid public event name. Event will not be logged (FE)", this.manager.getStorageManager().formatEventName(name));
                        // The error event carries the name cut to 40 characters and its original
                        // length, 0 when the name is null.
                        final String truncatedName = this.manager.getNetworkManager().truncate(name, 40, true);
                        this.manager.getNetworkManager().recordError(this.eventLogger, null, reason, "_ev", truncatedName, (name != null) ? name.length() : 0, this.manager.settings.getBooleanFlag(null, ConfigFlags.TRUNCATE_LOG));
                        return;
                    }
                }
            }
            // When params has no "_sc", the current screen is marked enabled; saveScreenState is
            // then told whether the event is both internal and custom.
            final ConditionalProperty currentScreen = this.manager.getSessionManager().getCurrentScreen(false);
            if (currentScreen != null && !params.containsKey("_sc")) {
                currentScreen.enabled = true;
            }
            ScreenTracker.saveScreenState(currentScreen, params, isInternal && allowCustomEvent);

            // Events from origin "am" skip both the interceptor and the timed-event listeners.
            final boolean equals = "am".equals(origin);
            final boolean isReserved = ClientInfo.isReservedEvent(name);
            // Interceptor path: the event goes to the handler's listener and the method returns
            // without storing it; a RemoteException is logged only when the interceptor's service
            // has a manager.
            if (isInternal && this.eventInterceptor != null && !isReserved) {
                if (!equals) {
                    this.manager.getLogger().infoLogger.log("Passing event to registered event handler (FE)", this.manager.getStorageManager().formatEventName(name), this.manager.getStorageManager().formatBundle(params));
                    Preconditions.checkNotNull(this.eventInterceptor);
                    final ServiceWrapper interceptor = this.eventInterceptor;
                    try {
                        interceptor.listener.logEvent(origin, name, params, eventCreatedTimestamp);
                    } catch (RemoteException e) {
                        final MeasurementManager owner = interceptor.service.manager;
                        if (owner != null) {
                            owner.getLogger().errorLoggerLocal.log("Event interceptor threw exception", e);
                        }
                    }
                    return;
                }
            }
            // With measurement disabled the method ends here without logging anything further.
            if (this.manager.isMeasurementEnabled()) {
                // A second name check through validateEventName applies to every event; a non-zero
                // code records an error event that carries the trigger and stops logging.
                int reasonI = this.manager.getNetworkManager().validateEventName(name);
                if (reasonI != 0) {
                    this.manager.getLogger().warnLogger.log("Invalid event name. Event will not be logged (FE)", this.manager.getStorageManager().formatEventName(name));
                    final ClientInfo networkManager = this.manager.getNetworkManager();
                    final String truncatedName = networkManager.truncate(name, 40, true);
                    this.manager.getNetworkManager().recordError(this.eventLogger, trigger, reasonI, "_ev", truncatedName, (name != null) ? name.length() : 0, this.manager.settings.getBooleanFlag(null, ConfigFlags.TRUNCATE_LOG));
                    return;
                }
                // These keys are handed to sanitizeParams together with the event name, the
                // trigger and whether it is a custom event.
                final List<String> j = Collections.unmodifiableList(Arrays.asList(new String[] { "_o", "_sn", "_sc", "_si" }));
                final Bundle sanitizedParams = this.manager.getNetworkManager().sanitizeParams(trigger, name, params, j, allowCustomEvent);
                Preconditions.checkNotNull(sanitizedParams);
                if (sanitizedParams.containsKey("_sc") && sanitizedParams.containsKey("_si")) {
                    final String string = sanitizedParams.getString("_sn");
                    final String string2 = sanitizedParams.getString("_sc");
                    long long1 = sanitizedParams.getLong("_si");
                }
                // For "_ae" with a current screen, the time since sessionState.lastTime is added
                // as engagement time and lastTime moves to now; for example, lastTime 1000 and now
                // 4000 add 3000, while a non-positive gap adds nothing.
                if (this.manager.getSessionManager().getCurrentScreen(false) != null && "_ae".equals(name)) {
                    final SessionState taskB = this.manager.getActivityTracker().sessionState;
                    final long now = taskB.owner.manager.clock.elapsedRealtime();
                    final long n = now - taskB.lastTime;
                    taskB.lastTime = now;
                    if (n > 0L) {
                        this.manager.getNetworkManager().addEngagementTime(sanitizedParams, n);
                    }
                }
                ConfigFlags.SESSION_ROLLOUT.get(null);
                // With session rollout on, a non-"auto" "_ssr" has its "_ffr" trimmed, with blank
                // meaning null; if it equals the stored rollout the event is dropped as a
                // duplicate, otherwise the value is stored. An "auto" "_ssr" takes neither branch.
                if (this.manager.settings.getBooleanFlag(null, ConfigFlags.SESSION_ROLLOUT)) {
                    if (!"auto".equals(origin) && "_ssr".equals(name)) {
                        final ClientInfo networkManager2 = this.manager.getNetworkManager();
                        final String trim = sanitizedParams.getString("_ffr");
                        final String s2 = (trim == null || trim.trim().isEmpty()) ? null : ((trim != null) ? trim.trim() : null);
                        if (ClientInfo.stringsEqual(s2, networkManager2.manager.getLifecycleHandler().featureRollouts.getValue())) {
                            networkManager2.manager.getLogger().infoLogger.log("Not logging duplicate session_start_with_rollout event");
                            return;
                        }
                        networkManager2.manager.getLifecycleHandler().featureRollouts.setValue(s2);
                    }
                    else if ("_ae".equals(name)) {
                        final String value = this.manager.getNetworkManager().manager.getLifecycleHandler().featureRollouts.getValue();
                        if (!TextUtils.isEmpty((CharSequence)value)) {
                            sanitizedParams.putString("_ffr", value);
                        }
                    }
                }
                // Only the sanitized params are added; in the loop below the first bundle is
                // logged under the event name and any later one under "_ep".
                final List<Bundle> p17 = new ArrayList<Bundle>();
                p17.add(sanitizedParams);
                // An expired session (a recorded pause, timed out at the event time, app in
                // background) clears the "_sid", "_sno" and "_se" user properties before the event
                // is stored.
                if (this.manager.getLifecycleHandler().lastPauseTime.getValue() > 0L && this.manager.getLifecycleHandler().isSessionTimedOut(eventCreatedTimestamp) && this.manager.getLifecycleHandler().appBackgrounded.getValue()) {
                    this.manager.getLogger().verboseLogger.log("Current session is expired, remove the session number, ID, and engagement time");
                    this.setUserPropertyInternal("auto", "_sid", null, this.manager.clock.wallTimeMillis());
                    this.setUserPropertyInternal("auto", "_sno", null, this.manager.clock.wallTimeMillis());
                    this.setUserPropertyInternal("auto", "_se", null, this.manager.clock.wallTimeMillis());
                }
                // An "extend_session" value of exactly 1 starts a new session or extends the
                // current one at the event's creation time.
                if (sanitizedParams.getLong("extend_session", 0L) == 1L) {
                    this.manager.getLogger().verboseLogger.log("EXTEND_SESSION param attached: initiate a new session or extend the current active session");
                    this.manager.getActivityTracker().serviceTask.start(eventCreatedTimestamp, true);
                }
                // Keys are copied into a sorted list so putParcelableArray can replace values
                // without changing the key set being walked; the order is alphabetical.
                final ArrayList<String> list = new ArrayList<String>(sanitizedParams.keySet());
                Collections.sort(list);
                for (int size2 = list.size(), i = 0; i < size2; ++i) {
                    final String s3 = list.get(i);
                    if (s3 == null) {
                    }
                    else {
                        this.manager.getNetworkManager();
                        final Object value2 = sanitizedParams.get(s3);
                        Object[] array;
                        // Nested bundles are turned into Bundle arrays: a single Bundle becomes a
                        // one-element array, and other values that are not arrays or lists are
                        // left unchanged.
                        if (value2 instanceof Bundle) {
                            array = new Bundle[] { (Bundle)value2 };
                        }
                        else if (value2 instanceof Parcelable[]) {
                            final Parcelable[] array2 = (Parcelable[])value2;
                            array = Arrays.copyOf(array2, array2.length, (Class<? extends Bundle[]>)Bundle[].class);
                        }
                        else if (value2 instanceof ArrayList) {
                            final ArrayList list2 = (ArrayList)value2;
                            array = (Object[])list2.toArray(new Bundle[list2.size()]);
                        }
                        else {
                            array = null;
                        }
                        if (array == null) {
                            continue;
                        }
                        sanitizedParams.putParcelableArray(s3, (Parcelable[])array);
                    }
                }
                int size3;
                for (int j2 = 0; j2 < p17.size(); ++j2) {
                    final Bundle bundle2 = p17.get(j2);
                    String param;
                    if (j2 != 0) {
                        param = "_ep";
                    }
                    else {
                        param = name;
                    }
                    // The origin is written under "_o"; with withSignal set, processInternalParams
                    // may return a different bundle, and that bundle is stored and shown to
                    // listeners.
                    bundle2.putString("_o", origin);
                    Bundle maxEventParamCount = bundle2;
                    if (withSignal) {
                        maxEventParamCount = this.manager.getNetworkManager().processInternalParams(bundle2);
                    }
                    final AppEvent2 eventParamsWrapper = new AppEvent2(param, new BundleWrapper(maxEventParamCount), origin, eventCreatedTimestamp);
                    final AppMeasurementImpl configManager = this.manager.getConfigManager();
                    Preconditions.checkNotNull(eventParamsWrapper);
                    configManager.checkInitialized();
                    configManager.checkOnWorkerThread();
                    configManager.isStorageReady();
                    final LocalDatabase userManager = configManager.manager.getLocalDatabase();
                    // The event is marshalled into a Parcel; above 131072 bytes it is not stored
                    // locally and the upload task is told so. Otherwise the storeEvent result for
                    // record type 0 decides the flag.
                    final Parcel obtain = Parcel.obtain();
                    EventParcelCreator.write(eventParamsWrapper, obtain, 0);
                    final byte[] marshall = obtain.marshall();
                    obtain.recycle();
                    if (marshall.length > 131072) {
                        userManager.manager.getLogger().warnLoggerLocal.log("Event is too long for local database. Sending event directly to service");
                        size3 = 0;
                    }
                    else {
                        size3 = (userManager.storeEvent(0, marshall) ? 1 : 0);
                    }
                    // The upload task gets fresh params from buildEventParams(true), whether the
                    // event was stored, the event itself and the trigger.
                    final ConfigResult buildEventParams = configManager.buildEventParams(true);
                    configManager.runOrQueue(new EventUploadTask(configManager, buildEventParams, size3 != 0, eventParamsWrapper, trigger));
                    // Each listener gets its own copy of the params, so a change made by one
                    // listener is not seen by the others.
                    if (!equals) {
                        final Iterator<TimedEventListener> iterator = this.eventListeners.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().onTimedEvent(origin, name, new Bundle(maxEventParamCount), eventCreatedTimestamp);
                        }
                    }
                }
                // After an "_ae" with a current screen is stored, the session state is updated at
                // the current elapsed time.
                if (this.manager.getSessionManager().getCurrentScreen(false) != null && "_ae".equals(name)) {
                    final ServiceHelper activityTracker = this.manager.getActivityTracker();
                    final long now2 = this.manager.clock.elapsedRealtime();
                    activityTracker.sessionState.update(true, true, now2);
                }
            }
        } else {
            this.manager.getLogger().infoLogger.log("Event not sent since app measurement is disabled");
        }
    }

    /**
     * Posts the write to the task scheduler; the task is given the origin, name, value and
     * timestamp in that order, which differs from this method's parameter order.
     */
    public final void queueUserProperty(final String s, final String s2, final long n, final Object o) {
        this.manager.getTaskScheduler().execute(new ErrorEventListenerTask(this, s, s2, o, n));
    }

    /**
     * Writes one user property on the worker thread; the flow matches event storage, with record
     * type 1 and a UserPropertyUploadTask.
     */
    public final void setUserPropertyInternal(final String s, final String s2, Object value, final long n) {
        Preconditions.checkNotEmpty(s);
        Preconditions.checkNotEmpty(s2);
        this.checkInitialized();
        this.checkOnWorkerThread();
        String s3 = s2;
        int j = 1;
        String value2;
        // "allow_personalized_ads" is renamed to "_npa": the string "false" in any case maps to 1
        // and stores "true" in preferences, any other non-empty string maps to 0 and stores
        // "false", and null stores "unset". For example, "FALSE" gives _npa = 1. Other values keep
        // the original name.
        if ("allow_personalized_ads".equals(s2)) {
            if (value instanceof String && !TextUtils.isEmpty((CharSequence)(value2 = (String)value))) {
                Long n2;
                if ("false".equals(value2.toLowerCase(Locale.ENGLISH))) {
                    n2 = 1L;
                }
                else {
                    n2 = 0L;
                }
                value = n2;
                this.manager.getLifecycleHandler().nonPersonalizedAds.setValue((n2 == 1L) ? "true" : "false");
                s3 = "_npa";
            }
            else {
                if (value == null) {
                    this.manager.getLifecycleHandler().nonPersonalizedAds.setValue("unset");
                    s3 = "_npa";
                }
            }
        }
        // The preference above is written before these checks, so it changes even when measurement
        // is disabled.
        if (!this.manager.isEnabled()) {
            this.manager.getLogger().verboseLogger.log("User property not set since app measurement is disabled");
            return;
        }
        if (!this.manager.isMeasurementEnabled()) {
            return;
        }
        // Origin and timestamp travel with the property; a null value is stored like any other
        // value.
        final UserProperty userProperty = new UserProperty(s3, n, value, s);
        final AppMeasurementImpl b = this.manager.getConfigManager();
        b.checkInitialized();
        b.checkOnWorkerThread();
        b.isStorageReady();
        final LocalDatabase userManager = b.manager.getLocalDatabase();
        final Parcel obtain = Parcel.obtain();
        ParamsCreator.writeParams(userProperty, obtain, 0);
        final byte[] marshall = obtain.marshall();
        obtain.recycle();
        // Properties over 131072 bytes skip local storage; otherwise storeEvent with record type 1
        // decides whether the upload task treats the property as stored.
        if (marshall.length > 131072) {
            userManager.manager.getLogger().warnLoggerLocal.log("User property too long for local database. Sending directly to service");
            j = 0;
        }
        else {
            j = (userManager.storeEvent(j, marshall) ? 1 : 0);
        }
        final ConfigResult buildEventParams = b.buildEventParams(true);
        b.runOrQueue(new UserPropertyUploadTask(b, buildEventParams, j != 0, userProperty));
    }

    /**
     * Clears local analytics state on the worker thread; the session timer is cancelled and its
     * duration and lastTime set to 0 before any preference changes.
     */
    public final void resetAnalyticsData(final long n, final boolean b) {
        this.checkInitialized();
        this.checkOnWorkerThread();
        this.manager.getLogger().infoLogger.log("Resetting analytics data (FE)");
        final ServiceHelper activityTracker = this.manager.getActivityTracker();
        activityTracker.checkInitialized();
        final SessionState taskB = activityTracker.sessionState;
        taskB.storage.cancel();
        taskB.duration = 0L;
        taskB.lastTime = 0L;
        // Read before the preferences change, so deferred collection and firstAppLaunch reflect
        // the state at the moment of the reset.
        final boolean wasEnabled = this.manager.isEnabled();
        final MeasurementPrefs lifecycleHandler = this.manager.getLifecycleHandler();
        // First-open time becomes the given timestamp, and a non-empty feature rollout value is
        // cleared.
        lifecycleHandler.firstOpenTime.setValue(n);
        if (!TextUtils.isEmpty((CharSequence)lifecycleHandler.manager.getLifecycleHandler().featureRollouts.getValue())) {
            lifecycleHandler.featureRollouts.setValue(null);
        }
        ConfigFlags.RESET_ON_OPEN.get(null);
        if (lifecycleHandler.manager.settings.getBooleanFlag((String)null, ConfigFlags.RESET_ON_OPEN)) {
            lifecycleHandler.lastPauseTime.setValue(0L);
        }
        // Deferred collection is set to the opposite of the enabled state only when settings have
        // no flag override.
        if (!lifecycleHandler.manager.settings.hasFlagOverride()) {
            lifecycleHandler.setDeferredAnalyticsCollection(!wasEnabled);
        }
        lifecycleHandler.deferredAttributionCache.setValue(null);
        lifecycleHandler.deferredAttributionCacheTimestamp.setValue(0L);
        lifecycleHandler.defaultEventParams.setValue(null);
        // When requested, the local database is reset and a ResetDataTask is queued with params
        // built before the reset.
        if (b) {
            final AppMeasurementImpl configManager = this.manager.getConfigManager();
            configManager.checkInitialized();
            configManager.checkOnWorkerThread();
            final ConfigResult buildEventParams = configManager.buildEventParams(false);
            configManager.isStorageReady();
            configManager.manager.getLocalDatabase().reset();
            configManager.runOrQueue(new ResetDataTask(configManager, buildEventParams));
        }
        ConfigFlags.RESET_ON_OPEN.get(null);
        if (this.manager.settings.getBooleanFlag((String)null, ConfigFlags.RESET_ON_OPEN)) {
            this.manager.getActivityTracker().serviceTask.reset();
        }
        // If measurement was disabled at reset time, the next updateScionState with measurement
        // enabled records an app launch again.
        this.firstAppLaunch = !wasEnabled;
    }

    /**
     * Entry point for events from the app: a null origin becomes "app" and null params an empty
     * bundle. A "screen_view" with manual screen reporting on is handled here; everything else
     * goes to queueEvent.
     */
    public final void handleScreenEvent(final String str, final String s, final Bundle bundle, final boolean niceMode, final boolean b, final long n) {
        final String s2 = (str == null) ? "app" : str;
        Bundle bundle2;
        if (bundle == null) {
            bundle2 = new Bundle();
        }
        else {
            bundle2 = bundle;
        }
        if (this.manager.settings.getBooleanFlag(null, ConfigFlags.MANUAL_SCREEN_REPORTING) && ClientInfo.stringsEqual(s, "screen_view")) {
            final ScreenTracker sessionManager = this.manager.getSessionManager();
            if (!sessionManager.manager.settings.getBooleanFlag(null, ConfigFlags.MANUAL_SCREEN_REPORTING)) {
                sessionManager.manager.getLogger().warnLoggerSensitive.log("Manual screen reporting is disabled.");
            }
            else {
                String string;
                String s4;
                // Validation happens under the session manager's lock: the app must be in the
                // foreground, and screen_name and screen_class, when given, must be 1 to 100
                // characters long; for example, an empty name or a 101-character class is
                // rejected.
                synchronized (sessionManager.lock) {
                    if (!sessionManager.enabled) {
                        sessionManager.manager.getLogger().warnLoggerSensitive.log("Cannot log screen view event when the app is in the background.");
                        return;
                    }
                    string = bundle2.getString("screen_name");
                    if (string != null && (string.length() <= 0 || string.length() > 100)) {
                        sessionManager.manager.getLogger().warnLoggerSensitive.log("Invalid screen name length for screen view. Length", string.length());
                        return;
                    }
                    s4 = bundle2.getString("screen_class");
                    if (s4 != null && (s4.length() <= 0 || s4.length() > 100)) {
                        sessionManager.manager.getLogger().warnLoggerSensitive.log("Invalid screen class length for screen view. Length", s4.length());
                        return;
                    }
                    // A missing class is derived from the current activity, or is "Activity" when
                    // there is none.
                    if (s4 == null) {
                        final Activity activity = sessionManager.currentActivity;
                        s4 = (activity != null) ? sessionManager.getScreenClassName(activity.getClass(), "Activity") : "Activity";
                    }
                    final ConditionalProperty currentScreen = sessionManager.currentScreen;
                    // The duplicate check runs once: the flag is cleared, and the view is ignored
                    // only when both class and name equal the current screen's.
                    if (sessionManager.checkDuplicateScreen && currentScreen != null) {
                        sessionManager.checkDuplicateScreen = false;
                        final boolean referencedClassName = ClientInfo.stringsEqual(currentScreen.origin, s4);
                        final boolean referencedScreenName = ClientInfo.stringsEqual(currentScreen.name, string);
                        if (referencedClassName && referencedScreenName) {
                            sessionManager.manager.getLogger().warnLoggerSensitive.log("Ignoring call to log screen view event with duplicate parameters.");
                            return;
                        }
                    }
                }
                sessionManager.manager.getLogger().verboseLogger.log("Logging screen view with name, class", (Object)((string != null) ? string : "null"), (Object)((s4 != null) ? s4 : "null"));
                ConditionalProperty currentScreen2;
                // The screen being replaced becomes the previous screen, or the old previous
                // screen is kept when there is no current one.
                if (sessionManager.currentScreen == null) {
                    currentScreen2 = sessionManager.previousScreen;
                }
                else {
                    currentScreen2 = sessionManager.currentScreen;
                }
                // The new screen gets a generated id, is stored as the current and pending screen,
                // and is logged by a ScreenViewTask using the elapsed time taken here.
                final ConditionalProperty conditionalProperty = new ConditionalProperty(string, s4, sessionManager.manager.getNetworkManager().generateScreenId(), true, n);
                sessionManager.currentScreen = conditionalProperty;
                sessionManager.previousScreen = currentScreen2;
                sessionManager.pendingScreen = conditionalProperty;
                final long now = sessionManager.manager.clock.elapsedRealtime();
                sessionManager.manager.getTaskScheduler().execute(new ScreenViewTask(sessionManager, bundle2, conditionalProperty, currentScreen2, now));
            }
            return;
        }
        final String eventName = s;
        final Bundle bundle3 = bundle2;
        // Queued as internal when b is set; the signal flag is true unless the event is internal,
        // an interceptor is set and the name is not reserved; niceMode disables custom-name
        // checks.
        this.queueEvent(s2, eventName, n, bundle3, b, !b || this.eventInterceptor == null || ClientInfo.isReservedEvent(eventName), !niceMode, null);
    }

    /**
     * Looks for the first invalid consent value, checking "ad_storage" before "analytics_storage",
     * where invalid means ConsentSettings.parse returns null. An invalid value is only logged; the
     * bundle is still applied through fromBundle.
     */
    public final void setConsentFromBundle(final Bundle bundle, final int n, final long n2) {
        this.checkInitialized();
        String s = bundle.getString("ad_storage");
        if (s == null || ConsentSettings.parse(s) != null) {
            s = bundle.getString("analytics_storage");
            if (s == null || ConsentSettings.parse(s) != null) {
                s = null;
            }
        }
        if (s != null) {
            this.manager.getLogger().warnLoggerSensitive.log("Ignoring invalid consent setting", s);
            this.manager.getLogger().warnLoggerSensitive.log("Valid consent values are 'granted', 'denied'");
        }
        this.setConsent(ConsentSettings.fromBundle(bundle), n, n2);
    }

    /**
     * Merges a consent update if its source may override the current one, then picks how the
     * update is scheduled.
     */
    public final void setConsent(final ConsentSettings consentSettings, final int n, final long n2) {
        this.checkInitialized();
        // Settings with both values null are discarded, unless the source is -10.
        if (n != -10 && consentSettings.ad == null && consentSettings.analytics == null) {
            this.manager.getLogger().warnLoggerSensitive.log("Discarding empty consent settings");
            return;
        }
        boolean applied;
        ConsentSettings consentSettings2;
        boolean b2;
        boolean b;
        synchronized (this.lock) {
            // Comparison, merge and precedence update happen under the lock, so concurrent callers
            // cannot interleave between them.
            final boolean canOverride = ConsentSettings.isEqual(n, this.consentPrecedence);
            applied = true;
            if (canOverride) {
                // Both flags are computed against the previous settings before the merge.
                b = consentSettings.isApplyable(this.consentSettings);
                b2 = consentSettings.isEnabled() && !this.consentSettings.isEnabled();
                final ConsentSettings previous = this.consentSettings;
                final Boolean ad = consentSettings.ad;
                final Boolean analytics = consentSettings.analytics;
                // Null fields keep the previous value; for example, previous (ad true, analytics
                // false) and an update (null, true) give (true, true).
                consentSettings2 = this.consentSettings = new ConsentSettings(ad == null ? previous.ad : ad,
                        analytics == null ? previous.analytics : analytics);
                this.consentPrecedence = n;
            }
            else {
                consentSettings2 = consentSettings;
                b2 = false;
                b = false;
                applied = false;
            }
        }
        if (!applied) {
            this.manager.getLogger().debugLogger.log("Ignoring lower-priority consent settings, proposed settings", consentSettings2);
            return;
        }
        // Sequence numbers are taken only for accepted updates and after the lock is released.
        final long andIncrement = this.sequenceNumber.getAndIncrement();
        // An applyable change clears the pending consent string and runs a ConsentApplyTask
        // immediately.
        if (b) {
            this.pendingConsentString.set(null);
            this.manager.getTaskScheduler().executeImmediately(new ConsentApplyTask(this, consentSettings2, n2, n, andIncrement, b2));
            return;
        }
        // Other changes are queued, except sources 30 and -10, which run immediately.
        if (n != 30 && n != -10) {
            this.manager.getTaskScheduler().execute(new ScheduledRunnable(this, consentSettings2, n, andIncrement, b2));
            return;
        }
        this.manager.getTaskScheduler().executeImmediately(new ScheduledRunnable(this, consentSettings2, n, andIncrement, b2));
    }

    /**
     * Records that measurement has been turned on, on the worker thread; it does nothing while
     * measurement is disabled.
     */
    public final void onMeasurementEnabled() {
        this.checkInitialized();
        this.checkOnWorkerThread();
        if (!this.manager.isMeasurementEnabled()) {
            return;
        }
        // The deferred deep link task is posted only when both the config flag and the app
        // metadata boolean are true.
        if (this.manager.settings.getBooleanFlag(null, ConfigFlags.DEFERRED_DEEP_LINK)) {
            final MeasurementConfig settings = this.manager.settings;
            final Boolean deferredFlag = settings.getMetadataBoolean("google_analytics_deferred_deep_link_enabled");
            if (deferredFlag != null && deferredFlag) {
                this.manager.getLogger().infoLogger.log("Deferred Deep Link feature enabled.");
                this.manager.getTaskScheduler().execute(new DeferredDeepLinkTask(this));
            }
        }
        final AppMeasurementImpl configManager = this.manager.getConfigManager();
        configManager.checkInitialized();
        configManager.checkOnWorkerThread();
        final ConfigResult buildEventParams = configManager.buildEventParams(true);
        // An empty record of type 3 is stored before the DataCollectionTask is queued.
        configManager.manager.getLocalDatabase().storeEvent(3, (byte[])new byte[0]);
        configManager.runOrQueue(new DataCollectionTask(configManager, buildEventParams));
        this.firstAppLaunch = false;
        final MeasurementPrefs lifecycleHandler = this.manager.getLifecycleHandler();
        lifecycleHandler.checkInitialized();
        // The stored OS version is read before being replaced. For example, a stored "12" with a
        // current release of "13" updates the preference and logs "_ou" with "_po" set to "12".
        // With nothing stored, no event is logged.
        final String string = lifecycleHandler.getPrefs().getString("previous_os_version", (String)null);
        lifecycleHandler.manager.getTaskScheduler().checkThread();
        final String release = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty((CharSequence)release) && !release.equals(string)) {
            final SharedPreferences.Editor edit = lifecycleHandler.getPrefs().edit();
            edit.putString("previous_os_version", release);
            edit.apply();
        }
        if (!TextUtils.isEmpty((CharSequence)string)) {
            this.manager.getTaskScheduler().checkThread();
            if (!string.equals(Build.VERSION.RELEASE)) {
                final Bundle bundle = new Bundle();
                bundle.putString("_po", string);
                logAppEvent("auto", "_ou", bundle);
            }
        }
    }

    /**
     * Measurement counts as enabled when consent is both enabled and allowed, or when the config
     * manager already reports it; nothing happens unless this differs from manager.connected.
     */
    public final void updateDataCollectionState(final ConsentSettings consentSettings) {
        this.checkInitialized();
        boolean measurementEnabled;
        if ((consentSettings.isEnabled() && consentSettings.isAllowed()) || this.manager.getConfigManager().isMeasurementEnabled()) {
            measurementEnabled = true;
        }
        else {
            measurementEnabled = false;
        }
        this.manager.getTaskScheduler().checkInitialized();
        if (measurementEnabled != this.manager.connected) {
            this.manager.getTaskScheduler().checkInitialized();
            this.manager.connected = measurementEnabled;
            final MeasurementPrefs lifecycleHandler = this.manager.getLifecycleHandler();
            final MeasurementManager manager = lifecycleHandler.manager;
            lifecycleHandler.checkInitialized();
            Boolean value;
            // A value persisted through the API of false stops automatic enabling; connected has
            // already been updated by then.
            if (lifecycleHandler.getPrefs().contains("measurement_enabled_from_api")) {
                value = lifecycleHandler.getPrefs().getBoolean("measurement_enabled_from_api", true);
            }
            else {
                value = null;
            }
            if (measurementEnabled && value != null && !value) {
                return;
            }
            // Applies the new state without writing it back as an API value.
            this.setMeasurementEnabled(measurementEnabled, false);
        }
    }

    /**
     * Validates a user property before queueing it; a null origin becomes "app".
     */
    public final void setUserPropertyWithValidation(String s, String s2, final Object o, final boolean b, final long n) {
        final String s3 = (s == null) ? "app" : s;
        int n2;
        // Internal names use validateUserPropertyName. Public names get 6 when empty or longer
        // than 24 characters and 15 when reserved; for example, a 25-character name gives 6.
        if (b) {
            n2 = this.manager.getNetworkManager().validateUserPropertyName(s2);
        }
        else {
            final ClientInfo nameChecker = this.manager.getNetworkManager();
            if (nameChecker.isNonEmptyName("user property", s2)) {
                if (!nameChecker.isAllowedName("user property", UserPropertyNames.RESERVED_NAMES, null, s2)) {
                    n2 = 15;
                }
                else if (nameChecker.isWithinLength("user property", 24, s2)) {
                    n2 = 0;
                }
                else {
                    n2 = 6;
                }
            }
            else {
                n2 = 6;
            }
        }
        // A failing name records an error event with the name cut to 24 characters and its
        // original length.
        if (n2 != 0) {
            final ClientInfo networkManager = this.manager.getNetworkManager();
            final String truncatedName = networkManager.truncate(s2, 24, true);
            final int length = (s2 != null) ? s2.length() : 0;
            this.manager.getNetworkManager().recordError(this.eventLogger, null, n2, "_ev", truncatedName, length, this.manager.settings.getBooleanFlag(null, ConfigFlags.TRUNCATE_LOG));
            return;
        }
        // A null value skips value checks and is queued as a removal.
        if (o == null) {
            this.queueUserProperty(s3, s2, n, null);
            return;
        }
        final int checkEventAndUserPropertyParameterValue = this.manager.getNetworkManager().validateValue(s2, o);
        // Value errors report a length only for String or CharSequence values and 0 for anything
        // else.
        if (checkEventAndUserPropertyParameterValue != 0) {
            final ClientInfo networkManager2 = this.manager.getNetworkManager();
            final String truncatedName = networkManager2.truncate(s2, 24, true);
            int length = 0;
            if (o instanceof String || o instanceof CharSequence) {
                length = String.valueOf(o).length();
            }
            this.manager.getNetworkManager().recordError(this.eventLogger, null, checkEventAndUserPropertyParameterValue, "_ev", truncatedName, length, this.manager.settings.getBooleanFlag(null, ConfigFlags.TRUNCATE_LOG));
            return;
        }
        final Object normalizeValue = this.manager.getNetworkManager().normalizeValue(s2, o);
        // A value that normalizes to null is dropped without logging.
        if (normalizeValue != null) {
            this.queueUserProperty(s3, s2, n, normalizeValue);
        }
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /**
     * Logs an internal event with custom-name checks off at the current wall time; a "screen_view"
     * with manual reporting on takes the screen path.
     */
    public final void logAppEvent(final String s, final String s2, final Bundle bundle) {
        this.handleScreenEvent(s, s2, bundle, true, true, this.manager.clock.wallTimeMillis());
    }

    /**
     * Calls logEvent directly on the current thread, unlike queueEvent, so the caller must already
     * be initialized and on the worker thread.
     */
    public final void logEventWithoutSignal(final String s, final String s2, final long n, final Bundle bundle) {
        this.checkInitialized();
        this.logEvent(s, s2, n, bundle, true, this.eventInterceptor == null || ClientInfo.isReservedEvent(s2), false, null);
    }

    /**
     * Prefers the manager's appId; otherwise reads the "google_app_id" resource through
     * ResourceUtils with gmpAppId as the extra argument, logging an IllegalStateException and
     * returning null.
     */
    public final String getGoogleAppId() {
        if (this.manager.appId == null) {
            try {
                return ResourceUtils.getGoogleAppId(this.manager.context, "google_app_id", this.manager.gmpAppId);
            }
            catch (IllegalStateException ex) {
                this.manager.getLogger().errorLogger.log("getGoogleAppId failed with exception", ex);
            }
            return null;
        }
        return this.manager.appId;
    }

    /**
     * A null value clears the stored state; with b2 set the value is also saved as
     * "measurement_enabled_from_api", or that key is removed for null.
     */
    public final void setMeasurementEnabled(final Boolean b, final boolean b2) {
        this.checkInitialized();
        this.checkOnWorkerThread();
        this.manager.getLogger().infoLogger.log("Setting app measurement enabled (FE)", b);
        this.manager.getLifecycleHandler().setMeasurementEnabled(b);
        if (b2) {
            final MeasurementPrefs lifecycleHandler = this.manager.getLifecycleHandler();
            lifecycleHandler.checkInitialized();
            final SharedPreferences.Editor edit = lifecycleHandler.getPrefs().edit();
            if (b != null) {
                edit.putBoolean("measurement_enabled_from_api", (boolean)b);
            }
            else {
                edit.remove("measurement_enabled_from_api");
            }
            edit.apply();
        }
        this.manager.getTaskScheduler().checkInitialized();
        // The state is pushed through updateScionState only while connected or when measurement is
        // explicitly disabled.
        if (this.manager.connected || (b != null && !b)) {
            this.updateScionState();
        }
    }

    /**
     * Copies params before leaving the caller's thread: the top bundle and nested Bundle values
     * are copied, and Bundle elements of Parcelable arrays and Lists are replaced in place with
     * copies.
     */
    public final void queueEvent(final String s, final String s2, final long n, final Bundle bundle, final boolean b, final boolean b2, final boolean b3, final String s3) {
        final Bundle bundle2 = new Bundle(bundle);
        for (final String s4 : bundle2.keySet()) {
            final Object value = bundle2.get(s4);
            if (value instanceof Bundle) {
                bundle2.putBundle(s4, new Bundle((Bundle)value));
            }
            else {
                if (value instanceof Parcelable[]) {
                    final Parcelable[] array = (Parcelable[])value;
                    for (int i = 0; i < array.length; ++i) {
                        final Parcelable parcelable;
                        if ((parcelable = array[i]) instanceof Bundle) {
                            array[i] = (Parcelable)new Bundle((Bundle)parcelable);
                        }
                    }
                }
                else if (value instanceof List) {
                    final List list = (List)value;
                    for (int j = 0; j < list.size(); ++j) {
                        final Object value2 = list.get(j);
                        if (value2 instanceof Bundle) {
                            list.set(j, new Bundle((Bundle)value2));
                        }
                    }
                }
            }
        }
        // The dispatch task is given null as its last argument.
        this.manager.getTaskScheduler().execute(new EventDispatchTask(this, s, s2, n, bundle2, b, b2, b3, null));
    }

    /**
     * Replacing an installed interceptor with a different non-null one fails the checkState; null
     * clears it, and passing the installed one again is allowed.
     */
    public final void setEventInterceptor(final ServiceWrapper eventInterceptor) {
        this.checkInitialized();
        this.checkOnWorkerThread();
        if (eventInterceptor != null && eventInterceptor != this.eventInterceptor) {
            Preconditions.checkState(this.eventInterceptor == null, (Object)"EventInterceptor already set.");
        }
        this.eventInterceptor = eventInterceptor;
    }

    /**
     * Rewrites "_npa" from the stored preference: "unset" removes it, "true" sets 1, any other
     * value sets 0, and null writes nothing.
     */
    public final void updateScionState() {
        this.checkInitialized();
        final String value = this.manager.getLifecycleHandler().nonPersonalizedAds.getValue();
        if (value != null) {
            if ("unset".equals(value)) {
                this.setUserPropertyInternal("app", "_npa", null, this.manager.clock.wallTimeMillis());
            }
            else {
                long n;
                if ("true".equals(value)) {
                    n = 1L;
                }
                else {
                    n = 0L;
                }
                this.setUserPropertyInternal("app", "_npa", n, this.manager.clock.wallTimeMillis());
            }
        }
        // With measurement enabled and firstAppLaunch set, the launch is recorded through
        // onMeasurementEnabled and an AppLaunchTask, and no SetMeasurementEnabledTask is queued.
        if (this.manager.isEnabled() && this.firstAppLaunch) {
            this.manager.getLogger().infoLogger.log("Recording app launch after enabling measurement for the first time (FE)");
            this.onMeasurementEnabled();
            ConfigFlags.RESET_ON_OPEN.get(null);
            if (this.manager.settings.getBooleanFlag((String)null, ConfigFlags.RESET_ON_OPEN)) {
                this.manager.getActivityTracker().serviceTask.reset();
            }
            this.manager.getTaskScheduler().execute(new AppLaunchTask(this));
            return;
        }
        this.manager.getLogger().infoLogger.log("Updating Scion state (FE)");
        final AppMeasurementImpl configManager = this.manager.getConfigManager();
        configManager.checkInitialized();
        configManager.checkOnWorkerThread();
        final ConfigResult buildEventParams = configManager.buildEventParams(true);
        configManager.runOrQueue(new SetMeasurementEnabledTask(configManager, buildEventParams));
    }

    /**
     * Works on a copy: "app_id" is always removed, an error being logged when it was non-empty,
     * and each key is type-checked with a null or 0 default. A missing or empty name or origin, or
     * a null value, fails the precondition checks.
     */
    public final void setConditionalUserProperty(final Bundle bundle, long n) {
        Preconditions.checkNotNull(bundle);
        final Bundle bundle2 = new Bundle(bundle);
        if (!TextUtils.isEmpty((CharSequence)bundle2.getString("app_id"))) {
            this.manager.getLogger().errorLoggerLocal.log("Package name should be null when calling setConditionalUserProperty");
        }
        bundle2.remove("app_id");
        Preconditions.checkNotNull(bundle2);
        FunctionArgs.checkType(bundle2, "app_id", String.class, null);
        FunctionArgs.checkType(bundle2, "origin", String.class, null);
        FunctionArgs.checkType(bundle2, "name", String.class, null);
        FunctionArgs.checkType(bundle2, "value", Object.class, null);
        FunctionArgs.checkType(bundle2, "trigger_event_name", String.class, null);
        final Long value = 0L;
        FunctionArgs.checkType(bundle2, "trigger_timeout", Long.class, value);
        FunctionArgs.checkType(bundle2, "timed_out_event_name", String.class, null);
        FunctionArgs.checkType(bundle2, "timed_out_event_params", Bundle.class, null);
        FunctionArgs.checkType(bundle2, "triggered_event_name", String.class, null);
        FunctionArgs.checkType(bundle2, "triggered_event_params", Bundle.class, null);
        FunctionArgs.checkType(bundle2, "time_to_live", Long.class, value);
        FunctionArgs.checkType(bundle2, "expired_event_name", String.class, null);
        FunctionArgs.checkType(bundle2, "expired_event_params", Bundle.class, null);
        Preconditions.checkNotEmpty(bundle2.getString("name"));
        Preconditions.checkNotEmpty(bundle2.getString("origin"));
        Preconditions.checkNotNull(bundle2.get("value"));
        // The given time becomes "creation_timestamp", and the parameter is then reused for the
        // timeout and time to live.
        bundle2.putLong("creation_timestamp", n);
        final String string = bundle2.getString("name");
        final Object value2 = bundle2.get("value");
        // Name and value use the internal validation rules; the normalized value is written back
        // into the copy.
        if (this.manager.getNetworkManager().validateUserPropertyName(string) != 0) {
            this.manager.getLogger().errorLogger.log("Invalid conditional user property name", this.manager.getStorageManager().formatParameterName(string));
            return;
        }
        if (this.manager.getNetworkManager().validateValue(string, value2) != 0) {
            this.manager.getLogger().errorLogger.log("Invalid conditional user property value", this.manager.getStorageManager().formatParameterName(string), value2);
            return;
        }
        final Object normalizeValue = this.manager.getNetworkManager().normalizeValue(string, value2);
        if (normalizeValue == null) {
            this.manager.getLogger().errorLogger.log("Unable to normalize conditional user property value", this.manager.getStorageManager().formatParameterName(string), value2);
            return;
        }
        FunctionArgs.normalize(bundle2, normalizeValue);
        n = bundle2.getLong("trigger_timeout");
        // The trigger timeout is checked only when a trigger event name is set; it must lie
        // between 1 and 15552000000 inclusive.
        if (!TextUtils.isEmpty((CharSequence)bundle2.getString("trigger_event_name"))) {
            if (n > 15552000000L || n < 1L) {
                this.manager.getLogger().errorLogger.log("Invalid conditional user property timeout", this.manager.getStorageManager().formatParameterName(string), n);
                return;
            }
        }
        // Time to live is always checked against the same range; a missing value reads as 0 and is
        // rejected.
        n = bundle2.getLong("time_to_live");
        if (n > 15552000000L || n < 1L) {
            this.manager.getLogger().errorLogger.log("Invalid conditional user property time to live", this.manager.getStorageManager().formatParameterName(string), n);
            return;
        }
        this.manager.getTaskScheduler().execute(new ConditionalPropertySetTask(this, bundle2));
    }

    /**
     * Callbacks are removed only when the application context is an Application; the field keeps
     * its reference afterwards.
     */
    public final void unregisterLifecycleCallbacks() {
        final Context context = this.manager.context;
        if (context.getApplicationContext() instanceof Application && this.lifecycleCallbacks != null) {
            ((Application)context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    /**
     * Sets a property from origin "auto" with internal name rules at the current wall time.
     */
    public final void setUserProperty(final String s, final Object o) {
        this.setUserPropertyWithValidation("auto", s, o, true, this.manager.clock.wallTimeMillis());
    }

    /**
     * Posts an ExpiredEventTask for a non-empty name; the expired event name and params are added
     * only when s2 is non-null.
     */
    public final void logExpiredEvent(final String s, final String s2, final Bundle bundle) {
        final long now = this.manager.clock.wallTimeMillis();
        Preconditions.checkNotEmpty(s);
        final Bundle bundle2 = new Bundle();
        bundle2.putString("name", s);
        bundle2.putLong("creation_timestamp", now);
        if (s2 != null) {
            bundle2.putString("expired_event_name", s2);
            bundle2.putBundle("expired_event_params", bundle);
        }
        this.manager.getTaskScheduler().execute(new ExpiredEventTask(this, bundle2));
    }
}
