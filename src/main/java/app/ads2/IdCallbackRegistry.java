/*
 * Matches each JavaScript result message to the callback registered under its id.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.parse.AppLogs;

/** The "/result" message: hands the reply of a JS call to the callback registered under its id. */
public final class IdCallbackRegistry implements ContextParamsHandler<Object> {
    /**
     * Guarded by this object's lock. A later register with the same id replaces the earlier
     * callback.
     */
    private final Map<String, ResponseCallback> callbacks = new HashMap<>();

    public final synchronized void register(String id, ResponseCallback callback) {
        callbacks.put(id, callback);
    }

    @Override
    public final void handle(Object context, Map<String, String> params) {
        String id = params.get("id");
        ResponseCallback callback;
        synchronized (this) {
            // Removing the entry under the lock means each id is answered once. A repeated or
            // unknown id finds null and is logged.
            callback = callbacks.remove(id);
        }
        if (callback == null) {
            AppLogs.logError("Received result for unexpected method invocation: " + id);
            return;
        }
        // A "fail" parameter wins over any result.
        String failure = params.get("fail");
        if (failure != null) {
            callback.onFailure(failure);
            return;
        }
        // The callback runs outside the lock. A missing or malformed "result" is turned into
        // onFailure with the exception message.
        try {
            callback.onSuccess(new JSONObject(params.get("result")));
        } catch (JSONException | NullPointerException e) {
            callback.onFailure(e.getMessage());
        }
    }
}
