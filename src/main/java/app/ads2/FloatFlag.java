/*
 * Float-valued flag that reads its value from a Bundle, a JSON object or SharedPreferences and
 * writes it to a SharedPreferences editor. When the key is absent it falls back to the default
 * given at construction.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends Flag {

    public FloatFlag(String key, Float defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        String key = this.key;
        Float value;
        // Bundle keys carry a fixed prefix before the flag key: key "x" is looked up as the prefix
        // followed by "x", and an empty key looks up the bare prefix.
        if (bundle.containsKey(key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key) : new String("com.google.android.gms.ads.flag."))) {
            String key2 = this.key;
            value = (Float) bundle.getFloat(key2.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key2) : new String("com.google.android.gms.ads.flag."));
        } else {
            // An absent key returns the constructor's default unchanged.
            value = (Float) (defaultValue);
        }
        return value;
    }

    @Override
    public final Object fromJson(JSONObject json) {
        // optDouble returns the default when the key is missing or not numeric; the double is then
        // narrowed, so 0.1 in JSON comes back as 0.1f.
        double optDouble = json.optDouble(this.key, (double) ((Float) this.defaultValue).floatValue());
        return Float.valueOf((float)optDouble);
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
        Float f = (Float) value;
        // Stored under the bare key without the Bundle prefix; fromPrefs reads the same key.
        editor.putFloat(key, f);
    }

    @Override
    public final Object fromPrefs(SharedPreferences prefs) {
        // Returns the default when the preferences hold no value for the key.
        return prefs.getFloat(key, (Float) this.defaultValue);
    }
}
