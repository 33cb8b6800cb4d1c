/*
 * Delivers a stored AdError2 to the owner's loader callbacks when run.
 */
package app.ads2;

public final class ResultDeliveryTask implements Runnable {
  public final NativeAdCallback2 owner;
  public final AdError2 result;

  @Override
  public final void run() {
    // The owner, loader and callbacks chain is resolved at run time, not when the task is created.
    this.owner.loader.callbacks.onResult2(this.result);
  }

  public ResultDeliveryTask(NativeAdCallback2 owner, AdError2 result) {
    this.owner = owner;
    this.result = result;
  }
}
