package app.ads2;

import app.parse.AppLogs;

/**
 * Delayed check: if both flags are still set, clears the first one and tells every
 * listener {@code false}; otherwise only logs that the app is still in the foreground.
 */
public final class BackgroundCheckTask implements Runnable {
  public final ActivityCallbacks owner;

  public BackgroundCheckTask(ActivityCallbacks owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The owner's lock is held for both the check and the listener calls, so the flags cannot
    // change in between.
    synchronized (owner.lock) {
      if (owner.foreground && owner.paused) {
        // Clearing the flag means a second run with no new background event only logs.
        owner.foreground = false;
        AppLogs.logInfo("App went background");
        for (BooleanCallback2 listener : owner.listeners) {
          try {
            // A listener that throws is logged, and the remaining listeners are still notified.
            listener.onResult(false);
          } catch (Exception e) {
            AppLogs.logWarning("", e);
          }
        }
      } else {
        AppLogs.logInfo("App is still foreground");
      }
    }
  }
}
