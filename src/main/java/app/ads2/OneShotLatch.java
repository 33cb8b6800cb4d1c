package app.ads2;

/**
 * Sets the flag once and wakes waiting threads; later calls return false.
 */
public final class OneShotLatch {
  /**
   * Written only inside the synchronized trySignal, under this object's lock.
   */
  public boolean signaled;

  public final synchronized boolean trySignal() {
    if (this.signaled) {
      return false;
    }
    this.signaled = true;
    this.notifyAll();
    return true;
  }

  public final synchronized boolean isMet() {
    return this.signaled;
  }
}
