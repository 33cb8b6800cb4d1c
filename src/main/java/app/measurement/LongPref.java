/*
 * Caches one long value from the shared preferences of a MeasurementPrefs under a non-empty key,
 * falling back to a default when the key is absent.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class LongPref {
    public long cachedValue;
    public final long defaultValue;
    public final String key;
    public final MeasurementPrefs prefs;
    public boolean loaded;

    public LongPref(MeasurementPrefs measurementPrefs, String key, long defaultValue) {
        prefs = measurementPrefs;
        app.common.Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // Preferences are read only on the first call; later calls return the cached value.
        if (!loaded) {
            loaded = true;
            cachedValue = prefs.getPrefs().getLong(key, defaultValue);
        }

        return cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = prefs.getPrefs().edit();
        editor.putLong(key, value);
        // apply persists asynchronously and reports no failure; the new value also replaces the
        // cached one.
        editor.apply();
        cachedValue = value;
    }
}
