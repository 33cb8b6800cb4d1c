package app.ads2;

/**
 * The active-view JS handlers of one ad: "/updateActiveView" and "/untrackActiveViewUnit", set on
 * the JS engine held by config, and the tracker they report to once tracking has started.
 */
public final class ActiveViewHandlers {
    public final EngineHolder config;
    public final JsHandler<Object> updateHandler;
    public final JsHandler<Object> untrackHandler;
    public ActiveViewTracker tracker;

    public ActiveViewHandlers(EngineHolder config, JsHandler<Object> updateHandler, JsHandler<Object> untrackHandler) {
        this.config = config;
        this.updateHandler = updateHandler;
        this.untrackHandler = untrackHandler;
    }

    public final void attach(ActiveViewTracker tracker) {
        this.tracker = tracker;
    }
}
