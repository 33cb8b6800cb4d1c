package app.ads2;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Publishes an Open Measurement session's state to the web view that runs the measurement script.
 * The web view is held weakly; state and lastUpdateTime tell which updates it already received.
 */
public abstract class WebViewHolder {
    public WeakWebView bridge;
    public long lastUpdateTime;
    public int state;

    public WebViewHolder() {
        this.bridge = new WeakWebView(null);
    }

    public final WebView getWebView() {
        return this.bridge.get();
    }

    public void start() {
    }

    public void stop() {
        this.bridge.clear();
    }

    public void onRequest(WebRequest webRequest, WebResponse webResponse) {
        respond(webRequest, webResponse, new JSONObject());
    }

    /** Tells the web view's script the device's volume, from 0 to 1. */
    public final void setDeviceVolume(float volume) {
        WebViewJs.callJs(getWebView(), "setDeviceVolume", Float.valueOf(volume));
    }

    /** Starts the session in the web view's script with the session's name and its JSON. */
    public final void respond(WebRequest webRequest, WebResponse webResponse, JSONObject jSONObject) {
        this.lastUpdateTime = System.nanoTime();
        WebViewJs.callJs(getWebView(), "startSession", webRequest.name, jSONObject);
    }
}
