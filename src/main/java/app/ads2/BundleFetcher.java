/*
 * Produces a future by submitting a SnapshotCallable to the executor. The callable is built from
 * this fetcher, so it can reach both the executor and the bundle.
 */
package app.ads2;

import android.os.Bundle;

public final class BundleFetcher implements Producer2<ParentalControlsInjector>{

    public final Bundle bundle;
    public final ListenableExecutorService executor;

    public BundleFetcher(ListenableExecutorService executor, Bundle bundle) {
        this.executor = executor;
        this.bundle = bundle;
    }

    @Override
    public ExecutingFuture<ParentalControlsInjector> get() {
        return executor.submitListenable(new SnapshotCallable(this));
    }
}
