package app.ads2;

/**
 * The active-view JS handlers of one ad: "/updateActiveView" and "/untrackActiveViewUnit", set on
 * the JS engine held by config, and the tracker they report to once tracking has started.
 */
public final class ActiveViewHandlers {
    public final ActiveViewSource config;
    public final ContextParamsHandler<Object> updateHandler;
    public final ContextParamsHandler<Object> untrackHandler;
    public ActiveViewTracker tracker;

    public ActiveViewHandlers(ActiveViewSource config, ContextParamsHandler<Object> updateHandler, ContextParamsHandler<Object> untrackHandler) {
        this.config = config;
        this.updateHandler = updateHandler;
        this.untrackHandler = untrackHandler;
    }

    public final void attach(ActiveViewTracker tracker) {
        this.tracker = tracker;
    }
}
