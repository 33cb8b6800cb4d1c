/*
 * Turns an ad metadata message into a name and a Bundle for a callback: handle reads the name and
 * info parameters, parses info as JSON and has toBundle convert it, recursing into nested objects.
 */
package app.ads2;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the creative's "/adMetadata" message: the metadata's name and its "info" JSON object,
 * handed on as a Bundle.
 */
public final class AdMetadataListener implements ContextParamsHandler<Object> {
    public final BundleCallback bundleCallback;

    public AdMetadataListener(BundleCallback bundleCallback) {
        this.bundleCallback = bundleCallback;
    }

    @Override
    public void handle(Object sender, Map<String, String> params) {
        // With no callback, nothing is parsed or delivered.
        if (bundleCallback == null) {
            return;
        }
        String name = params.get("name");
        if (name == null) {
            Preconditions.warn("Ad metadata with no name parameter.");
            // A missing name is logged, but the metadata is still delivered under an empty name.
            name = "";
        }
        Bundle bundle;
        try {
            String info = params.get("info");
            // A missing info parameter parses as an empty object, giving an empty Bundle.
            bundle = toBundle(new JSONObject(info == null ? "{}" : info));
        } catch (JSONException e) {
            Preconditions.warn("Failed to convert ad metadata to JSON.");
            // Malformed info drops the whole message without calling the callback.
            return;
        }
        bundleCallback.deliver(name, bundle);
    }

    /** Strings, numbers, booleans and nested objects; other values go in as their text. */
    public static Bundle toBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else if (value != JSONObject.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
