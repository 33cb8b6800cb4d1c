package app.ads2;

public final class ResultDeliveryTask implements Runnable {
  public final AppStateSynchronizer owner;
  public final Request result;

  @Override
  public final void run() {
    AppStateSynchronizer this_ = this.owner;
    Request t = this.result;
    this_.loader.callbacks.target.deliver(t);
  }

  public ResultDeliveryTask(AppStateSynchronizer owner, Request result) {
    this.owner = owner;
    this.result = result;
  }
}
