/*
 * Callback that receives a single JSONObject.
 */
package app.ads2;

import org.json.JSONObject;

public interface JsonCallback {
    void onJson(JSONObject jSONObject);
}
