package app.ads2;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MRAID side of an ad web view: keeps the ad's size and, once the ad's MRAID script has
 * loaded ("/mraidLoaded"), tells the ad its size as a "sizeChange" event, then again on each
 * change.
 */
public final class MraidBridge implements ContextParamsHandler<AdWebView2> {
    public final AdWebView2 webView;
    public final Context context;
    public final ContextHolder contextHolder;
    public final Object lock = new Object();
    public boolean loaded;
    public int width;
    public int height;

    public MraidBridge(AdWebView2 webView, Context context, ContextHolder contextHolder) {
        this.webView = webView;
        this.context = context;
        this.contextHolder = contextHolder;
    }

    public final void updateSize(int width, int height) {
        boolean loaded;
        synchronized (this.lock) {
            this.width = width;
            this.height = height;
            loaded = this.loaded;
        }
        if (loaded) {
            reportSize(width, height);
        }
    }

    @Override
    public final void handle(AdWebView2 view, Map<String, String> params) {
        int width;
        int height;
        synchronized (this.lock) {
            this.loaded = true;
            width = this.width;
            height = this.height;
        }
        reportSize(width, height);
    }

    private void reportSize(int width, int height) {
        try {
            this.webView.postJsonEvent("sizeChange", new JSONObject().put("width", width).put("height", height));
        } catch (JSONException e) {
            Preconditions.error("Could not report the ad size to MRAID.", e);
        }
    }
}
