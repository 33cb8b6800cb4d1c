package app.ads2;

import org.json.JSONObject;

/** One user's view of a loaded JS session: calls and handlers go through to the session. */
public final class EngineSession implements JsEngine {
    public final JsSession session;

    public EngineSession(JsSession session) {
        this.session = session;
    }

    @Override
    public final void send(String event, JSONObject args) {
        this.session.send(event, args);
    }

    @Override
    public final void evaluate(String function, JSONObject args) {
        this.session.evaluate(function, args);
    }

    @Override
    public final void configure(String path, ContextParamsHandler handler) {
        this.session.configure(path, handler);
    }

    @Override
    public final void addHandler(String path, ContextParamsHandler handler) {
        this.session.addHandler(path, handler);
    }
}
