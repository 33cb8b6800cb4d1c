/*
 * Immutable pairing of a fetched response with a JSONObject, both fixed at construction.
 */
package app.ads2;

import org.json.JSONObject;

public final class ResponsePair {
    public final JSONObject json;
    public final FetchResponse response;

    public ResponsePair(FetchResponse responseData, JSONObject jSONObject) {
        this.response = responseData;
        this.json = jSONObject;
    }
}
