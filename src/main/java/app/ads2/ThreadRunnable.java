package app.ads2;

import app.parse.Clock;

/**
 * Records, on its clock, when the last ad request was made (with the request) and when the last
 * impression came, for the quality signals of later requests; config gives the URL they go to.
 */
public final class ThreadRunnable implements AdListener {
    public final Clock clock;
    public final ApiClient config;
    public LocationRecord lastRequest;
    public long lastRequestTimeMs = -1;
    public long lastImpressionTimeMs = -1;

    public ThreadRunnable(Clock clock, ApiClient config) {
        this.clock = clock;
        this.config = config;
    }

    public final synchronized void recordSignals(LocationRecord request) {
        this.lastRequest = request;
        this.lastRequestTimeMs = this.clock.wallTimeMillis();
    }

    @Override
    public final synchronized void dispatchUpdate() {
        this.lastImpressionTimeMs = this.clock.wallTimeMillis();
    }
}
