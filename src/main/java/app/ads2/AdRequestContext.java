package app.ads2;

import org.json.JSONObject;

/**
 * One ad request's identity: a fresh request id, the client version it is made with, its format
 * ("native" marks a native request) and the request's JSON.
 */
public final class AdRequestContext {
    public final String requestId;
    public final AdConfig2 adConfig;
    public final String mode;
    public final JSONObject json;
    public final boolean isNative;

    public AdRequestContext(String requestId, AdConfig2 adConfig, String mode, JSONObject json, boolean isNative) {
        this.requestId = requestId;
        this.adConfig = adConfig;
        this.mode = mode;
        this.json = json;
        this.isNative = isNative;
    }
}
