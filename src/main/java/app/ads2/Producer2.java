package app.ads2;

/**
 * A source of one group of signals: each call to get starts the work and gives its future.
 */
public interface Producer2<T> {
    ExecutingFuture<T> get();
}
