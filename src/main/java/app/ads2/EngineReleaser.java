/*
 * When a session ends, this listener logs and releases the factory's engine reference. The
 * argument must cast to JsEngine or ClassCastException is thrown, but it is not otherwise used.
 */
package app.ads2;

import app.logging.AdLogger;

public final class EngineReleaser implements SessionListener {
    public final JsEngineFactory factory;

    @Override
    public final void accept(Object o) {
        JsEngine jsEngine = (JsEngine) o;
        AdLogger.logError("Releasing engine reference.");
        factory.engineRef.release();
    }

    public EngineReleaser(JsEngineFactory factory) {
        this.factory = factory;
    }
}
