package app.ads2;

/**
 * The loader config a web view client's navigation and MRAID handlers are given
 * (ActiveViewTracker2 hands its TrackerViewSelector).
 */
public interface LoaderConfig {
}
