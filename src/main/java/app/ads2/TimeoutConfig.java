/*
 * Timeout thresholds with a retry counter, an enabled flag and a buffer pool. apply clears the
 * counter and the flag.
 */
package app.ads2;

public final class TimeoutConfig {
    public long idleTimeout = 5000000L;
    public long longTimeout = 30000000L;
    public long mediumTimeout = 2500000L;
    public int retryCount;
    public long shortTimeout = 15000000L;
    public boolean enabled = false;
    public final BufferPool backoff = new BufferPool();

    public final void apply(boolean z) {
        this.retryCount = 0;
        this.enabled = false;
        // Only a true argument also shrinks the pool's target size to 0, and it holds the pool's
        // lock while doing so. disable passes true and reset passes false.
        if (z) {
            BufferPool bufferPool = this.backoff;
            synchronized (bufferPool) {
                bufferPool.setTargetSize(0);
            }
        }
    }

    public final void disable() {
        apply(true);
    }

    public final synchronized boolean isTimedOut(long j, boolean z) {
        long j2;
        if (z) {
            j2 = this.idleTimeout;
        } else {
            j2 = this.mediumTimeout;
        }
        // A true argument checks against idleTimeout and false against mediumTimeout. With the
        // defaults, 6000000 and true gives true, while 3000000 and true gives false. A threshold
        // of 0 or less always counts as timed out.
        return j2 <= 0 || j >= j2;
    }

    public final void reset() {
        apply(false);
    }
}
