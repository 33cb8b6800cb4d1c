/*
 * Failure handler for engine loading: it fails the pending future with a JsEngineException saying
 * no engine could be obtained, then resets the engine factory.
 */
package app.ads2;

public final class JsEngineErrorCallback implements ErrorHandler2 {
    public final SettableFutureImpl callback;
    public final JsEngineFactory engineLoader;

    public JsEngineErrorCallback(SettableFutureImpl callback, JsEngineFactory engineLoader) {
        this.callback = callback;
        this.engineLoader = engineLoader;
    }

    @Override
    public void onFailure() {
        callback.setException(new JsEngineException("Unable to obtain a JavascriptEngine."));
        engineLoader.reset();
    }
}
