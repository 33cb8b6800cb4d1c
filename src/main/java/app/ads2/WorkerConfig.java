package app.ads2;

public final class WorkerConfig {

    public final ListenableExecutorService executor;
    public final ListenableExecutorService ioExecutor;
    public final ClientConfig config;
    public final LazyRef<CacheSpec> provider;

    public WorkerConfig(
        ListenableExecutorService executor,
        ListenableExecutorService ioExecutor,
        ClientConfig config,
        LazyRef<CacheSpec> provider) {
        this.executor = executor;
        this.ioExecutor = ioExecutor;
        this.config = config;
        this.provider = provider;
    }
}
