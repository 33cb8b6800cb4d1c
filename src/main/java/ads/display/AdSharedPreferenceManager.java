/*
 * Keeps an in-memory copy, guarded by lock, of ad-related values: opt-out flags, content hashes,
 * display cutout, timestamps, counters and native advanced settings. Changes are mirrored into
 * SharedPreferences. initialize submits a PreferenceLoadTask to ThreadPools.DEFAULT and keeps its
 * future. Every getter and setter first calls waitForPreferences, which blocks for up to one
 * second on that load, and then reads or writes under lock. A setter whose value changed writes it
 * through editor.apply() when an editor exists, then calls scheduleContentFetch. That posts
 * startContentFetch, which starts the shared ContentHashThread at most once, and only when
 * allowed.
 */
package ads.display;

import app.ads2.Flags2;
import app.ads2.FlagsHolder;
import app.ads2.Flag;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import ads.AdIdState;
import app.ads2.ComponentHolder3;
import app.ads2.ContentFlags;
import ads.ContentHashThread;
import app.ads2.ExecutingFuture;
import app.ads2.ThreadPools;
import logging.AppLogs;
import ads.signals.AdsComponents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages shared preferences for mobile ads, such as native advanced settings,
 * content URL and vertical hashes, opt-out states and ad measurement parameters.
 */
public final class AdSharedPreferenceManager implements AdEventSink {

    // Class specific locks.
    public final Object lock = new Object();

    // SharedPreference specific fields.

    @GuardedBy("lock")
    public SharedPreferences preferences;
    /**
     * Every write path checks this for null. While it is null, changes stay in memory only and are
     * not persisted.
     */
    @GuardedBy("lock")
    public SharedPreferences.Editor editor;

    /** Tracks whether the load of  saved preferences started. */
    public boolean loadStarted;

    /**
     * Outcome of saved preferences load operation, or null if load hasn't started.
     */
    public ExecutingFuture<?> loadFuture;

    public final List<Runnable> listeners = new ArrayList<>();

    // Fetch content specific fields.
    @GuardedBy("lock")
    public ContentHashThread contentThread = null;
    @GuardedBy("lock")
    public boolean contentFetchEnabled = true;

    /**
     * Stored under ENABLED_FIELD. isEnabled reports it only while the enableGadIdless flag is on.
     */
    @GuardedBy("lock")
    public boolean gadIdless = true;

    private static final String ENABLED_FIELD = "gad_idless";

    @GuardedBy("lock")
    public AdIdState adIdState = new AdIdState("", 0L);

    @GuardedBy("lock")
    public AppSettingsState settings = new AppSettingsState("", true);

    /**
     * Read by getDuration and written by setAppLastBackgroundTimeMs.
     */
    @GuardedBy("lock")
    public long appLastBackgroundTimeMs = 0L;

    private static final String APP_LAST_BACKGROUND_TIME_MS_FIELD = "app_last_background_time_ms";

    /**
     * Read by getTimeout and written by setEndTime.
     */
    @GuardedBy("lock")
    public long firstAdReqTimeMs = 0L;

    private static final String FIRST_AD_REQ_TIME_MS_FIELD = "first_ad_req_time_ms";

    /**
     * Starts at -1. Read by getStatus and written by setLevel.
     */
    @GuardedBy("lock")
    public int requestInSessionCount = -1;

    private static final String REQUEST_IN_SESSION_COUNT_FIELD = "request_in_session_count";

    /**
     * Read by getCount and written by setStatus.
     */
    @GuardedBy("lock")
    public int versionCode = 0;

    private static final String VERSION_CODE_FIELD = "version_code";

    @GuardedBy("lock")
    public Set<String> contentSet = Collections.<String>emptySet();

    /**
     * Maps a component name to a JSONArray of entries with template_id, uses_media_view and
     * timestamp_ms, built by logEvent. toJson hands out this same object, not a copy.
     */
    @GuardedBy("lock")
    public JSONObject nativeAdvancedSettings = new JSONObject();

    private static final String NATIVE_ADVANCED_SETTINGS_FIELD = "native_advanced_settings";

    private static final String CONTENT_VERTICAL_OPTED_OUT_FIELD = "content_vertical_opted_out";
    /**
     * Starts true, like contentVerticalOptedOut, so startContentFetch skips until at least one of
     * the two is cleared. Written by setVisible.
     */
    @GuardedBy("lock")
    public boolean contentUrlOptedOut = true;
    /**
     * Written by setActive.
     */
    @GuardedBy("lock")
    public boolean contentVerticalOptedOut = true;

    private static final String CONTENT_URL_OPTED_OUT_FIELD = "content_url_opted_out";

    private static final String CONTENT_VERTICAL_HASHES_FIELD = "content_vertical_hashes";

    private static final String CONTENT_URL_HASHES_FIELD = "content_url_hashes";

    private static final String SD_APP_MEASURE_NPA_FIELD = "sd_app_measure_npa";
    /**
     * Starts null. setContentUrlHashes calls equals on its argument, so a null argument throws
     * before any change.
     */
    @GuardedBy("lock")
    public String contentUrlHashes;
    @GuardedBy("lock")
    public String contentVerticalHashes;
    /**
     * Compared with TextUtils.equals, so null is a valid old or new value.
     */
    @GuardedBy("lock")
    public String displayCutout = null;
    private static final String DISPLAY_CUTOUT_FIELD = "display_cutout";

    @GuardedBy("lock")
    public String adRequestDefault = "";
    @GuardedBy("lock")
    public int requestInSessionCountDefault = -1;

    private static final String SD_APP_MEASURE_NPA_TS_FIELD = "sd_app_measure_npa_ts";
    /**
     * Starts at -1. Written by setCount.
     */
    @GuardedBy("lock")
    public int sdAppMeasureNpa = -1;
    /**
     * Read by getStartTime and written by setStartTime.
     */
    @GuardedBy("lock")
    public long sdAppMeasureNpaTs = 0L;

    @Override
    public void reset() {
        // Unlike the setters, reset has no equality check: it always clears, removes the stored
        // key rather than writing an empty object, and schedules a fetch.
        waitForPreferences();
        synchronized (lock) {
            nativeAdvancedSettings = new JSONObject();
            if (editor != null) {
                editor.remove(NATIVE_ADVANCED_SETTINGS_FIELD);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public boolean isEnabled() {
        // The flag is checked before waiting, so with the flag off this returns false without
        // blocking on the preference load.
        Flag<Boolean> flag = Flags2.enableGadIdless;
        boolean enable = FlagsHolder.instance.flags.get(flag).booleanValue();
        if (!enable) {
            return false;
        }
        waitForPreferences();
        synchronized (lock) {
            return gadIdless;
        }
    }

    public boolean isContentUrlOptedOut() {
        waitForPreferences();
        synchronized (lock) {
            return contentUrlOptedOut;
        }
    }

    public boolean isContentVerticalOptedOut() {
        waitForPreferences();
        synchronized (lock) {
            return contentVerticalOptedOut;
        }
    }

    /**
     * Returns the live reference read under lock; callers share the object, not a snapshot.
     */
    public AppSettingsState getSettings() {
        waitForPreferences();
        synchronized (lock) {
            return settings;
        }
    }

    @Override
    public AdIdState getLogger() {
        waitForPreferences();
        synchronized (lock) {
            return adIdState;
        }
    }

    /**
     * Returns requestInSessionCount, which stays -1 until setLevel stores another value.
     */
    @Override
    public int getStatus() {
        waitForPreferences();
        synchronized (lock) {
            return requestInSessionCount;
        }
    }

    @Override
    public long getTimeout() {
        waitForPreferences();
        synchronized (lock) {
            return firstAdReqTimeMs;
        }
    }

    @Override
    public int getCount() {
        waitForPreferences();
        synchronized (lock) {
            return versionCode;
        }
    }

    @Override
    public long getDuration() {
        waitForPreferences();
        synchronized (lock) {
            return appLastBackgroundTimeMs;
        }
    }

    @Override
    public long getStartTime() {
        waitForPreferences();
        synchronized (lock) {
            return sdAppMeasureNpaTs;
        }
    }

    @Override
    public JSONObject toJson() {
        waitForPreferences();
        synchronized (lock) {
            return nativeAdvancedSettings;
        }
    }

    // content_url_opted_out_state
    @Override
    public void setVisible(boolean newVisible) {
        // Sets contentUrlOptedOut; true opts the URL signal out. A repeated value returns before
        // persisting or scheduling, so a redundant call costs only the wait.
        waitForPreferences();
        synchronized (lock) {
            if (contentUrlOptedOut == newVisible) {
                return;
            }
            contentUrlOptedOut = newVisible;
            if (editor != null) {
                editor.putBoolean(CONTENT_URL_OPTED_OUT_FIELD, newVisible);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setActive(boolean newActive) {
        waitForPreferences();
        synchronized (lock) {
            // Sets contentVerticalOptedOut. Once both this and contentUrlOptedOut are true, later
            // fetch attempts stop at the opt-out check.
            if (contentVerticalOptedOut == newActive) {
                return;
            }
            contentVerticalOptedOut = newActive;
            if (editor != null) {
                editor.putBoolean(CONTENT_VERTICAL_OPTED_OUT_FIELD, newActive);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    public void setContentUrlHashes(String newContentUrlHashes) {
        waitForPreferences();
        synchronized (lock) {
            // An equal value returns early. A null argument throws here, because equals is called
            // on it.
            if (newContentUrlHashes.equals(contentUrlHashes)) {
                // Not changing anything
                return;
            }
            contentUrlHashes = newContentUrlHashes;
            if (editor != null) {
                editor.putString(CONTENT_URL_HASHES_FIELD, newContentUrlHashes);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    public void setContentVerticalHashes(String newContentVerticalHashes) {
        waitForPreferences();
        synchronized (lock) {
            if (newContentVerticalHashes.equals(contentVerticalHashes)) {
                // Not changing anything
                return;
            }
            contentVerticalHashes = newContentVerticalHashes;
            if (editor != null) {
                editor.putString(CONTENT_VERTICAL_HASHES_FIELD, newContentVerticalHashes);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    public String getContentVerticalHashes() {
        waitForPreferences();
        synchronized (lock) {
            return contentVerticalHashes;
        }
    }

    public String getDisplayCutout() {
        waitForPreferences();
        synchronized (lock) {
            return displayCutout;
        }
    }

    public void setDisplayCutout(String newDisplayCutout) {
        waitForPreferences();
        synchronized (lock) {
            // TextUtils.equals treats two nulls as equal, so clearing an already null cutout is a
            // no-op.
            if (TextUtils.equals(displayCutout, newDisplayCutout)) {
                // Not changing anything
                return;
            }
            displayCutout = newDisplayCutout;
            if (editor != null) {
                editor.putString(DISPLAY_CUTOUT_FIELD, newDisplayCutout);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setCount(int count) {
        waitForPreferences();
        synchronized (lock) {
            // Example: setCount(1) called twice persists and schedules once; the second call stops
            // at this return.
            if (sdAppMeasureNpa == count) {
                return;
            }
            sdAppMeasureNpa = count;
            if (editor != null) {
                editor.putInt(SD_APP_MEASURE_NPA_FIELD, count);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setStatus(int status) {
        waitForPreferences();
        synchronized (lock) {
            if (versionCode == status) {
                return;
            }
            versionCode = status;
            if (editor != null) {
                editor.putInt(VERSION_CODE_FIELD, status);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setEnabled(boolean status) {
        waitForPreferences();
        synchronized (lock) {
            // Written under ENABLED_FIELD, the same key the gadIdless field mirrors.
            if (status == gadIdless) {
                return;
            }
            gadIdless = status;
            if (editor != null) {
                editor.putBoolean(ENABLED_FIELD, status);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setLevel(int status) {
        waitForPreferences();
        synchronized (lock) {
            if (requestInSessionCount == status) {
                return;
            }
            requestInSessionCount = status;
            if (editor != null) {
                editor.putInt(REQUEST_IN_SESSION_COUNT_FIELD, status);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setEndTime(long endTimeMs) {
        waitForPreferences();
        synchronized (lock) {
            // Same pattern as the other setters: compare, assign, persist if an editor exists,
            // then schedule a fetch.
            if (firstAdReqTimeMs == endTimeMs) {
                return;
            }
            firstAdReqTimeMs = endTimeMs;
            if (editor != null) {
                editor.putLong(FIRST_AD_REQ_TIME_MS_FIELD, endTimeMs);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setStartTime(long clockTimeMs) {
        waitForPreferences();
        synchronized (lock) {
            if (sdAppMeasureNpaTs == clockTimeMs) {
                return;
            }
            sdAppMeasureNpaTs = clockTimeMs;
            if (editor != null) {
                editor.putLong(SD_APP_MEASURE_NPA_TS_FIELD, clockTimeMs);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    @Override
    public void setAppLastBackgroundTimeMs(long newAppLastBackgroundTimeMs) {
        waitForPreferences();
        synchronized (lock) {
            if (appLastBackgroundTimeMs == newAppLastBackgroundTimeMs) {
                return;
            }
            appLastBackgroundTimeMs = newAppLastBackgroundTimeMs;
            if (editor != null) {
                editor.putLong(APP_LAST_BACKGROUND_TIME_MS_FIELD, newAppLastBackgroundTimeMs);
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    /**
     * Records a template entry under the given key of the native advanced settings
     * and persists the settings.
     */
    @Override
    public void logEvent(String componentName, String staticSurface, boolean isSsl) {
        waitForPreferences();
        synchronized (lock) {
            JSONArray classArray = nativeAdvancedSettings.optJSONArray(componentName);
            if (classArray == null) {
                classArray = new JSONArray();
            }

            // Defaults to appending at the end. If an entry with the same template_id is found,
            // its index is used and that entry is overwritten.
            int finalI = classArray.length();
            for (int i = 0; i < classArray.length(); ++i) {
                JSONObject intentEntry = classArray.optJSONObject(i);
                // A non-object element ends the whole call: nothing is stored, persisted or
                // scheduled.
                if (intentEntry == null) {
                    return;
                }
                String intentName = intentEntry.optString("template_id");
                if (staticSurface.equals(intentName)) {
                    // A matching entry is kept only when both it and the call use a media view.
                    // Example: for [{template_id:"a", uses_media_view:false}], calling with "a"
                    // and true replaces index 0. A second identical call returns here and leaves
                    // timestamp_ms unchanged.
                    if (isSsl && intentEntry.optBoolean("uses_media_view", false)) {
                        return;
                    }
                    finalI = i;
                    break;
                }
            }

            try {
                JSONObject newIntentEntry = new JSONObject();
                newIntentEntry.put("template_id", staticSurface);
                newIntentEntry.put("uses_media_view", isSsl);
                newIntentEntry.put("timestamp_ms", AdsComponents.instance.appExecutor.wallTimeMillis());
                // JSONArray.put at index length appends; at a smaller index it replaces that
                // element.
                classArray.put(finalI, newIntentEntry);
                // Needed for a newly created array; for an existing array it re-puts the same
                // reference.
                nativeAdvancedSettings.put(componentName, classArray);
            } catch (JSONException e) {
                AppLogs.error("Could not update native advanced settings", e);
            }

            if (editor != null) {
                // set the json string
                editor.putString(NATIVE_ADVANCED_SETTINGS_FIELD, nativeAdvancedSettings.toString());
                editor.apply();
            }
            scheduleContentFetch();
        }
    }

    /**
     * This function wait until preference load is finished or timeout.
     * If preferences load unsuccessfully, warning messages will be logged.
     */
    public void waitForPreferences() {
        // loadFuture is null before initialize, so callers then read the field defaults without
        // waiting.
        if (loadFuture == null) {
            // Load wasn't started.
            return;
        }
        if (loadFuture.isDone()) {
            // Load is finished, values have been retrieved from it.
            return;
        }

        try {
            // On timeout or failure only a log entry is written and callers continue with the
            // in-memory values. A later call waits again, up to one second, while the load is
            // still running.
            loadFuture.get(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the interrupted wait cleared, so callers further up
            // can still see it.
            Thread.currentThread().interrupt();
            AppLogs.error("Interrupted while waiting for preferences loaded.", e);
        } catch (CancellationException | ExecutionException | TimeoutException e) {
            AppLogs.warn("Fail to initialize AdSharedPreferenceManager.", e);
        }
    }

    /**
     * Initialize the shared preferences using app context.
     */
    public void initialize(Context context) {
        synchronized (lock) {
            if (preferences != null) {
                return;
            }
        }
        // Load preference from storage, do not block main thread.
        loadFuture = ThreadPools.DEFAULT.submitRunnableListenable(new PreferenceLoadTask(this, context));
        loadStarted = true;
    }

    /**
     * Runs the content fetch on the background executor.
     */
    public void scheduleContentFetch() {
        // Asynchronous, so setters that call this under lock do not wait for the opt-out checks or
        // the thread start. The returned thread is discarded.
        ThreadPools.DEFAULT.execute(
                this::startContentFetch
        );
    }

    /**
     * Returns the running ContentHashThread, or null when initialize was never called, both
     * signals are opted out, the flag is off or there is no main looper.
     */
    public ContentHashThread startContentFetch() {
        if (!loadStarted) {
            // Load not started.
            return null;
        }

        // Both getters wait for the load first, so this check sees stored opt-out values when the
        // load finished in time.
        if (isContentUrlOptedOut() && isContentVerticalOptedOut()) {
            // skip if both signals are opted out.
            return null;
        }

        boolean contentFetchEnabledFlag = ContentFlags.enableContentFetching.get().booleanValue();

        if (!contentFetchEnabledFlag) {
            // Content fetching feature is disabled through ad flags.
            return null;
        }

        synchronized (lock) {

            if (Looper.getMainLooper() == null) {
                return null;
            }

            // Created lazily and reused, so every later call tests the same instance's started
            // flag.
            if (contentThread == null) {
                contentThread = new ContentHashThread();
            }
            ContentHashThread thread = contentThread;
            // Starts the thread only once.
            startThread:
            {
                // The started flag is tested and set under the thread's own lock, so concurrent
                // callers start it at most once. start() runs after that lock is released.
                synchronized (thread.lock) {
                    if (thread.started) {
                        AppLogs.verbose("Content hash thread already started, quiting...");
                        break startThread;
                    }
                    thread.started = true;
                }
                thread.start();
            }
            // Logged and returned even when the thread had already been started.
            AppLogs.info("start fetching content...");
            return contentThread;
        }
    }
}
