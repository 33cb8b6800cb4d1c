/*
 * Pairs the given ThreadRunnable with ThreadPools.DIRECT in a new TaskWithExecutor.
 */
package app.ads2;

public final class OptionsFactory {
    public static final TaskWithExecutor<AdListener> create(ThreadRunnable objectSupplier) {
        return new TaskWithExecutor<>(objectSupplier, ThreadPools.DIRECT);
    }
}
