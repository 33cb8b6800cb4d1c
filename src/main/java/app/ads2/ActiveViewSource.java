package app.ads2;

/**
 * The active-view JS engine of one ad (also named EngineHolder at its users): the engine future
 * is asked of its source on the first prepare(), and the "/updateActiveView" handlers are chained
 * onto it.
 */
public final class ActiveViewSource {
    public final Provider3<ExecutingFuture<JsEngine>> engineSource;
    public ExecutingFuture<JsEngine> engine;

    public ActiveViewSource(Provider3<ExecutingFuture<JsEngine>> engineSource) {
        this.engineSource = engineSource;
    }

    public final synchronized void prepare() {
        if (this.engine == null) {
            this.engine = this.engineSource.get();
        }
    }
}
