/*
 * When run, copies the tracker's fallbackScreen into lastLoggedScreen, using the value present at
 * run time.
 */
package app.measurement;

public final class FieldCopyTask implements Runnable {
  public final ScreenTracker holder;

  public FieldCopyTask(ScreenTracker screenTracker) {
    this.holder = screenTracker;
  }

  @Override
  public final void run() {
    ScreenTracker screenTracker = holder;
    screenTracker.lastLoggedScreen = screenTracker.fallbackScreen;
  }
}
