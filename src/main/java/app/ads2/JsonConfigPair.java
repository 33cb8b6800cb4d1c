/*
 * Holds a JSON object together with a messenger in final fields, with no checks.
 */
package app.ads2;

import org.json.JSONObject;

public final class JsonConfigPair {

    public final JsMessenger config;
    public final JSONObject json;

    public JsonConfigPair(JSONObject json, JsMessenger config) {
        this.json = json;
        this.config = config;
    }
}
