package app.ads2;

/** What the ad inspector's session is started from: the loader of its saved state. */
public final class InspectorContext {
    public final InspectorLoader loader;

    public InspectorContext(InspectorLoader loader) {
        this.loader = loader;
    }
}
