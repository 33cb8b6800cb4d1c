/*
 * Passes every custom event's two strings, in order, to sendAppEvent on the tracker's stats
 * object.
 */
package app.ads2;

public final class ForwardingListener implements StringPairListener {
    public final ActiveViewTracker2 tracker;

    public ForwardingListener(ActiveViewTracker2 activeViewTracker2) {
        this.tracker = activeViewTracker2;
    }

    @Override // app.ads2.StringPairListener
    public final void onCustomEvent(String str, String str2) {
        this.tracker.stats.sendAppEvent(str, str2);
    }
}
