/*
 * Caches one string entry of shared preferences under a fixed key, checked as non-empty on
 * construction. Storage is read only on the first getValue and the cached copy is returned after
 * that; setValue writes through with apply and updates the cache at once.
 */
package app.measurement;

import android.content.SharedPreferences;

import app.common.CommonUtils;

public final class PreferenceValue {

    public final MeasurementPrefs preferences;
    public final String key;
    /**
     * Marks whether the read happened, so a stored null is cached too and not read again.
     */
    public boolean loaded;
    public String cachedValue;

    public PreferenceValue(MeasurementPrefs preferences, String key) {
        this.preferences = preferences;
        CommonUtils.checkNotEmpty(key);
        this.key = key;
    }

    public final String getValue() {
        // Load value lazily on first access
        if (!loaded) {
            loaded = true;
            cachedValue = this.preferences.getPrefs().getString(key, null);
        }
        return cachedValue;
    }

    /**
     * loaded is left unchanged, so a first getValue after this still reads storage, which already
     * holds newValue because apply updates the in-memory map before returning.
     */
    public final void setValue(String newValue) {
        SharedPreferences.Editor editor = this.preferences.getPrefs().edit();
        editor.putString(key, newValue);
        editor.apply();
        cachedValue = newValue;
    }
}
