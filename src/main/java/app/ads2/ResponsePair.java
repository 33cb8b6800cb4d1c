package app.ads2;

import org.json.JSONObject;

public final class ResponsePair {
    public final JSONObject json;
    public final ResponseData response;

    public ResponsePair(ResponseData responseData, JSONObject jSONObject) {
        this.response = responseData;
        this.json = jSONObject;
    }
}
