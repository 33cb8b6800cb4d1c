/*
 * Turns a pending string into a further asynchronous task.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.ads2.Preconditions;

public final class AsyncStringSupplier implements Producer2 {
    public final Executor executor;
    public final ExecutingFuture<String> keysSource;

    @Override // app.ads2.Producer2
    public final ExecutingFuture get() {
        // Chains StringToTaskFunction onto keysSource, so it runs on the given executor only after
        // the string future completes.
        return AdsApi.Preconditions.transformAsync(this.keysSource, StringToTaskFunction.INSTANCE, this.executor);
    }

    public AsyncStringSupplier(ExecutingFuture<String> futureResult, Executor executor) {
        this.keysSource = futureResult;
        this.executor = executor;
    }
}
