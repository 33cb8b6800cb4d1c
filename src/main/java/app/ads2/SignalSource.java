package app.ads2;

/**
 * What a measured ad session's creative is, as the web bridge's session calls pass it on (beside
 * its ViewObserver).
 */
public interface SignalSource {
}
