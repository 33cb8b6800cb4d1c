/*
 * Reads one JSON object from a streaming reader and keeps both the whole object and three optional
 * fields taken from it: the ad markup, its base URL and a nested ad object.
 */
package app.ads2;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import jsonutil.JsonHelper;

public final class AdResponse2 {
    public final JSONObject json;

    public final String html;

    public final String baseUrl;

    public final JSONObject adJson;

    public AdResponse2(JsonReader reader) throws IllegalStateException, IOException, JSONException, NumberFormatException {
        json = JsonHelper.readObject(reader);
        // With a null fallback, html and baseUrl stay null when their key is absent.
        html = json.optString("ad_html", null);
        baseUrl = json.optString("ad_base_url", null);
        adJson = json.optJSONObject("ad_json");
    }
}
