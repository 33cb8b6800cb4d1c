/*
 * Holds a list of futures and a flag saying whether all of them must succeed. submit builds a new
 * CombinedFuture over that list, which runs the combiner on the given executor.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Creates a {@link CombinedFuture} over a list of {@code ExecutingFuture} objects.
 */
public final class FutureCombiner<V> {
  public final boolean allMustSucceed;
  public final ImmutableList<ExecutingFuture<? extends V>> futures;

  public FutureCombiner(boolean allMustSucceed, ImmutableList futures) {
    this.allMustSucceed = allMustSucceed;
    this.futures = futures;
  }

  public final <C> ExecutingFuture<C> submit(
      Callable<C> combiner, Executor executor) {
    return new CombinedFuture<C>(futures, allMustSucceed, executor, combiner);
  }
}
