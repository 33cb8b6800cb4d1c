package app.ads2;

public final class ResultDeliveryTask implements Runnable {
  public final NativeAdCallback2 owner;
  public final AdError2 result;

  @Override
  public final void run() {
    NativeAdCallback2 this_ = this.owner;
    AdError2 t = this.result;
    this_.loader.callbacks.onResult2(t);
  }

  public ResultDeliveryTask(NativeAdCallback2 owner, AdError2 result) {
    this.owner = owner;
    this.result = result;
  }
}
