package common;

import app.ads2.AdsApi;
import app.ads2.ExecutingFuture;
import app.parse.FunctionArgs;

/**
 * Provider null checks of the ads client's request queue and workers, and completed futures.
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
}
