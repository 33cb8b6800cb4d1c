/*
 * On each get call, builds a TaskWithExecutor from the CacheModule supplied by the provider and
 * the shared ThreadPools.DEFAULT pool, after a non-null check. The executor always comes from
 * ThreadPools.DEFAULT.
 */
package app.ads2;

import app.parse.FunctionArgs;
import java.util.concurrent.Executor;

public final class ExecutorProvider5 implements Supplier
{
  public final Provider3<CacheModule> source;

  @Override
  public final Object get()
  {
    CacheModule cacheModule = source.get();
    ListenableExecutorService executorService = ThreadPools.DEFAULT;
    FunctionArgs.checkNotNull(executorService);
    return new TaskWithExecutor<>(cacheModule, executorService);
  }

  public ExecutorProvider5(Provider3<CacheModule> source, Provider3<Executor> executorProvider)
  {
    this.source = source;
  }
}
