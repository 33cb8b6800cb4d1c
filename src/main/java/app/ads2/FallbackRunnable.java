/*
 * Offers a runnable to the task's owner and runs it here when the owner declines it or the remote
 * call fails.
 */
package app.ads2;

import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

/** Runs the given runnable directly when the task's owner does not take it or fails. */
public final class FallbackRunnable implements Runnable {

  public final ExecutorRunnableTask task;
  public final Runnable onAdFailToShowSync;

  public FallbackRunnable(
      ExecutorRunnableTask task, Runnable onAdFailToShowSync) {
    this.task = task;
    this.onAdFailToShowSync = onAdFailToShowSync;
  }

  @Override
  public void run() {
    ExecutorRunnableTask actualAdFactory = this.task;
    Runnable onAdFailToShowSync = this.onAdFailToShowSync;
    try {
      // A true result means the owner took the runnable, so it is not also run here.
      if (actualAdFactory.owner.notifyEvent(
          new ObjectWrapper<Runnable>(onAdFailToShowSync))) {
        return;
      }
    } catch (RemoteException e1) {
    }
    // Reached when notifyEvent returned false or threw a RemoteException, which is ignored.
    onAdFailToShowSync.run();
  }
}
