/*
 * Captures a screen tracker, two conditional properties, a timeout and a force flag, so that
 * logScreenView can be called later as a Runnable, with null passed as its final argument.
 */
package app.measurement;

public final class DelayedCallTask implements Runnable {
  public final ScreenTracker owner;
  public final ConditionalProperty first;
  public final ConditionalProperty second;
  public final long timeoutMillis;
  public final boolean force;

  public DelayedCallTask(ScreenTracker screenTracker, ConditionalProperty appMeasurementScreenService, ConditionalProperty cancelListener, long timeout, boolean forced) {
    owner = screenTracker;
    first = appMeasurementScreenService;
    second = cancelListener;
    timeoutMillis = timeout;
    force = forced;
  }

  @Override
  public final void run() {
    owner.logScreenView(first, second, timeoutMillis, force, null);
  }
}
