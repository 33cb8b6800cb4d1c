package app.ads2;

import org.json.JSONObject;

/** Sends an event with its JSON arguments into a loaded JS engine. */
public interface JsEngineBase {
    void send(String event, JSONObject args);
}
