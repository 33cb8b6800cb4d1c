package app.ads2;

/** The load result source, executor, dependency holder and messenger pool of a loader. */
public final class LoaderBundle {
    public final LoadResultSource source;
    public final ListenableExecutorService executor;
    public final DependencyHolder holder;
    public final PrefetchPool<JsMessenger> pool;

    public LoaderBundle(LoadResultSource source, ListenableExecutorService executor, DependencyHolder holder, PrefetchPool<JsMessenger> pool) {
        this.source = source;
        this.executor = executor;
        this.holder = holder;
        this.pool = pool;
    }
}
