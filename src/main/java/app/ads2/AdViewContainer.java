package app.ads2;

/** An ad view's container, tied to the active-view tracker that wires it (ClosePendingRunnable closes it). */
public final class AdViewContainer {
    public final ActiveViewTracker2 parent;

    public AdViewContainer(ActiveViewTracker2 parent) {
        this.parent = parent;
    }
}
