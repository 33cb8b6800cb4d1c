/*
 * On each get() call, reads one AdEventRouter and then one Executor from the two providers and
 * pairs them in a new TaskWithExecutor; nothing is cached here.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class ExecutorPairProvider implements Supplier {

  public final Provider3<AdEventRouter> inputProvider;
  public final Provider3<Executor> executorProvider;

  public ExecutorPairProvider(
      Provider3<AdEventRouter> inputProvider,
      Provider3<Executor> executorProvider) {
    this.inputProvider = inputProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    AdEventRouter adLoaderFactory = inputProvider.get();
    Executor executor = executorProvider.get();
    return new TaskWithExecutor<>(adLoaderFactory, executor);
  }
}
