/*
 * Holds a monitor object plus a volatile state starting at 1 and a volatile timestamp starting at
 * 0.
 */
package app.ads2;

public final class LockState
{
  public final Object monitor;
  public volatile int state;
  public volatile long timestamp;

  public LockState(LockOwner owner)
  {
    this.monitor = new Object();
    this.state = 1;
    this.timestamp = 0L;
  }
}
