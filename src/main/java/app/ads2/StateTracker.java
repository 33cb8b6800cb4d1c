/*
 * Tracks an integer state that starts at 1 and changes only by compare-and-set while holding the
 * object lock. Entering state 3 records the wall time. State 3 falls back to 1 once
 * STATE_EXPIRY_MILLIS has passed since that time.
 */
package app.ads2;

import javax.annotation.concurrent.GuardedBy;

import app.parse.Clock;

public final class StateTracker {
    public final Clock clock;
    public final Object object = new Object();
    @GuardedBy("lock") public volatile int state = 1;
    public volatile long changedAtMs = 0;
    
    public StateTracker(Clock clock) {
        this.clock = clock;
    }
    
    public final void resetIfExpired() {
        long j = this.clock.wallTimeMillis();
        synchronized (this.object) {
            // Example: entering state 3 at 10000 with an expiry of 5000 resets it to 1 at any
            // check made at 15000 or later.
            if (this.state == 3 && this.changedAtMs + FlagsHolder.instance.flags.get(Flags2.STATE_EXPIRY_MILLIS).longValue() <= j) {
                this.state = 1;
            }
        }
    }
    
    public final void transition(int expected, int state) {
        // The expiry check runs first, so an expired 3 is compared against expected as a 1.
        resetIfExpired();
        long now = this.clock.wallTimeMillis();
        synchronized (this.object) {
            if (this.state != expected) {
                return;
            }
            this.state = state;
            if (this.state == 3) {
                changedAtMs = now;
            }
        }
    }
}
