/*
 * Sets the holder's initFuture to true when invoked and returns null as the result.
 */
package app.ads2;

import java.util.concurrent.Callable;

public final class CallableTrue implements Callable {
  public final AdsInitializer2 holder;
  public CallableTrue(AdsInitializer2 holder) {
    this.holder = holder;
  }
  @Override
  public Object call() {
    holder.initFuture.set(true);
    return null;
  }
}
