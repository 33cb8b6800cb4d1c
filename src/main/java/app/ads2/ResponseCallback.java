package app.ads2;

import org.json.JSONObject;

/**
 * Receives the result of a request: the JSON response, or the reason it failed.
 */
public interface ResponseCallback {
    void onSuccess(JSONObject response);

    void onFailure(String reason);
}
