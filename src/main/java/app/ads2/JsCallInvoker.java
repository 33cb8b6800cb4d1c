package app.ads2;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import ads.signals.AdsComponents;

/**
 * Sends one JS call tagged with a fresh UUID and returns a future that is completed later by the
 * callback registered under that id.
 */
public final class JsCallInvoker implements AsyncFunction {

    public final ActiveViewUpdateTransform bridge;
    public final Object args;

    public JsCallInvoker(ActiveViewUpdateTransform bridge, Object o) {
        this.bridge = bridge;
        this.args = o;
    }

    @Override
    public ExecutingFuture apply(Object rawEngine) {
        try {
            ActiveViewUpdateTransform transform = bridge;
            Object args = this.args;
            JsEngineBase engine = (JsEngine) rawEngine;
            SettableFutureImpl future = new SettableFutureImpl();
            AdRequests.ConfigManager configManager = AdsComponents.instance.configManager;
            String uniqueId = UUID.randomUUID().toString();
            JsonResultCallback callback = new JsonResultCallback(transform, future);
            // The callback is registered before the send, so the id is already known when a reply
            // comes back.
            IntentBridgeHandlers.handlerRegistry.register(uniqueId, callback);
            JSONObject messageObject = new JSONObject();
            messageObject.put("id", uniqueId);
            // args must be a JSONObject, or the cast throws ClassCastException.
            messageObject.put("args", (JSONObject) args);
            engine.send(transform.eventName, messageObject);
            return future;
        } catch (JSONException e) {
            // JSONException is rethrown as is, without wrapping or declaring it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
