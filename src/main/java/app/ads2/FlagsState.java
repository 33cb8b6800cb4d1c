package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state the flags are read from once FlagsInitializer has run: the app's manifest metadata,
 * the "google_ads_flags" preferences and the flag configuration JSON kept in them. Until then a
 * flag reads as its default.
 */
public final class FlagsState implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock = new Object();
    public final ConditionVariable ready = new ConditionVariable();
    public volatile boolean initialized = false;
    public volatile boolean inProgress = false;
    public Context appContext;
    public Bundle metaData = new Bundle();
    public SharedPreferences preferences = null;
    public JSONObject configuration = new JSONObject();

    /** Reads the flag configuration JSON from the preferences. */
    public final void open() {
        if (preferences == null) {
            return;
        }
        try {
            configuration = new JSONObject(preferences.getString("flag_configuration", "{}"));
        } catch (JSONException ignored) {
            // A malformed configuration leaves the previous one in place.
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("flag_configuration".equals(key)) {
            open();
        }
    }

    /** The flag's value: from the metadata for a metadata flag, else the configuration, else the preferences. */
    public final <T> T getValue(Flag<T> flag) {
        if (!ready.block(5000)) {
            synchronized (lock) {
                if (!inProgress) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }
        if (!initialized || preferences == null) {
            synchronized (lock) {
                if (!initialized || preferences == null) {
                    return flag.defaultValue;
                }
            }
        }
        if (flag.id == 2) {
            return metaData == null ? flag.defaultValue : flag.fromBundle(metaData);
        }
        if (flag.id == 1 && configuration.has(flag.key)) {
            return flag.fromJson(configuration);
        }
        return flag.fromPrefs(preferences);
    }
}
