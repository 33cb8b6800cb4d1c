/*
 * Groups two executors, the client configuration and a CacheSpec supplier into one object. All
 * four fields are final and are set only by the constructor.
 */
package app.ads2;

public final class WorkerConfig {

    public final ListenableExecutorService executor;
    public final ListenableExecutorService ioExecutor;
    public final ClientConfig config;
    public final Supplier2<CacheSpec> provider;

    public WorkerConfig(
        ListenableExecutorService executor,
        ListenableExecutorService ioExecutor,
        ClientConfig config,
        Supplier2<CacheSpec> provider) {
        this.executor = executor;
        this.ioExecutor = ioExecutor;
        this.config = config;
        this.provider = provider;
    }
}
