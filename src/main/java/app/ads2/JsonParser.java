/*
 * Contract for turning a JSONObject into a T; a JSONException goes up to the caller.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser <T> {
  T parse(JSONObject jSONObject) throws JSONException;
}
