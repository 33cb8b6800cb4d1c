package app.ads2;

import app.parse.FunctionArgs;

/** Passes a failure on to the result callback and completes with null. */
public final class ErrorPropagator implements AsyncFunction {
  public final ResultCallback7 resultSetter;

  public ErrorPropagator(ResultCallback7 resultSetter) {
    this.resultSetter = resultSetter;
  }

  @Override
  public ExecutingFuture apply(Object input) {
    resultSetter.onFailure((Throwable) input);
    return FunctionArgs.immediateFuture(null);
  }
}
