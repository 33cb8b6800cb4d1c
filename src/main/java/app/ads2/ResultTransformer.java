/*
 * Configures each incoming JsEngine with the stored key and listener, then returns that same
 * engine so it can be passed on down a transformation chain.
 */
package app.ads2;

public final class ResultTransformer implements Transformer {

    public final String key;
    public final ContextParamsHandler listener;

    @Override
    public final Object apply(Object value) {
        JsEngine engine = (JsEngine) value;
        engine.configure(key, listener);
        return engine;
    }

    public ResultTransformer(String key, ContextParamsHandler listener) {
        this.key = key;
        this.listener = listener;
    }

}
