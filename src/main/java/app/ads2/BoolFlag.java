package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class BoolFlag extends Flag {
    public BoolFlag(int id, String key, Boolean defaultValue) {
        super(id, key, defaultValue);
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag.".concat(this.key);
        if (bundle.containsKey(key)) {
            return bundle.getBoolean(key);
        }
        return (Boolean) this.defaultValue;
    }

    @Override
    public final Object fromJson(JSONObject json) {
        return json.optBoolean(this.key, (Boolean) this.defaultValue);
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
        editor.putBoolean(this.key, (Boolean) value);
    }

    @Override
    public final Object fromPrefs(SharedPreferences prefs) {
        return prefs.getBoolean(this.key, (Boolean) this.defaultValue);
    }
}
