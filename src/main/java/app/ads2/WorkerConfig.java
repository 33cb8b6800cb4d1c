package app.ads2;

public final class WorkerConfig {

    public final ExecutorType executor;
    public final ExecutorType ioExecutor;
    public final ClientConfig config;
    public final LazyRef<CacheSpec> provider;

    public WorkerConfig(
        ExecutorType executor,
        ExecutorType ioExecutor,
        ClientConfig config,
        LazyRef<CacheSpec> provider) {
        this.executor = executor;
        this.ioExecutor = ioExecutor;
        this.config = config;
        this.provider = provider;
    }
}
