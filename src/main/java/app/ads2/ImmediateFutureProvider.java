/*
 * A single static instance returns the shared ThreadPools.DEFAULT executor service and checks that
 * it is not null first.
 */
package app.ads2;

import app.ads2.Preconditions;

/** Provides the default executor service. */
public final class ImmediateFutureProvider
        implements Supplier {
    public static final ImmediateFutureProvider instance = new ImmediateFutureProvider();

    @Override
    public Object get() {
        ListenableExecutorService immediate = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(immediate);
        return immediate;
    }
}
