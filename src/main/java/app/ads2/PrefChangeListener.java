/*
 * Callback that receives the preferences, the changed key and a string value.
 */
package app.ads2;

import android.content.SharedPreferences;

public interface PrefChangeListener {

    void onSharedPreferenceChanged(SharedPreferences prefs, String key, String value);

}
