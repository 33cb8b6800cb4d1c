/*
 * Hands execute calls on to a wrapped future that must not be null.
 */
package app.ads2;

import java.util.concurrent.Executor;

public class DelegatingFuture extends ForwardingFuture2 implements ExecutingFuture {

  public final ExecutingFuture delegate;

  public DelegatingFuture(ExecutingFuture delegate) {
    super();
    if (delegate == null) {
      // Throwing null raises a NullPointerException when no delegate is given.
      throw null;
    }
    this.delegate = delegate;
  }

  @Override
  public final void execute(Runnable runnable, Executor executor) {
    this.delegate.execute(runnable, executor);
  }
}
