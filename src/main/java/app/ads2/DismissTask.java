package app.ads2;

public final class DismissTask implements Runnable {
  public final ImpressionRecorder owner;
  public final String key;

  /**
   * owner.sink is read when the task runs, not when it is created.
   */
  @Override
  public final void run() {
    this.owner.sink.send(this.key);
  }

  public DismissTask(ImpressionRecorder owner, String key) {
    super();
    this.owner = owner;
    this.key = key;
  }

}
