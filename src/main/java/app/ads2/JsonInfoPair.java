package app.ads2;

import org.json.JSONObject;

/** A JSON object with the info it was read with. */
public final class JsonInfoPair {
    public final JSONObject json;
    public final InfoHolder info;

    public JsonInfoPair(JSONObject json, InfoHolder info) {
        this.json = json;
        this.info = info;
    }
}
