package adsapi;

import java.util.concurrent.atomic.AtomicReference;

import app.ads2.AdsApi;
import app.ads2.ExecutingFuture;
import app.ads2.ThrowingConsumer;
import app.parse.AppLogs;

/**
 * Calls into listeners held by reference, and completed futures, for the ads client's dispatchers.
 */
public final class AdTasks {
    private AdTasks() {
    }

    /** Calls action on the listener that ref holds, if any; a remote failure is logged. */
    public static <T> void invokeIfPresent(AtomicReference<T> ref, ThrowingConsumer<? super T> action) {
        AppLogs.invokeIfSet(ref, action);
    }

    public static <V> ExecutingFuture<V> immediateFuture(V value) {
        return AdsApi.immediateFuture(value);
    }
}
