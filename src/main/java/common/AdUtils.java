package common;

import app.ads2.AdsApi;
import app.ads2.CallbackListener;
import app.ads2.ExecutingFuture;
import app.ads2.ResultCallback7;
import app.parse.FunctionArgs;

import java.util.concurrent.Executor;

/**
 * Provider null checks of the ads client's request queue and workers, completed futures, and future callbacks.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        return FunctionArgs.checkNotNull(value);
    }

    /** A future already done with value. */
    public static <V> ExecutingFuture<V> immediateFuture(V value) {
        return AdsApi.immediateFuture(value);
    }

    /** Tells callback of future's value or failure, on executor, once future is done. */
    public static <V> void addCallback(ExecutingFuture<V> future, ResultCallback7<? super V> callback, Executor executor) {
        future.execute(new CallbackListener<>(future, callback), executor);
    }
}
