package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializer<T> {
    /** Turns one T into the JSON object sent for it; failures surface as JSONException. */
    JSONObject toJson(T value) throws JSONException;
}
