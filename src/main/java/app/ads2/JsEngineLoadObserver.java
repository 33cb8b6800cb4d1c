/*
 * Observer run when a JS engine finishes loading: under the tracker's lock it clears the failure
 * count, marks a different earlier engine as destroyable, and makes this engine current.
 */
package app.ads2;

import app.ads2.Logger2;

public final class JsEngineLoadObserver implements SessionListener {
    public final Tracker outer;
    public final JsEngineState engine;

    public JsEngineLoadObserver(Tracker tracker, JsEngineState engine) {
        this.outer = tracker;
        this.engine = engine;
    }

    @Override
    public void accept(Object o) {
        JsSession newEngine = (JsSession) o;
        synchronized (outer.lock) {
            outer.failureCount = 0;
            // The same engine loading again is not marked destroyable, since it stays current.
            if (outer.currentEngine != null && engine != outer.currentEngine) {
                Logger2.debug("New JS engine is loaded, marking previous one as destroyable.");
                outer.currentEngine.markDestroyable();
            }
            outer.currentEngine = engine;
        }
    }
}
