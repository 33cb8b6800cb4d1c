package app.ads2;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import ads.signals.AdSession;
import app.parse.FunctionArgs;

/**
 * Talks to the native-ads JavaScript engine (an ad web view loaded in the background): calls its
 * functions and adds or removes the handlers of the messages it sends, once the engine is loaded.
 */
public final class JsMessenger {
    public final Context context;
    public final Executor executor;
    public final GestureDetectorHolder gestureHolder;
    public final AdConfig2 adConfig;
    public final AdSession session;
    public final IdCallbackRegistry responseRegistry = new IdCallbackRegistry();
    public ExecutingFuture engineFuture;

    public JsMessenger(InitializeEngineCallable init) {
        this.context = init.context;
        this.executor = init.executor;
        this.gestureHolder = init.config;
        this.adConfig = init.owner;
        this.session = init.requestInfo;
    }

    /** The reply of the engine's function to args, once the engine is loaded. */
    public final synchronized ExecutingFuture<Object> createRequest(String function, JSONObject args) {
        return FunctionArgs.callAsync(engineFuture, new JsMessageCall2(this, function, args), executor);
    }

    public final synchronized void addListener(final String name, final ContextParamsHandler handler) {
        engineFuture = FunctionArgs.chain(engineFuture, new Transformer<Object, Object>() {
            @Override
            public Object apply(Object engine) {
                ((AdWebView2) engine).addJsListener(name, handler);
                return engine;
            }
        }, executor);
    }

    public final synchronized void removeListener(final String name, final ContextParamsHandler handler) {
        engineFuture = FunctionArgs.chain(engineFuture, new Transformer<Object, Object>() {
            @Override
            public Object apply(Object engine) {
                ((AdWebView2) engine).removeJsListener(name, handler);
                return engine;
            }
        }, executor);
    }

    /** Sends params to the engine as a "sendMessageToNativeJs" event once it is loaded. */
    public final synchronized void send(String name, Map params) {
        engineFuture.execute(new FutureCallbackRunner<>(engineFuture, new JsMessageCall(params)), executor);
    }
}
