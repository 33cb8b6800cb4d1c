package app.ads2;

public final class DismissTask implements Runnable {
  public final CacheExecutor owner;
  public final String key;

  /**
   * owner.target is read when the task runs, not when it is created.
   */
  @Override
  public final void run() {
    this.owner.target.dismiss(this.key);
  }

  public DismissTask(CacheExecutor owner, String key) {
    super();
    this.owner = owner;
    this.key = key;
  }

}
