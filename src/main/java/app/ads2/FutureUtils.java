package app.ads2;

/** Chaining views of futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * The future as a listenable one to chain on. An ExecutingFuture already takes listeners, so it
     * is its own view.
     */
    public static <V> ExecutingFuture<V> asListenable(ExecutingFuture<V> future) {
        return future;
    }
}
