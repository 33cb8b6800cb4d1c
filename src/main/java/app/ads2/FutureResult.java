package app.ads2;

/**
 * A future whose result can be awaited or listened to: the ExecutingFuture that a task or a
 * settable future hands out.
 */
public interface FutureResult<V> extends ExecutingFuture<V> {
}
