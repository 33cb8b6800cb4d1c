/*
 * Adapts a pending JS engine into an async function: each apply passes engineFuture and a
 * JsCallInvoker holding this transform and the input to FunctionArgs.callAsync on the direct
 * executor, with eventName fixed to the active-view update handler.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ActiveViewUpdateTransform<I, O> implements FutureFunction<I, O> {
    public final ExecutingFuture<JsEngine> engineFuture;
    public final String eventName;

    @Override // app.ads2.FutureFunction
    public final ExecutingFuture<O> apply(I i) throws Exception {
        return FunctionArgs.callAsync(this.engineFuture, new JsCallInvoker(this, i), ThreadPools.DIRECT);
    }

    public ActiveViewUpdateTransform(ExecutingFuture<JsEngine> executingFuture, JsonSerializer engineConfig, JsonParser paramsSource) {
        this.engineFuture = executingFuture;
        this.eventName = "google.afma.activeView.handleUpdate";
    }
}
