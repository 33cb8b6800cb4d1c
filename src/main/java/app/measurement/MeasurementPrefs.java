/*
 * Holds the measurement SharedPreferences file and named typed wrappers over its keys, each
 * created in the constructor with its key and default. beforeInitialize opens the file, records
 * the first-open flag and builds the session sampler. Until it has run, getPrefs fails its null
 * check, so every reading or writing method here depends on it. Reads and writes also demand the
 * worker thread, and getPrefs demands that initialization has finished.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.util.Pair;

import app.common.Preconditions;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class MeasurementPrefs extends InitializableComponent {
    /**
     * A pair holding an empty string and 0L.
     */
    public static final Pair<String, Long> EMPTY_PAIR = new Pair<>("", 0L);

    public final LongPref appInstallTime;
    public final ConsentPref defaultEventParams;

    public final LongPref deferredAttributionCacheTimestamp;
    public final LongPref deepLinkRetrievalAttempts;
    public final LongPref firstOpenTime;
    public final LongPref lastPauseTime;
    public final PreferenceValue appInstanceId;
    public final PreferenceValue deferredAttributionCache;
    public final PreferenceValue featureRollouts;
    public final PreferenceValue nonPersonalizedAds;
    public final CachedBooleanPreference allowRemoteDynamite;
    public final CachedBooleanPreference appBackgrounded;
    public final CachedBooleanPreference deepLinkRetrievalComplete;
    public final CachedBooleanPreference startNewSession;
    public String instanceId;

    public long lastSessionTime;


    public boolean hasBeenOpened;
    public SharedPreferences prefs;

    public boolean initialized2;
    public SessionSampler sampler;
    /**
     * The default of 1,800,000 ms equals 30 minutes; isSessionTimedOut compares pause times
     * against this value.
     */
    public final LongPref sessionTimeout = new LongPref(this, "session_timeout", 1800000L);

    public MeasurementPrefs(MeasurementManager manager) {
        super(manager);
        this.lastPauseTime = new LongPref(this, "last_pause_time", 0L);
        this.startNewSession = new CachedBooleanPreference(this, "start_new_session", true);
        this.nonPersonalizedAds = new PreferenceValue(this, "non_personalized_ads");
        this.allowRemoteDynamite = new CachedBooleanPreference(this, "allow_remote_dynamite", false);
        this.firstOpenTime = new LongPref(this, "first_open_time", 0L);
        this.appInstallTime = new LongPref(this, "app_install_time", 0L);
        this.appInstanceId = new PreferenceValue(this, "app_instance_id");
        this.appBackgrounded = new CachedBooleanPreference(this, "app_backgrounded", false);
        this.deepLinkRetrievalComplete = new CachedBooleanPreference(this, "deep_link_retrieval_complete", false);
        this.deepLinkRetrievalAttempts = new LongPref(this, "deep_link_retrieval_attempts", 0L);
        this.featureRollouts = new PreferenceValue(this, "firebase_feature_rollouts");
        this.deferredAttributionCache = new PreferenceValue(this, "deferred_attribution_cache");
        this.deferredAttributionCacheTimestamp = new LongPref(this, "deferred_attribution_cache_timestamp", 0L);
        this.defaultEventParams = new ConsentPref(this);
    }

    /**
     * Requires the worker thread and completed initialization. Prefs is only assigned in
     * beforeInitialize.
     */
    public final SharedPreferences getPrefs() {
        this.checkOnWorkerThread();
        this.checkInitialized();
        Preconditions.checkNotNull(this.prefs);
        return this.prefs;
    }

    /**
     * This is a three-state setting. Passing null removes the key, so getMeasurementEnabled then
     * returns null rather than true or false.
     */
    public final void setMeasurementEnabled(Boolean enabled) {
        this.checkOnWorkerThread();
        SharedPreferences.Editor editor = this.getPrefs().edit();
        if (enabled != null) {
            editor.putBoolean("measurement_enabled", enabled);
        } else {
            editor.remove("measurement_enabled");
        }

        // Because apply is used, the in-memory preferences change at once, but the disk write is
        // not awaited.
        editor.apply();
    }

    @Override
    @EnsuresNonNull({"this.preferences", "this.monitoringSample"})
    public final void beforeInitialize() {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = this.manager.context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // Read before being written, so hasBeenOpened is false only on the very first
        // initialization against a fresh file.
        this.hasBeenOpened = this.prefs.getBoolean("has_been_opened", false);
        SharedPreferences.Editor editor;
        if (!this.hasBeenOpened) {
            editor = this.prefs.edit();
            editor.putBoolean("has_been_opened", true);

            editor.apply();
        }
        MeasurementConfig config = this.manager.settings;
        // A negative session timeout flag is clamped to 0 before the sampler is built.
        long maxSession = Math.max(0L, ConfigFlags.sessionTimeoutFlag.get(null).longValue());
        this.sampler = new SessionSampler(this, maxSession);

    }

    public final void setDeferredAnalyticsCollection(boolean deferred) {
        this.checkOnWorkerThread();
        this.manager.getLogger().warnLogger.log("App measurement setting deferred collection", deferred);
        SharedPreferences.Editor editor = this.getPrefs().edit();
        editor.putBoolean("deferred_analytics_collection", deferred);
        editor.apply();
    }

    /**
     * Timed out when the pause is older than the timeout. For example, with lastPause 1,000,000
     * and now 2,900,000, subtracting 1,800,000 gives 1,100,000 > 1,000,000, so the result is true.
     */
    public final boolean isSessionTimedOut(long now) {
        return now - this.sessionTimeout.getValue() > this.lastPauseTime.getValue();
    }

    public final Boolean getMeasurementEnabled() {
        this.checkOnWorkerThread();
        // Returns null when the key was never set or was removed, otherwise the stored boolean.
        return this.getPrefs().contains("measurement_enabled") ? this.getPrefs().getBoolean("measurement_enabled", true) : null;
    }


    public final boolean checkConsentSource(int source) {
        // Passes the given source and the stored consent_source, which defaults to 100 when
        // absent, to ConsentSettings.isEqual.
        return ConsentSettings.isEqual(source, this.getPrefs().getInt("consent_source", 100));
    }

    public final ConsentSettings getConsentSettings() {
        this.checkOnWorkerThread();
        // With no stored value, the literal "G1" is parsed.
        return ConsentSettings.parse(this.getPrefs().getString("consent_settings", "G1"));
    }

    /**
     * Always reports success, so all setup happens in beforeInitialize.
     */
    @Override
    public final boolean performInitialization() {
        return true;
    }
}
