package app.ads2;

/**
 * Serves as a barrier: returns once any current holder releases lock.
 */
public final class SyncRunnable implements Runnable
{
  public final LockTarget lock;


  @Override
  public final void run()
  {
    // Only waits until no other thread holds the lock.
    synchronized (lock)
    {
    }
  }

  public SyncRunnable(HandlerDispatcher dispatcher, LockTarget lock)
  {
    this.lock = lock;
  }
}
