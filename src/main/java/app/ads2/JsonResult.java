/*
 * Holds one JSON object, fixed at construction.
 */
package app.ads2;

import org.json.JSONObject;

/** A JSON result. */
public final class JsonResult {
    public final JSONObject json;

    public JsonResult(JSONObject json) {
        this.json = json;
    }
}
