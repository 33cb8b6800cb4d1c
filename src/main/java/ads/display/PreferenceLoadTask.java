/*
 * Fills the manager from the "admob" preference file in one pass. All of it happens under the
 * manager's lock, so code that takes the same lock sees the values either all before or all after
 * the load. Listeners are called only once that lock is released. Each read passes the manager's
 * current field value as its default, so a key missing from the file leaves that field as it was.
 */
package ads.display;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLogs;

/**
 * Loads the manager's saved values off the main thread: opens its preference file, keeps the file
 * and an editor on the manager, reads each stored value over its default, then runs the
 * manager's listeners. The keys are the ones the manager's setters write.
 */
public final class PreferenceLoadTask implements Runnable {
    public final AdSharedPreferenceManager manager;
    public final Context context;

    public PreferenceLoadTask(AdSharedPreferenceManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        // MODE_PRIVATE keeps the file to this app.
        SharedPreferences preferences = this.context.getSharedPreferences("admob", Context.MODE_PRIVATE);
        AdSharedPreferenceManager m = this.manager;
        // The file, the editor and every field are set inside one synchronized block, so no holder
        // of m.lock can see the editor set while fields still hold pre-load values.
        synchronized (m.lock) {
            m.preferences = preferences;
            m.editor = preferences.edit();
            m.gadIdless = preferences.getBoolean("gad_idless", m.gadIdless);
            m.appLastBackgroundTimeMs = preferences.getLong("app_last_background_time_ms", m.appLastBackgroundTimeMs);
            m.firstAdReqTimeMs = preferences.getLong("first_ad_req_time_ms", m.firstAdReqTimeMs);
            m.requestInSessionCount = preferences.getInt("request_in_session_count", m.requestInSessionCount);
            m.versionCode = preferences.getInt("version_code", m.versionCode);
            m.contentUrlOptedOut = preferences.getBoolean("content_url_opted_out", m.contentUrlOptedOut);
            m.contentVerticalOptedOut = preferences.getBoolean("content_vertical_opted_out", m.contentVerticalOptedOut);
            m.contentUrlHashes = preferences.getString("content_url_hashes", m.contentUrlHashes);
            m.contentVerticalHashes = preferences.getString("content_vertical_hashes", m.contentVerticalHashes);
            m.displayCutout = preferences.getString("display_cutout", m.displayCutout);
            m.sdAppMeasureNpa = preferences.getInt("sd_app_measure_npa", m.sdAppMeasureNpa);
            m.sdAppMeasureNpaTs = preferences.getLong("sd_app_measure_npa_ts", m.sdAppMeasureNpaTs);
            try {
                // A missing key reads as "{}", an empty object. Malformed stored text throws, the
                // exception is only logged, and nativeAdvancedSettings keeps its previous value.
                m.nativeAdvancedSettings = new JSONObject(preferences.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                AppLogs.warn("Could not convert native advanced settings to json object", e);
            }
        }
        // Listeners run after the block, on this task's thread, so each one sees every loaded
        // value and runs without holding m.lock.
        for (Runnable listener : m.listeners) {
            listener.run();
        }
    }
}
