/*
 * Failure handler that, when invoked, rejects the engine reference held by its JsEngineFactory.
 */
package app.ads2;

public final class StartTask implements ErrorHandler2 {
    public final JsEngineFactory engine1;

    public StartTask(JsEngineFactory engine) {
        this.engine1 = engine;
    }

    @Override
    public final void onFailure() {
        JsEngineFactory engine = this.engine1;
        engine.engineRef.reject();
    }
}
