package app.ads2;

/**
 * Counters of one SlidingWindowLimiter: polls, successful polls and evictions, the last poll time,
 * and the tracker (taken or evicted since last read) that the cache loader reports and resets.
 */
public final class Stats {
    public long lastPollTime;
    public int pollCount;
    public int successCount;
    public int evictionCount;
    public final WindowState tracker = new WindowState();
}
