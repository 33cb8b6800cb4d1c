/*
 * Builds a JsonConfig from an HttpResponseInfo and from a ResponsePair's json and response, taken
 * from the two futures it holds.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Combines the results of two futures into a {@link JsonConfig}. */
public final class PairFutureCallable implements Callable {
  public final ExecutingFuture first;
  public final ExecutingFuture second;

  public PairFutureCallable(
      ExecutingFuture first,
      ExecutingFuture second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    // Each get blocks until its result is ready and rethrows a failure as ExecutionException;
    // reading the second future twice returns the same completed value.
    Future first = this.first;
    Future second = this.second;
    return new JsonConfig(
        (HttpResponseInfo) first.get(),
        ((ResponsePair) second.get()).json,
        ((ResponsePair) second.get()).response);
  }
}
