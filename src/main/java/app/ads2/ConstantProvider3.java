/*
 * Supplier that returns the shared ThreadPools.LOADER executor after passing it through
 * checkNotNull.
 */
package app.ads2;

import adsapi.Preconditions;

public final class ConstantProvider3 implements Supplier {
    @Override
    public final Object get() {
        ListenableExecutorService listenableExecutorService = ThreadPools.LOADER;
        Preconditions.checkNotNull(listenableExecutorService);
        return listenableExecutorService;
    }
}
