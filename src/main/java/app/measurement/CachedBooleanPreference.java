/*
 * Wraps one boolean entry in the shared preferences from MeasurementPrefs. It reads the entry
 * lazily, once, and keeps an in-memory copy that each write updates along with the stored value.
 */
package app.measurement;

import android.content.SharedPreferences;
import app.common.Preconditions;

public final class CachedBooleanPreference {
  public boolean loaded;
  public final String key;
  public boolean cachedValue;
  public final MeasurementPrefs preferences;
  public final boolean defaultValue;

  public CachedBooleanPreference(MeasurementPrefs preferences, String key, boolean defaultValue) {
    this.preferences = preferences;
    Preconditions.checkNotEmpty(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final boolean getValue() {
    // Only the first call reads the store. Later calls return the cached copy, so changes made to
    // this key by other code are not seen here.
    if (!loaded) {
      loaded = true;
      cachedValue = preferences.getPrefs().getBoolean(key, defaultValue);
    }
    return cachedValue;
  }

  public final void setValue(boolean value) {
    SharedPreferences.Editor editor = preferences.getPrefs().edit();
    editor.putBoolean(key, value);
    editor.apply();
    cachedValue = value;
  }
}
