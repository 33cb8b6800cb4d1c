/*
 * Holds four counters, each paired with its own lock object. The accessors lock both the instance
 * and the field's lock, to read lastValue and to write pending.
 */
package app.ads2;

public final class TimestampTracker {
    public int state;
    public final Object stateLock;
    public long timestamp;
    public final Object timestampLock;
    public long lastValue;
    public final Object valueLock;
    public long pending;
    public final Object pendingLock;
    
    /**
     * Reads lastValue while holding both the instance monitor and valueLock.
     */
    public final synchronized long getLastValue() {
        synchronized (valueLock) {
            return this.lastValue;
        }
    }
    
    public final synchronized void setPending(long pending) {
        synchronized (pendingLock) {
            this.pending = pending;
        }
    }
    
    public TimestampTracker() {
        super();
        state = 0;
        timestamp = 0;
        lastValue = 0;
        pending = 0;
        // Each field gets a separate lock object, created here so it exists before any accessor
        // can run.
        stateLock = new Object();
        timestampLock = new Object();
        valueLock = new Object();
        pendingLock = new Object();
    }
}
