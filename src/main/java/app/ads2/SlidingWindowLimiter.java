/*
 * Keeps a FIFO of queued items and drops those older than windowMillis, judged by the app
 * executor's wall clock. Both size and poll run evictExpired first, so they only see items still
 * inside the window. Every drop and every poll updates the shared Stats.
 */
package app.ads2;

import ads.signals.AdsComponents;
import java.util.LinkedList;

public final class SlidingWindowLimiter {
    public final int maxEvents;
    public final int windowMillis;
    public final Stats stats;
    public final LinkedList<QueueItem<?>> pending = new LinkedList<>();

    public SlidingWindowLimiter(int maxEvents, int windowMillis) {
        this.maxEvents = maxEvents;
        this.windowMillis = windowMillis;
        this.stats = new Stats();
    }

    public final void evictExpired() {
        while (!this.pending.isEmpty()) {
            QueueItem<?> first = this.pending.getFirst();
            long now = AdsComponents.instance.appExecutor.wallTimeMillis();
            long elapsed = now - first.enqueuedAt;
            // The loop stops at the first item still inside the window, so later items are not
            // checked. For example, with windowMillis 1000, an item queued at 5000 is kept at 5999
            // and evicted at 6000.
            if (elapsed < this.windowMillis) break;
            Stats s = this.stats;
            s.evictionCount++;
            s.tracker.sampleRate++;
            this.pending.remove();
        }
    }

    public final int size() {
        evictExpired();
        return this.pending.size();
    }

    public final QueueItem<?> poll() {
        Stats s = this.stats;
        if (s == null) {
            throw null;
        }
        long now = AdsComponents.instance.appExecutor.wallTimeMillis();
        s.lastPollTime = now;
        s.pollCount++;

        evictExpired();

        // Returns null when nothing is left after eviction; the poll has already been counted.
        if (this.pending.isEmpty()) {
            return null;
        }

        QueueItem<?> polled = this.pending.remove();
        if (polled != null) {
            Stats s2 = this.stats;
            s2.successCount++;
            s2.tracker.enabled = true;
        }
        return polled;
    }
}
