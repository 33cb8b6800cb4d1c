package app.ads2;

/**
 * What an ActivityVisibilityTracker is told by its user: with checkKeyguard set, a locked screen
 * does not count against visibility.
 */
public final class ViewVisibilityListener {
    public boolean checkKeyguard;
    /** The "up" signal of SignalMapBuilder's base map. */
    public boolean up;
}
