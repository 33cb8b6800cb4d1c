package app.ads2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.parse.AppLogs;

/**
 * The ad's request to store a picture: the context the download runs in and the ad that is told,
 * as an "onError" event for the "storePicture" action, when the picture is not stored.
 */
public final class Downloader {
    public final Context context;
    public final EventSink sink;

    public Downloader(Context context, EventSink sink) {
        this.context = context;
        this.sink = sink;
    }

    /** The user declined the download. */
    public final void cancel(String message) {
        showError(message);
    }

    public final void showError(String message) {
        try {
            JSONObject error = new JSONObject().put("message", message).put("action", "storePicture");
            if (this.sink != null) {
                this.sink.sendEvent("onError", error);
            }
        } catch (JSONException e) {
            AppLogs.error("Error occurred while dispatching error event.", e);
        }
    }
}
