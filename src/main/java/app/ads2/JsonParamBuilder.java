/*
 * Puts one entry into a JSON object without letting JSONException reach the caller.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParamBuilder {
    private JsonParamBuilder() {
    }

    /** A value JSONObject refuses is left out. */
    public static void put(JSONObject jSONObject, String key, Object value) {
        try {
            // JSONObject.put throws for a null key or a non-finite number.
            jSONObject.put(key, value);
        } catch (JSONException unused) {
        }
    }
}
