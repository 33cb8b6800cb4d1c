/*
 * Pairs a callable with a fixed list of futures: each schedule call submits it through a combiner
 * built over those futures. It returns a ControllerHolder carrying the executor, tag, list and
 * both submitted futures.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.List;
import java.util.concurrent.Callable;

public final class AdTaskScheduler {
  public final TaskFactory2 executor;
  public final Object tag;
  public final List<ExecutingFuture<?>> futures;
  public AdTaskScheduler(
      TaskFactory2 executor,
      Object tag,
      List<ExecutingFuture<?>> futures) {
    this.executor = executor;
    this.tag = tag;
    this.futures = futures;
  }
  /**
   * Takes an array copy of the futures at call time, so later list changes do not reach this
   * combiner. The combiner gets two submissions: NullCallable on ThreadPools.DIRECT, then the
   * given callable on the executor's clock.
   */
  public final <O> ControllerHolder<O> schedule(Callable<O> callable) {
    FutureCombiner combiner = new FutureCombiner(true, new ImmutableList.ArrayBacked(futures.toArray()));
    ExecutingFuture nullFuture = combiner.submit(NullCallable.INSTANCE, ThreadPools.DIRECT);
    return new ControllerHolder<O>(
        executor,
        tag,
        nullFuture,
        futures,
        combiner.submit(callable, executor.clock)
    );
  }
}
