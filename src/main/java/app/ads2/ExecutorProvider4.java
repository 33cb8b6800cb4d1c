/*
 * Supplies a new TaskWithExecutor on each get call. It pulls the router and executor from its two
 * providers at that moment, not when the supplier is built.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class ExecutorProvider4 implements Supplier {
  public final Provider3<AdEventRouter> contextProvider;

  public final Provider3<Executor> executorProvider;

  @Override public Object get() {
    AdEventRouter router = contextProvider.get();
    Executor executor = executorProvider.get();
    return new TaskWithExecutor<>(router, executor);
  }

  public ExecutorProvider4(Provider3<AdEventRouter> contextProvider, Provider3<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }
}
