package app.ads2;

import java.util.concurrent.Executor;

import app.parse.AppLogs;

/**
 * Wraps the cache module together with the shared executor; the given executor is not used.
 */
public final class ExecutorProvider3 implements Supplier {
  public final Provider3<CacheModule> delegate;

  public ExecutorProvider3(Provider3<CacheModule> delegate, Provider3<Executor> executor) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    CacheModule cacheModule = this.delegate.get();
    // Every call pairs the cache module with the shared default pool, registered before it is
    // handed out.
    ListenableExecutorService executor = ThreadPools.DEFAULT;
    AppLogs.register(executor);
    return new TaskWithExecutor<>(cacheModule, executor);
  }
}
