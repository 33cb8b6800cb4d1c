/*
 * StepClock lets a test set the time by hand: every reading except thread CPU time comes from now,
 * and nanoTime scales it by a million. The test moves StateTracker from state 1 to 3. It then
 * calls resetIfExpired one millisecond before and exactly at the expiry, using the default read
 * from Flags2.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.parse.Clock;

/** The ads client's callers reading a flag through the one store get the flag's default. */
public class FlagReadsTest {

    static final class StepClock implements Clock {
        long now;

        public long nanoTime() { return now * 1000000L; }

        public long threadCpuTimeMillis() { return 0; }

        public long wallTimeMillis() { return now; }

        public long elapsedRealtime() { return now; }
    }

    @Test
    public void stateThreeFallsBackToOneOnceTheExpiryFlagHasPassed() {
        long expiry = Flags2.STATE_EXPIRY_MILLIS.defaultValue;
        StepClock clock = new StepClock();
        StateTracker tracker = new StateTracker(clock);
        clock.now = 1000;
        tracker.transition(1, 3);

        clock.now = 1000 + expiry - 1;
        tracker.resetIfExpired();
        assertEquals(3, tracker.state);

        // At exactly 1000 + expiry the state returns to 1, while one millisecond earlier it stayed
        // at 3, so reaching the expiry moment itself counts as expired.
        clock.now = 1000 + expiry;
        tracker.resetIfExpired();
        assertEquals(1, tracker.state);
        // The expiry flag must also be registered in the store's allFlags.
        assertEquals(true, FlagsHolder.instance.flags.allFlags.contains(Flags2.STATE_EXPIRY_MILLIS));
    }
}
