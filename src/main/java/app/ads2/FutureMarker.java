package app.ads2;

/**
 * Marks the futures of this client's own future classes, whose results can be read directly.
 */
public interface FutureMarker<V> extends ExecutingFuture<V> {
}
