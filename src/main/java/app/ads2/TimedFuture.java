package app.ads2;

/**
 * A future that can be chained and given a timeout; withTimeout's result is one.
 */
public class TimedFuture<V> extends ValueFuture2<V> {

    /** The future itself when it already is a TimedFuture, else one that completes as it does. */
    public static <V> TimedFuture<V> of(ExecutingFuture<V> future) {
        if (future instanceof TimedFuture) {
            return (TimedFuture<V>) future;
        }
        TimedFuture<V> timed = new TimedFuture<>();
        timed.setFuture(future);
        return timed;
    }
}
