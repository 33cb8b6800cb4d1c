/*
 * AdTimer whose current time is the value given at construction. It never reports expiry and
 * returns zero elapsed time for any argument.
 */
package app.ads2;

public final class FixedClock implements AdTimer {
    public final long timeMs;
    
    public FixedClock(long timeMs) {
        this.timeMs = timeMs;
    }
    
    @Override
    public final boolean isExpired() {
        return false;
    }
    
    @Override
    public final long elapsedSince(long j) {
        return 0;
    }
    
    @Override
    public final long currentTime() {
        return this.timeMs;
    }
}
