package app.ads2;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in: loads the version-constants JSON (the services SDK's environment, which
 * VersionConstantsWriter puts into a request under "gms_sdk_env"). That JSON comes from the
 * remote ads services side, which this tree does not carry (no asset, resource or reader of it
 * is here), so load fetches nothing and answers as an offline load would: with no JSON (null),
 * which leaves the request without the entry.
 */
public final class JsonLoader {
    private JsonLoader() {
    }

    public static JSONObject load(Context context) {
        return null;
    }
}
