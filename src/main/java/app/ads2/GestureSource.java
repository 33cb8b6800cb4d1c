package app.ads2;

/** The inspector session's task on its loader's result (AdInspectorController.startInspectorSession): holds the inspector's context. */
public final class GestureSource {
    public final InspectorContext inspectorContext;

    public GestureSource(InspectorContext inspectorContext) {
        this.inspectorContext = inspectorContext;
    }
}
