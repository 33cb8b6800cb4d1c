package app.measurement;

public final class QueuedTaskWarning extends DelayedPoster {
  public final AppMeasurementImpl owner;

  public QueuedTaskWarning(AppMeasurementImpl owner, AnalyticsDependencies dependencies) {
    super(dependencies);
    this.owner = owner;
  }

  @Override
  public final void runTask() {
    // Only logs a warning. The queued tasks are left untouched.
    owner.analytics.getLogger().warnings.warn("Tasks have been queued for a long time");
  }
}
