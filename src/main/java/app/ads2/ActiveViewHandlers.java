package app.ads2;

import java.util.concurrent.Executor;

/**
 * The active-view JS handlers of one ad unit (also named ServiceBinding and ViewWrapper at its
 * users): "/updateActiveView" and "/untrackActiveViewUnit", set on the JS engine held by config,
 * and the tracker they report to, on the executor, once tracking has started.
 */
public final class ActiveViewHandlers {
    public final String unitId;
    public final ActiveViewSource config;
    public final Executor executor;
    public final ContextParamsHandler<Object> updateHandler;
    public final ContextParamsHandler<Object> untrackHandler;
    public ActiveViewTracker tracker;

    public ActiveViewHandlers(String unitId, ActiveViewSource config, Executor executor) {
        this.unitId = unitId;
        this.config = config;
        this.executor = executor;
        this.updateHandler = (sender, params) -> {
            ActiveViewTracker current = this.tracker;
            if (current != null) {
                this.executor.execute(current::updateActiveView);
            }
        };
        this.untrackHandler = (sender, params) -> {
            ActiveViewTracker current = this.tracker;
            if (current != null) {
                this.executor.execute(() -> current.onDestroy(null));
            }
        };
    }

    public final void attach(ActiveViewTracker tracker) {
        this.tracker = tracker;
    }
}
