package app.ads2;

import java.util.Set;

/**
 * The ResultEvent set of AppComponent's dataSourceSetProvider: the data source's result event on
 * the default pool, while the flag of SingletonSets allows it.
 */
public final class ListProviderBuilder implements Provider2<Set<TaskWithExecutor<ResultEvent>>> {
  public final Provider3<ResultEvent> eventProvider;

  public ListProviderBuilder(Provider3<ResultEvent> eventProvider) {
    this.eventProvider = eventProvider;
  }

  @Override
  public Set<TaskWithExecutor<ResultEvent>> get() {
    ResultEvent event = eventProvider.get();
    ListenableExecutorService executor = ThreadPools.DEFAULT;
    AdsApi.Preconditions.checkNotNull(executor);
    Set<TaskWithExecutor<ResultEvent>> resultSet = SingletonSets.singletonSet(event, executor);
    AdsApi.Preconditions.checkNotNull(resultSet);
    return resultSet;
  }
}
