/*
 * Builds a TaskWithExecutor bound to the shared default thread pool and picks its source by flag:
 * the ContextSource when USE_CONTEXT_SOURCE is on, otherwise the ViewabilityContext. Both
 * providers are read on every get, whichever branch is taken, and the pool must be non-null.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class SessionSourceFactory implements Supplier {
  public final Provider2<ViewabilityContext> firstSource;

  public final Provider2<ContextSource> secondSource;
  public SessionSourceFactory(
      Provider2<ViewabilityContext> first, Provider2<Executor> executor, Provider2<ContextSource> second) {
    this.firstSource = first;
    this.secondSource = second;
  }

  @Override
  public Object get() {
    ViewabilityContext viewability = firstSource.get();
    ListenableExecutorService executor = ThreadPools.DEFAULT;
    AdsApi.Preconditions.checkNotNull(executor);
    ContextSource contextSource = secondSource.get();
    if (FlagsHolder.instance.flags.get(Flags2.USE_CONTEXT_SOURCE)) {
      return new TaskWithExecutor<>(contextSource, executor);
    } else {
      return new TaskWithExecutor<>(viewability, executor);
    }
  }
}
