package app.ads2;

import ads.display.AdEventSink;

/** The network state tracker paired with the ad event sink it reports through. */
public final class AdSession {
    public final NetworkStateTracker tracker;
    public final AdEventSink eventSink;

    public AdSession(NetworkStateTracker tracker, AdEventSink eventSink) {
        this.tracker = tracker;
        this.eventSink = eventSink;
    }
}
