/*
 * A delayed poster whose only action, when it fires, is to log a warning about long-queued tasks.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

public final class QueuedTaskWarning extends DelayedPoster {
  public final AppMeasurementImpl owner;

  public QueuedTaskWarning(AppMeasurementImpl owner, AnalyticsDependencies dependencies) {
    super(dependencies);
    this.owner = owner;
  }

  @Override
  public final void runTask() {
    owner.manager.getLogger().warnLogger.log("Tasks have been queued for a long time");
  }
}
