package app.ads2;

/**
 * Who observes a measured ad session's view, as the web bridge's session calls pass it on.
 */
public interface ViewObserver {
}
