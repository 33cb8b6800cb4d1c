/*
 * Builds a DependencyHolder from three parts: the shared default thread pool, an AdManager from
 * serviceProvider, and an ExecutorScheduler. The scheduler pairs the same pool with a second
 * AdManager obtained through secondProvider's schedulerProvider. Each get call creates a new
 * holder and a new scheduler.
 */
package app.ads2;

import app.parse.AppLogs;

public final class BridgeFactory implements Supplier<DependencyHolder> {
  public final Provider3<AdManager> serviceProvider;
  public final Provider3<ExecutorScheduler> secondProvider;

  @Override
  public final DependencyHolder get() {
    ListenableExecutorService executorService = ThreadPools.DEFAULT;
    AppLogs.checkNotNull(executorService);
    // serviceProvider must be an AdServiceFactory, and secondProvider must be an ExecutorProvider6
    // whose schedulerProvider is also an AdServiceFactory; any other type throws
    // ClassCastException.
    AdManager adService = ((AdServiceFactory) this.serviceProvider).get();
    ExecutorProvider6 asyncProvider = (ExecutorProvider6) this.secondProvider;
    if (asyncProvider == null) {
      throw null;
    }
    ListenableExecutorService asyncExecutor = ThreadPools.DEFAULT;
    AppLogs.checkNotNull(asyncExecutor);
    AdManager asyncService = ((AdServiceFactory) asyncProvider.schedulerProvider).get();
    ExecutorScheduler asyncAdService = new ExecutorScheduler(asyncExecutor, asyncService);
    return new DependencyHolder(executorService, adService, asyncAdService);
  }

  public BridgeFactory(Provider3<ListenableExecutorService> provider, Provider3<AdManager> provider2, Provider3<ExecutorScheduler> provider3) {
    this.serviceProvider = provider2;
    this.secondProvider = provider3;
  }
}
