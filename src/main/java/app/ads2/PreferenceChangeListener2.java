/*
 * Adapts a SharedPreferences change callback into calls on every registered PrefChangeListener,
 * adding the fixed prefix.
 */
package app.ads2;

import android.content.SharedPreferences;

public final class PreferenceChangeListener2 implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final PrefListeners listeners;
  public final String prefix;

  public PreferenceChangeListener2(PrefListeners listeners, String prefix) {
    this.listeners = listeners;
    this.prefix = prefix;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Holds the listeners object's monitor for the whole loop, so code that changes items under
    // the same lock waits until every listener has been called.
    synchronized (listeners) {
      for (PrefChangeListener listener : listeners.items) {
        listener.onSharedPreferenceChanged(sharedPreferences, prefix, key);
      }
    }
  }
}
