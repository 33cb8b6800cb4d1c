package app.ads2;

import android.content.Context;

import logging.AppLogs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page's request to store a picture: the context its download runs in and the page that hears
 * of a failure or a cancel as an "onError" event, as the overlay reports its own errors.
 */
public final class Downloader {
    public final Context context;
    public final EventSink page;

    public Downloader(Context context, EventSink page) {
        this.context = context;
        this.page = page;
    }

    public final void cancel(String message) {
        showError(message);
    }

    public final void showError(String message) {
        try {
            JSONObject event = new JSONObject().put("message", message).put("action", "storePicture");
            if (this.page != null) {
                this.page.sendEvent("onError", event);
            }
        } catch (JSONException e) {
            AppLogs.error("Error occurred while dispatching error event.", e);
        }
    }
}
