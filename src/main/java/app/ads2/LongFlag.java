/*
 * Reads and writes one long-valued flag from a Bundle, a JSON object or SharedPreferences, falling
 * back to the flag's default when the key is absent.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class LongFlag extends Flag {
    public LongFlag(String key, Long defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        // Bundle keys carry a fixed prefix, so flag "x" is read from
        // "com.google.android.gms.ads.flag.x"; JSON and preferences use the bare key.
        String key = "com.google.android.gms.ads.flag.".concat(this.key);
        if (bundle.containsKey(key)) {
            return bundle.getLong(key);
        }
        return (Long) this.defaultValue;
    }

    @Override
    public final Object fromJson(JSONObject json) {
        return json.optLong(this.key, (Long) this.defaultValue);
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
        // The value must be a Long: any other type throws ClassCastException, and null throws on
        // unboxing.
        editor.putLong(this.key, (Long) value);
    }

    @Override
    public final Object fromPrefs(SharedPreferences prefs) {
        return prefs.getLong(this.key, (Long) this.defaultValue);
    }
}
