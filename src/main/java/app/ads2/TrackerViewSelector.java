package app.ads2;

/**
 * The tracker's loader config, handed to the web view client's navigation and MRAID handlers.
 */
public final class TrackerViewSelector implements LoaderConfig {
    public final ActiveViewTracker2 tracker;

    public TrackerViewSelector(ActiveViewTracker2 tracker) {
        this.tracker = tracker;
    }
}
