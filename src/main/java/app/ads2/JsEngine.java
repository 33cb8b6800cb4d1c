package app.ads2;

import org.json.JSONObject;

/** A loaded JS engine: calls its functions and routes the gmsgs it sends to their handlers. */
public interface JsEngine extends JsEngineBase {
    void evaluate(String function, JSONObject args);

    void configure(String path, ContextParamsHandler handler);

    void addHandler(String path, ContextParamsHandler handler);
}
