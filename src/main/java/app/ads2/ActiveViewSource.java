package app.ads2;

/**
 * The active-view JS engine of one ad (also named EngineHolder, PairResult and ConfigSource at its
 * users): the engine future of the ads JavaScript engine client (the analytics client's transport)
 * is taken on the first prepare(), and the "/updateActiveView" handlers are chained onto it.
 */
public final class ActiveViewSource {
    public final Tracker transport;
    public ExecutingFuture<JsEngine> engine;

    public ActiveViewSource(Tracker transport) {
        this.transport = transport;
    }

    public final synchronized void prepare() {
        if (this.engine == null) {
            this.engine = this.transport.engine;
        }
    }
}
