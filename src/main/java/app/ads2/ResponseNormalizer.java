package app.ads2;

import java.util.UUID;

import org.json.JSONObject;

import app.parse.FunctionArgs;

/**
 * A call of one method of the ads JavaScript engine that the transport runs: the input goes out
 * as the call's JSON args under a fresh id, and the engine's JSON reply for that id comes back
 * parsed.
 */
public final class ResponseNormalizer<I, O> {
    public final Tracker transport;
    public final String method;
    public final JsonSerializer<I> serializer;
    public final JsonParser<O> parser;

    public ResponseNormalizer(Tracker transport, String method, JsonSerializer<I> serializer, JsonParser<O> parser) {
        this.transport = transport;
        this.method = method;
        this.serializer = serializer;
        this.parser = parser;
    }

    public final ExecutingFuture<O> normalize(I input) {
        AsyncFunction<JsEngine, JSONObject> call = engine -> {
            SettableFutureImpl<JSONObject> reply = new SettableFutureImpl<>();
            String id = UUID.randomUUID().toString();
            // Registered before the send, so a reply that comes back at once finds its callback.
            IntentBridgeHandlers.handlerRegistry.register(id, new JsonResultCallback(null, reply));
            JSONObject message = new JSONObject();
            message.put("id", id);
            message.put("args", serializer.toJson(input));
            engine.send(method, message);
            return reply;
        };
        ExecutingFuture<JSONObject> reply = FunctionArgs.callAsync(transport.engine, call, ThreadPools.DIRECT);
        return FunctionArgs.callAsync(reply, json -> FunctionArgs.immediate(parser.parse(json)), ThreadPools.DIRECT);
    }
}
