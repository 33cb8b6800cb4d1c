/*
 * A Callable that wraps the owner's bundle in a ParentalControlsInjector. The bundle field is read
 * at call time, not at construction.
 */
package app.ads2;

import java.util.concurrent.Callable;

public final class SnapshotCallable implements Callable {
    public final BundleFetcher owner;

    public SnapshotCallable(BundleFetcher bundleFetcher) {
        this.owner = bundleFetcher;
    }

    @Override
    public final Object call() {
        return new ParentalControlsInjector(this.owner.bundle);
    }
}
