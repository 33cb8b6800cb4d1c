/*
 * Writes the two strings given at construction under "doritos" and "doritos_v2" inside the "pii"
 * object of each JSONObject it receives. That object is fetched or added through
 * JsonUtils.getOrCreateObject.
 */
package app.ads2;

import ads.display.JsonUtils;
import app.logging.AdLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFieldWriter implements Listener {
    public final String doritosValue;
    public final String doritosV2Value;

    @Override
    public final void onValue(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        try {
            JSONObject orCreate = JsonUtils.getOrCreateObject(jsonObject, "pii");
            orCreate.put("doritos", this.doritosValue);
            orCreate.put("doritos_v2", this.doritosV2Value);
        } catch (JSONException e) {
            AdLogger.logError("Failed putting doritos string.");
        }
    }

    public JsonFieldWriter(String doritosValue, String doritosV2Value) {
        this.doritosValue = doritosValue;
        this.doritosV2Value = doritosV2Value;
    }
}
