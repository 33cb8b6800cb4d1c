/*
 * Delivers a future's outcome to a success or failure callback when run. A FailureSource that
 * already reports a failure goes straight to onFailure, without reading the value; otherwise the
 * value is read through AppLogs.getUninterruptibly.
 */
package app.ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.parse.AppLogs;

public final class FutureCallbackRunner<V> implements Runnable {
    public final Future<V> future;
    public final ResultCallback7<? super V> callback;

    @Override
    public final void run() {
        if (future instanceof FailureSource) {
            Throwable throwable = ((FailureSource) future).getFailure();
            if (throwable != null) {
                callback.onFailure(throwable);
                return;
            }
        }
        Object v;
        try {
            // An ExecutionException is unwrapped so the callback sees the task's own cause, while
            // runtime exceptions and errors from the read are passed on unchanged; onSuccess runs
            // only when the read returns.
            v = AppLogs.getUninterruptibly(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess((V) v);
    }

    @Override
    public final String toString() {
        ResultCallback7<? super V> callback = this.callback;
        // The callback is the one unnamed entry.
        return FutureCallbackRunner.class.getSimpleName() + "{" + callback + "}";
    }

    public FutureCallbackRunner(Future<V> paramListenableFuture,
                         ResultCallback7<? super V> paramFutureCallback) {
        future = paramListenableFuture;
        callback = paramFutureCallback;
    }
}
