/*
 * Applies an npa decision to the event sink. Unless a flag says to skip it, a decision stamped
 * before the stored start time is dropped. Otherwise the sink stores the decision, or -1 when the
 * use flag is off, together with the new time, and then persistNpaState runs.
 */
package app.ads2;

import ads.display.AdEventSink;
import app.parse.Clock;
import app.logging.AdLogger;

// Stores the npa decision and its time when the flags allow it.
public final class NpaDecisionHandler {
    public final AdEventSink config;
    public final FirebaseAnalyticsBridge settings;


    public NpaDecisionHandler(Clock clock, AdEventSink config, FirebaseAnalyticsBridge settings) {
        super();
        this.config = config;
        this.settings = settings;
    }

    /**
     * Flags are read from FlagsHolder on every call, so flipping one takes effect on the next
     * decision. For example, with a stored start of 1000, an l of 900 is ignored, while an l of
     * 1000 is accepted.
     */
    public final void applyNpaDecision(int decision, long l) {
        Flag<Boolean> skipFlag = Flags2.skipNpaDecision;
        if (FlagsHolder.instance.flags.get(skipFlag).booleanValue()) {
            return;
        }

        if (l - config.getStartTime() < 0L) {
            AdLogger.warn("Receiving npa decision in the past, ignoring.");
            return;
        }

        Flag<Boolean> useFlag = Flags2.useNpaDecision;
        if (FlagsHolder.instance.flags.get(useFlag).booleanValue()) {
            config.setCount(decision);
            config.setStartTime(l);
        } else {
            config.setCount(-1);
            config.setStartTime(l);
        }

        persistNpaState();
    }

    public final void persistNpaState() {
        Flag<Boolean> useFlag = Flags2.useNpaDecision;
        if (!FlagsHolder.instance.flags.get(useFlag).booleanValue()) {
            return;
        }

        synchronized (settings.eventIdLock) {
            // Only waits for any current holder of the lock.
        }
    }
}
