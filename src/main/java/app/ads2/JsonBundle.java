package app.ads2;

import android.os.Bundle;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * Listener that writes the two optional JSON objects into a Bundle as strings, skipping each one
 * that is null.
 */
public final class JsonBundle implements Listener {
    @Nullable
    public final JSONObject rawJson;
    @Nullable
    public final JSONObject extrasJson;

    @Override
    public final void onValue(Object obj) {
        // The value must be a Bundle; anything else throws ClassCastException.
        Bundle bundle = (Bundle) obj;
        JSONObject json = this.rawJson;
        // A null object leaves the bundle unchanged for that entry.
        if (json != null) {
            bundle.putString("", json.toString());
        }
        json = this.extrasJson;
        if (json != null) {
            bundle.putString("", json.toString());
        }
    }

    public JsonBundle(@Nullable JSONObject rawJson, @Nullable JSONObject extrasJson) {
        this.rawJson = rawJson;
        this.extrasJson = extrasJson;
    }
}
