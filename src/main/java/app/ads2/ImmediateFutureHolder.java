package app.ads2;

/** Provides the shared background executor (ThreadPools.DEFAULT) to the request graph's factories. */
public final class ImmediateFutureHolder implements Provider3<ListenableExecutorService> {
    public static final ImmediateFutureHolder INSTANCE = new ImmediateFutureHolder();

    @Override
    public final ListenableExecutorService get() {
        return ThreadPools.DEFAULT;
    }
}
