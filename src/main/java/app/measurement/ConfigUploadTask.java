package app.measurement;

public final class ConfigUploadTask implements Runnable {
  public final AppState task;
  public final MeasurementService owner;
  public final ConfigResult callback;

  @Override
  public final void run() {
    // The store is prepared before either outcome is reported.
    owner.store.prepare();
    // A null result counts as failure. Both outcomes go to the same callback.
    if (task.resultHolder.getValue() == null) {
      owner.store.notifyFailure(task, callback);
    } else {
      owner.store.notifySuccess(task, callback);
    }
  }

  public ConfigUploadTask(MeasurementService measurementService, AppState task, ConfigResult callback) {
    this.owner = measurementService;
    this.task = task;
    this.callback = callback;
  }
}
