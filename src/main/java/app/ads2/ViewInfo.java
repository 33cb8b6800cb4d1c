package app.ads2;

// The state ViewTracker keeps for a view.
public final class ViewInfo {
}
