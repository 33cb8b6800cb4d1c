package app.ads2;

/** Provides the direct executor (ThreadPools.DIRECT: runs each task on the calling thread) to the request graph's factories. */
public final class DirectExecutorFactory implements Supplier<ListenableExecutorService> {
    public static final DirectExecutorFactory INSTANCE = new DirectExecutorFactory();

    @Override
    public final ListenableExecutorService get() {
        return ThreadPools.DIRECT;
    }
}
