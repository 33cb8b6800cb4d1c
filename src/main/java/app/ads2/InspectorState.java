package app.ads2;

/** The ad inspector's saved state: loadStarted completes once the load has run. */
public final class InspectorState {
    public final ExecutingFuture<?> loadStarted;

    public InspectorState(ExecutingFuture<?> loadStarted) {
        this.loadStarted = loadStarted;
    }
}
