/*
 * Supplies a TaskWithExecutor that pairs ThreadPools.DEFAULT with either the primary or the
 * secondary provider. The choice is made on each get() from the Flags2.useSecondary flag in
 * FlagRegistry. A helper also builds thread pools whose threads end when idle. The no-argument
 * constructor leaves both provider fields null.
 */
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.parse.FunctionArgs;

public final class ExecutorFactory implements Supplier<Object> {
  public final Provider3<PrimaryProvider> primaryExecutor;
  public final Provider3<SecondaryProvider> fallbackExecutor;

    public ExecutorFactory() {
      this.primaryExecutor = null;
      this.fallbackExecutor = null;
    }

  public ExecutorFactory(
      Provider3<PrimaryProvider> primaryExecutor,
      Provider3<Executor> executorProvider,
      Provider3<SecondaryProvider> fallbackExecutor) {
    this.primaryExecutor = primaryExecutor;
    this.fallbackExecutor = fallbackExecutor;
  }

    public final ExecutorService newExecutorService(int corePoolSize, ThreadFactory threadFactory, int maxPoolSize) {
        // Core and maximum sizes are both corePoolSize, and the queue is unbounded, so extra tasks
        // wait in the queue instead of starting threads; with corePoolSize 4, at most 4 tasks run
        // at once.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Core threads may also end after 60 seconds idle, so an unused pool drops to zero
        // threads.
        poolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and change its
        // pool settings.
        return Executors.unconfigurableExecutorService(poolExecutor);
    }

  @Override
  public Object get() {
    // Both providers are queried on every call, though only one of their results is used.
    PrimaryProvider primary = this.primaryExecutor.get();
    ListenableExecutorService direct = ThreadPools.DEFAULT;
    FunctionArgs.checkNotNull(direct);
    SecondaryProvider fallback = this.fallbackExecutor.get();
    Flag<Boolean> useSecondary = Flags2.useSecondary;
    // The flag is read on each call, so a change in the registry applies from the next get().
    boolean isUseNonLite = FlagRegistry.instance.flagsState.getValue(useSecondary).booleanValue();

    if (isUseNonLite) {
      return new TaskWithExecutor<>(fallback, direct);
    }
    return new TaskWithExecutor<>(primary, direct);
  }
}
