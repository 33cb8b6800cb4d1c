package app.ads2;

/** The inspector session's task on its loader's result (AdInspectorController.startInspectorSession): holds the inspector's context. */
public final class GestureSource implements Runnable {
    public final InspectorContext inspectorContext;

    public GestureSource(InspectorContext inspectorContext) {
        this.inspectorContext = inspectorContext;
    }

    /** Runs once the saved state has loaded: the session needs nothing beyond that state. */
    @Override
    public final void run() {
    }
}
