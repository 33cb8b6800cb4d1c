/*
 * Loads JSON from the context once, at construction. Each get then returns an already-completed
 * future holding a new VersionConstantsWriter built from this provider.
 */
package app.ads2;

import android.content.Context;

import app.common.AdUtils;

import org.json.JSONObject;

public final class JsonSourceProvider implements Producer2<Listener<JSONObject>> {
    public final JSONObject json;

    @Override // app.ads2.Producer2
    public final ExecutingFuture<Listener<JSONObject>> get() {
        return app.parse.FunctionArgs.immediateFuture(new VersionConstantsWriter(this));
    }

    public JsonSourceProvider(Context context) {
        JSONObject load;
        load = JsonLoader.load(context);
        this.json = load;
    }
}
