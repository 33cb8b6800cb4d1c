package app.ads2;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the active-view signal state of an ad into the JSON that the active-view script reads.
 *
 * No reader of this JSON is in the tree (the active-view script is served remotely), so its keys
 * are not known: this writes the plain JSON of what the serializer holds and is given (the state's
 * fields, the request's identity, the context's screen metrics), keys named after the fields.
 */
public class ViewJsonProvider {
    public final Context context;
    public final AdRequestContext requestContext;

    public ViewJsonProvider(Context context, AdRequestContext requestContext) {
        this.context = context;
        this.requestContext = requestContext;
    }

    public JSONObject serialize(SignalState state) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("enabled", state.enabled);
        json.put("ready", state.ready);
        json.put("locked", state.locked);
        json.put("timestamp", state.timestamp);
        if (state.pendingMessage != null) {
            json.put("pendingMessage", state.pendingMessage);
        }
        VideoState token = state.token;
        if (token != null) {
            JSONObject video = new JSONObject();
            video.put("visible", token.visible);
            Rect bounds = token.bounds;
            if (bounds != null) {
                video.put("bounds", rect(bounds));
            }
            json.put("token", video);
        }
        AdRequestContext request = this.requestContext;
        if (request != null) {
            json.put("requestId", request.requestId);
            json.put("mode", request.mode);
            json.put("isNative", request.isNative);
            if (request.adConfig != null) {
                json.put("adUnitId", request.adConfig.adUnitId);
            }
        }
        if (this.context != null) {
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            JSONObject screen = new JSONObject();
            screen.put("widthPixels", metrics.widthPixels);
            screen.put("heightPixels", metrics.heightPixels);
            screen.put("density", (double) metrics.density);
            json.put("screen", screen);
        }
        return json;
    }

    private static JSONObject rect(Rect rect) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("left", rect.left);
        json.put("top", rect.top);
        json.put("right", rect.right);
        json.put("bottom", rect.bottom);
        return json;
    }
}
