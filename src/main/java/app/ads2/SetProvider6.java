/*
 * On each get, returns the set that SingletonSets.singletonSet builds from the current
 * CacheServiceModule and the default thread pool. The pool and the resulting set both pass
 * checkNotNull before the set is returned.
 */
package app.ads2;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProvider6 implements Supplier {
  public final Provider2<CacheServiceModule> sourceProvider;

  public SetProvider6(
      SingletonSets sets,
      Provider2<CacheServiceModule> sourceProvider,
      Provider2<Executor> executorProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    CacheServiceModule module = sourceProvider.get();
    ListenableExecutorService executor = ThreadPools.DEFAULT;
    AdsApi.Preconditions.checkNotNull(executor);
    Set resultSet = SingletonSets.singletonSet(module, executor);
    AdsApi.Preconditions.checkNotNull(resultSet);
    return resultSet;
  }
}
