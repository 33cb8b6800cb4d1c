/*
 * Supplier that pairs the RewardedAdLoader from its provider with the shared default thread pool
 * in a TaskWithExecutor. Before wrapping, it checks that the pool is non-null.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

public final class ScheduledExecutorProvider implements Supplier {

  public final Provider3<RewardedAdLoader> dataProvider;

  public ScheduledExecutorProvider(
      Provider3<RewardedAdLoader> dataProvider,
      Provider3<Executor> executorProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public final Object get() {
    RewardedAdLoader data = this.dataProvider.get();

    ListenableExecutorService executorService = ThreadPools.DEFAULT;

    FunctionArgs.checkNotNull(executorService);

    return new TaskWithExecutor<>(data, executorService);
  }
}
