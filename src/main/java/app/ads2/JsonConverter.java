/*
 * Identity converter: parse returns the JSONObject unchanged, and toJson casts its argument back,
 * throwing ClassCastException for a value that is not a JSONObject.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter implements JsonParser, JsonSerializer {
    @Override
    public final Object parse(JSONObject jSONObject) throws JSONException {
        return jSONObject;
    }
    
    @Override
    public final JSONObject toJson(Object obj) throws JSONException {
        return (JSONObject) obj;
    }
}
