/*
 * Keeps the app's default event parameters in the measurement preferences as a JSON array. Reading
 * is lazy: the first getValue parses the stored string once and caches the resulting Bundle.
 * setValue writes the JSON, or removes the key, and replaces the cache directly. Both sides use
 * the same "n", "v" and "t" fields, with the value always stored as text and rebuilt according to
 * its type letter.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The default event parameters the app set, kept in the measurement preferences as JSON under
 * "default_event_parameters": each parameter with its name, value and type ("s" text, "l" whole
 * number, "d" fraction). A null Bundle removes them.
 */
public final class ConsentPref {
    public final MeasurementPrefs preferences;
    public final String key = "default_event_parameters";
    public final Bundle emptyParams = new Bundle();
    /**
     * Once loaded is true, getValue never reads the preferences again; only setValue changes the
     * cached value.
     */
    public boolean loaded;
    public Bundle cachedValue;

    public ConsentPref(MeasurementPrefs preferences) {
        this.preferences = preferences;
    }

    public final Bundle getValue() {
        if (!this.loaded) {
            this.loaded = true;
            String json = this.preferences.getPrefs().getString(this.key, null);
            // A missing key yields emptyParams, the same Bundle instance on every such call.
            this.cachedValue = json == null ? this.emptyParams : parse(json);
        }
        return this.cachedValue;
    }

    public final Bundle parse(String json) {
        Bundle params = new Bundle();
        try {
            JSONArray array = new JSONArray(json);
            // For example, [{"n":"level","t":"l","v":"5"}] gives a Bundle with the long 5 under
            // "level".
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String name = item.getString("n");
                String type = item.getString("t");
                if ("s".equals(type)) {
                    params.putString(name, item.getString("v"));
                } else if ("l".equals(type)) {
                    params.putLong(name, Long.parseLong(item.getString("v")));
                } else if ("d".equals(type)) {
                    params.putDouble(name, Double.parseDouble(item.getString("v")));
                } else {
                    this.preferences.manager.getLogger().errorLogger.log("Unrecognized persisted bundle type. Type", type);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            this.preferences.manager.getLogger().errorLogger.log("Error loading bundle from SharedPreferences. Values will be lost");
        }
        return params;
    }

    public final void setValue(Bundle params) {
        // A null or empty Bundle removes the key instead of storing "[]".
        Bundle value = params == null ? new Bundle() : params;
        SharedPreferences.Editor editor = this.preferences.getPrefs().edit();
        if (value.size() == 0) {
            editor.remove(this.key);
        } else {
            JSONArray array = new JSONArray();
            for (String name : value.keySet()) {
                Object item = value.get(name);
                // Null values are dropped without logging.
                if (item == null) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("n", name);
                    // The value is stored as text; for example, Double 1.5 becomes "1.5" with type
                    // "d", and parse turns it back into a double.
                    json.put("v", String.valueOf(item));
                    if (item instanceof String) {
                        json.put("t", "s");
                    } else if (item instanceof Long) {
                        json.put("t", "l");
                    } else if (item instanceof Double) {
                        json.put("t", "d");
                    } else {
                        this.preferences.manager.getLogger().errorLogger.log("Cannot serialize bundle value to SharedPreferences. Type", item.getClass());
                        continue;
                    }
                    array.put(json);
                } catch (JSONException e) {
                    this.preferences.manager.getLogger().errorLogger.log("Cannot serialize bundle value to SharedPreferences", e);
                }
            }
            // If every entry was skipped, "[]" is still stored.
            editor.putString(this.key, array.toString());
        }
        // apply writes the preferences asynchronously; the cache below is updated right away.
        editor.apply();
        // The cache keeps the caller's own Bundle, skipped entries included, so getValue can
        // return values that the stored JSON does not hold.
        this.cachedValue = value;
        this.loaded = true;
    }
}
