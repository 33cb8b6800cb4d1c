/*
 * Consumer that, given an engine session, starts an asynchronous JavaScript bridge call. It
 * registers a response callback under a fresh random id and then evaluates the bridge method with
 * a JSON payload holding that id and the serialized arguments. The registered callback receives
 * the bridge call, the engine factory and the result future. If any step here throws, the future
 * fails with that exception and the engine factory is released.
 */
package app.ads2;

import ads.display.ConfigManager;
import ads.signals.AdsComponents;
import app.common.AdUtils;

import java.util.UUID;

import org.json.JSONObject;

public final class JavascriptInvoker implements Consumer2 {
    public final ResponseNormalizer bridge;
    public final JsEngineFactory listener;
    public final Object args;
    public final SettableFutureImpl errorHandler;

    @Override // app.ads2.Consumer2
    public final void accept(Object jsEngine) {
        // The argument must be an EngineSession; any other type fails this cast with a
        // ClassCastException, which is thrown before the try and does not reach the future.
        JsEngine jsEngine2 = (EngineSession) jsEngine;
        ResponseNormalizer jsBridgeCall = this.bridge;
        JsEngineFactory jsEngineFactory = this.listener;
        Object obj = this.args;
        SettableFutureImpl settableFutureImpl = this.errorHandler;
        try {
            ConfigManager dataStore = AdsComponents.instance.dataStore;
            String uuid = UUID.randomUUID().toString();
            // Registering before evaluate ensures a handler already exists for the id by the time
            // the script can reply.
            IntentBridgeHandlers.handlerRegistry.register(uuid, new JsonResponseCallback(jsBridgeCall, jsEngineFactory, settableFutureImpl));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", uuid);
            // The arguments are serialized by the bridge call's own serializer, so the JSON shape
            // of args depends on that serializer.
            jSONObject.put("args", jsBridgeCall.serializer.toJson(obj));
            jsEngine2.evaluate(jsBridgeCall.method, jSONObject);
        } catch (Exception e) {
            try {
                settableFutureImpl.setException(e);
                AdUtils.logError("Unable to invokeJavascript", e);
            } finally {
                // The finally block guarantees release even if setting the exception or logging
                // the error throws.
                jsEngineFactory.release();
            }
        }
    }

    public JavascriptInvoker(ResponseNormalizer jsBridgeCall, JsEngineFactory jsEngineFactory, Object obj, SettableFutureImpl settableFutureImpl) {
        this.bridge = jsBridgeCall;
        this.listener = jsEngineFactory;
        this.args = obj;
        this.errorHandler = settableFutureImpl;
    }
}
