/*
 * Tracks request counts and timing for one cache key, using the AdEventSink both as a clock and as
 * the store of earlier status. The first request decides whether to resume the stored count or
 * start over. Each counted request then updates the retry count, request count and latency under
 * the lock.
 */
package app.ads2;

import android.os.Bundle;

import ads.display.AdEventSink;
import ads.signals.AdsComponents;

import javax.annotation.concurrent.GuardedBy;

public final class ThrottledRefresh
{
    public long lastFetchTime = -1;
    public long firstSeenTime = -1;
    public final String cacheKey;
    public final AdEventSink timeSource;

    @GuardedBy("lock")
    public int retryCount = -1;
    public int requestCount = -1;
    public long latencyMs = 0;
    public final Object lock = new Object();

    @GuardedBy("lock")
    public int pendingCount = 0;

    @GuardedBy("lock")
    public int activeCount = 0;

    public ThrottledRefresh(String cacheKey, AdEventSink timeSource)
    {
        this.cacheKey = cacheKey;
        this.timeSource = timeSource;
    }

    public final void onRequest(LocationRecord request, long requestTime)
    {
        synchronized (lock) {
            long lastActiveTime = timeSource.getDuration();
            long now = AdsComponents.instance.appExecutor.wallTimeMillis();
            // Only the first call sets firstSeenTime; later calls just move lastFetchTime.
            if (firstSeenTime == -1) {
                // The stored count is only reused while the last activity is recent enough.
                Flag<Long> flag = Flags2.sessionTimeoutMs;
                // A stale session restarts at -1, so the increment below reaches 0, resets latency
                // and records a new end time.
                if (now - lastActiveTime > FlagsHolder.instance.flags.get(flag).longValue()) {
                    requestCount = -1;
                } else {
                    requestCount = timeSource.getStatus();
                }
                firstSeenTime = requestTime;
                lastFetchTime = requestTime;
            } else {
                lastFetchTime = requestTime;
            }
            Bundle extras = request.extras;
            // Requests whose extras hold 1 under the fixed key are skipped. A missing bundle or
            // key (default 2) is counted. Since retryCount starts at -1, the first counted request
            // brings it to 0.
            if (extras == null || extras.getInt("", 2) != 1) {
                retryCount++;
                if (++requestCount == 0) {
                    latencyMs = 0;
                    timeSource.setEndTime(now);
                } else {
                    latencyMs = now - timeSource.getTimeout();
                }
            }
        }
    }
}
