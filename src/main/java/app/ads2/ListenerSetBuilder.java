package app.ads2;

import java.util.Set;

/**
 * The ResourceLifecycle set of AppComponent's eventMapProvider: the page's DelayedTaskRunner on the
 * default pool, while the flag of SingletonSets allows it.
 */
public final class ListenerSetBuilder implements Provider2<Set<TaskWithExecutor<ResourceLifecycle>>> {
  public final Provider3<DelayedTaskRunner> runnerProvider;

  /**
   * Only the runner provider is kept; the module is ignored.
   */
  public ListenerSetBuilder(Builder module, Provider3<DelayedTaskRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public Set<TaskWithExecutor<ResourceLifecycle>> get() {
    DelayedTaskRunner runner = runnerProvider.get();
    ListenableExecutorService executor = ThreadPools.DEFAULT;
    AdsApi.Preconditions.checkNotNull(executor);
    Set<TaskWithExecutor<ResourceLifecycle>> resultSet = SingletonSets.singletonSet((ResourceLifecycle) runner, executor);
    AdsApi.Preconditions.checkNotNull(resultSet);
    return resultSet;
  }
}
