/*
 * Calls a named JavaScript function on a web view and returns a future for its reply. apply
 * registers a fresh random UUID with the engine's response registry, then sends an event that
 * carries that id and the stored args.
 */
package app.ads2;

import java.util.UUID;

import org.json.JSONObject;

import ads.display.ConfigManager;
import ads.signals.AdsComponents;

public final class JsMessageCall2 implements AsyncFunction {
    public final JsMessenger jsEngine;
    public final String functionName;
    public final JSONObject args;

    public JsMessageCall2(JsMessenger jsEngine, String functionName, JSONObject args) {
        this.jsEngine = jsEngine;
        this.functionName = functionName;
        this.args = args;
    }

    @Override
    public final ExecutingFuture apply(Object obj) {
        // The input must be an AdWebView2; any other type throws ClassCastException.
        EventSink sender = (AdWebView2) obj;
        IdCallbackRegistry registry = this.jsEngine.responseRegistry;
        SettableFutureImpl future = new SettableFutureImpl<>();
        // Read but not used.
        ConfigManager environment = AdsComponents.instance.dataStore;
        String id = UUID.randomUUID().toString();
        // The callback is registered before the event is sent, so it is in place when the event
        // leaves.
        registry.register(id, new JsonResultCallback(null, future));
        try {
            JSONObject message = new JSONObject();
            message.put("id", id);
            message.put("args", this.args);
            sender.sendEvent(this.functionName, message);
        } catch (Exception e) {
            // A failure while building the JSON or sending fails the future at once, so it does
            // not stay pending.
            future.setException(e);
        }
        return future;
    }
}
