package app.ads2;

import java.util.Set;

/**
 * The SignalListener set of AppComponent's pageSetProvider: the page's DelayedTaskRunner on the
 * default pool, while the flag of SingletonSets allows it.
 */
public final class ListenerHolder implements Provider2<Set<TaskWithExecutor<SignalListener>>> {
  public final Provider3<DelayedTaskRunner> runnerProvider;

  /**
   * Only the runner provider is kept; the module is ignored.
   */
  public ListenerHolder(Builder module, Provider3<DelayedTaskRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public Set<TaskWithExecutor<SignalListener>> get() {
    DelayedTaskRunner runner = runnerProvider.get();
    ListenableExecutorService executor = ThreadPools.DEFAULT;
    AdsApi.Preconditions.checkNotNull(executor);
    Set<TaskWithExecutor<SignalListener>> resultSet = SingletonSets.singletonSet((SignalListener) runner, executor);
    AdsApi.Preconditions.checkNotNull(resultSet);
    return resultSet;
  }
}
