package app.ads2;

/** Starts a chain of stages on a future; every ExecutingFuture takes listeners already, so it is the chain's start itself. */
public final class ChainableTask {
    public static <V> ExecutingFuture<V> from(ExecutingFuture<V> future) {
        return future;
    }
}
