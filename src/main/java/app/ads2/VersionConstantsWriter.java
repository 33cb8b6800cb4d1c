/*
 * Adds the provider's json value under the key gms_sdk_env to each JSONObject it receives,
 * changing that object in place.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

import app.parse.AppLogs;

public final class VersionConstantsWriter implements Listener {
    public final JsonSourceProvider json;

    public VersionConstantsWriter(JsonSourceProvider jsonSourceProvider) {
        this.json = jsonSourceProvider;
    }

    @Override
    public final void onValue(Object obj) {
        JsonSourceProvider jsonSourceProvider = this.json;
        JSONObject object = (JSONObject) obj;
        if (jsonSourceProvider != null) {
            // A JSONException from put is logged and not rethrown, so the object is left without
            // the key.
            try {
                object.put("gms_sdk_env", jsonSourceProvider.json);
                return;
            } catch (JSONException e) {
                AppLogs.logError("Failed putting version constants.");
                return;
            }
        }
        throw null;
    }
}
