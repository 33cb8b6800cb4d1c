package app.ads2;

import org.json.JSONObject;

/** A JS engine loaded in an ad web view: calls go in as events, its gmsgs reach the added handlers. */
public final class JsSession implements JsEngine {
    public final AdWebView2 webView;
    public final String engineUrl;

    public JsSession(AdWebView2 webView, String engineUrl) {
        this.webView = webView;
        this.engineUrl = engineUrl;
    }

    /** Loads the engine's page; its "loaded" gmsg tells the handlers when it is ready. */
    public final void start() {
        this.webView.loadUrl(this.engineUrl);
    }

    public final boolean isReady() {
        return !this.webView.isDestroyed() && this.webView.isLoaded();
    }

    public final EngineSession createEngineSession() {
        return new EngineSession(this);
    }

    /** Drops a session that is no longer wanted (not loaded in time, or replaced). */
    public final void reject() {
        this.webView.destroy();
    }

    @Override
    public final void send(String event, JSONObject args) {
        this.webView.sendEvent(event, args);
    }

    @Override
    public final void evaluate(String function, JSONObject args) {
        this.webView.sendEvent(function, args);
    }

    @Override
    public final void configure(String path, ContextParamsHandler handler) {
        addHandler(path, handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void addHandler(String path, ContextParamsHandler handler) {
        this.webView.addJsListener(path, handler);
    }
}
