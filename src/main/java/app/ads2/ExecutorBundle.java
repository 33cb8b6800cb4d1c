/*
 * Immutable holder that groups a scheduled executor, a listenable executor, a ClientConfig and a
 * CacheSpec supplier so they can be passed around as one object.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorBundle {
    public final ScheduledExecutorService scheduler;
    public final ListenableExecutorService executor;
    public final ClientConfig contextHolder;
    public final Supplier2<CacheSpec> cacheSpecSupplier;

    public ExecutorBundle(ScheduledExecutorService scheduler, ListenableExecutorService executor, ClientConfig contextHolder, Supplier2<CacheSpec> cacheSpecSupplier) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.contextHolder = contextHolder;
        this.cacheSpecSupplier = cacheSpecSupplier;
    }
}
