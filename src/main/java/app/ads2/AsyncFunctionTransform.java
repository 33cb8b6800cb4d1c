/*
 * Chains a step whose function returns a future: doTransform applies the function to the input,
 * and a null result fails the step. The returned future is then set as this one's source through
 * setFuture.
 */
package app.ads2;

import app.parse.FunctionArgs;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Transform whose function returns another future.
 */
public final class AsyncFunctionTransform<I, O>
    extends AbstractTransformFuture {

  public AsyncFunctionTransform(ExecutingFuture<? extends I> input,
      AsyncFunction<? super I, ? extends O> function) {
    super(input, function);
  }

  @Override
  public final void onFutureCompleted(Object outputFuture) {
    // The output is a future, not a value, so this transform completes with whatever that future
    // produces.
    setFuture((ExecutingFuture) outputFuture);
  }

  @Override
  public final Object doTransform(Object function,
      @NullableDecl Object input) throws Exception {
    AsyncFunction asyncFunction = (AsyncFunction) function;
    ExecutingFuture outputFuture = asyncFunction.apply(input);
    // A null return fails the transform with a message that names the function.
    FunctionArgs.checkNotNull(outputFuture,
        "AsyncFunction.apply returned null instead of a Future. "
            + "Did you mean to return immediateFuture(null)? %s",
        asyncFunction);
    return outputFuture;
  }
}
