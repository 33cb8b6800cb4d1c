/*
 * Marks one adapter's initialization as timed out if its future is still pending when this runs.
 * Holding the shared lock makes the isDone check and the status updates atomic for other code that
 * synchronizes on the same lock.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class TimeoutRunnable2 implements Runnable {
    public final AdsInitializer2 cache;
    public final long startTime;
    public final SettableFutureImpl future;
    public final String key;
    public final Object lock;

    public TimeoutRunnable2(AdsInitializer2 cache, Object lock, SettableFutureImpl future, String key, long startTime) {
        this.cache = cache;
        this.lock = lock;
        this.future = future;
        this.key = key;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        synchronized (this.lock) {
            // Only a still pending entry is marked as timed out.
            if (!this.future.isDone()) {
                // Elapsed time in appExecutor.now() units, narrowed to int; for example, a start
                // of 1000 and a now of 4000 give 3000.
                int latency = (int) (AdsComponents.instance.appExecutor.now() - this.startTime);
                this.cache.adapterStatuses.put(this.key, new ParcelableMetadata(this.key, false, latency, "Timeout."));
                this.cache.initTracker.record(this.key, "timeout");
                this.cache.eventLog.onEvent(this.key, "timeout");
                // Completes with false only after the status, tracker and event log are updated,
                // so waiters already find the timeout recorded.
                this.future.set(Boolean.FALSE);
            }
        }
    }
}
