package app.ads2;

import java.util.Set;

/**
 * The ResultCallback11 set of AppComponent's imageSetProvider: the page's DelayedTaskRunner on the
 * default pool, while the flag of SingletonSets allows it.
 */
public final class ListenerSetBuilder3 implements Provider2<Set<TaskWithExecutor<ResultCallback11>>> {
  public final Provider3<DelayedTaskRunner> runnerProvider;

  /**
   * Only the runner provider is kept; the module is ignored.
   */
  public ListenerSetBuilder3(Builder module, Provider3<DelayedTaskRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public Set<TaskWithExecutor<ResultCallback11>> get() {
    DelayedTaskRunner runner = runnerProvider.get();
    ListenableExecutorService executor = ThreadPools.DEFAULT;
    AdsApi.Preconditions.checkNotNull(executor);
    Set<TaskWithExecutor<ResultCallback11>> resultSet = SingletonSets.singletonSet((ResultCallback11) runner, executor);
    AdsApi.Preconditions.checkNotNull(resultSet);
    return resultSet;
  }
}
