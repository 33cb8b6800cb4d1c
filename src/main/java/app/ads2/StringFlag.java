/*
 * String-valued Flag, created with type code 1. It reads its value from SharedPreferences, a
 * Bundle or a JSONObject and writes it to a preferences editor, always under its own key. Each
 * reader falls back to the flag's default when the key is absent.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends Flag {
    public StringFlag(String str, String str2) {
        super(1, str, str2);
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        String str = (String) obj;
        editor.putString(this.key, str);
    }

    @Override
    public final Object fromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(this.key, (String) this.defaultValue);
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        String str = this.key;
        // In a Bundle the key carries a fixed prefix. Once that key is present, the bundle's value
        // is returned even when getString yields null for it; the default is used only when the
        // key is missing.
        if (bundle.containsKey(str.length() != 0 ? "com.google.android.gms.ads.flag.".concat(str) : new String("com.google.android.gms.ads.flag."))) {
            String str2 = this.key;
            return bundle.getString(str2.length() != 0 ? "com.google.android.gms.ads.flag.".concat(str2) : new String("com.google.android.gms.ads.flag."));
        }
        return (String) this.defaultValue;
    }

    @Override
    public final Object fromJson(JSONObject jSONObject) {
        return jSONObject.optString(this.key, (String) this.defaultValue);
    }
}
