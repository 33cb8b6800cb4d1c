package app.ads2;

import android.util.Log;

/**
 * Logging of the ads client under one tag: information, warnings, errors, and failures that a
 * caller reports and otherwise drops.
 */
public final class Preconditions {
    public static final String TAG = "Ads";

    private Preconditions() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** The reference itself; a NullPointerException where it is null. */
    public static <T> T checkNotNull(T reference) {
        return AdsApi.Preconditions.checkNotNull(reference);
    }

    /** A future already done with the value. */
    public static <V> ExecutingFuture<V> ensure(V value) {
        return AdsApi.Preconditions.immediateFuture(value);
    }

    /** Logs a failure that the caller goes on without, e.g. a remote call that threw. */
    public static void report(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** Reports the future's failure under the name of the step that made it; success is dropped. */
    public static <V> void logOnFailure(ExecutingFuture<V> future, final String step) {
        future.execute(new FutureCallbackRunner<>(future, new ResultCallback7<V>() {
            @Override
            public void onFailure(Throwable throwable) {
                report(step, throwable);
            }

            @Override
            public void onSuccess(V result) {
            }
        }), ThreadPools.DIRECT);
    }
}
