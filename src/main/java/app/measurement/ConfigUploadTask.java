/*
 * Unlike a lookup-based dispatch, this task is given its result up front. After prepare, the event
 * goes to notifyFailure when its property value is null and to notifySuccess otherwise.
 */
package app.measurement;

public final class ConfigUploadTask implements Runnable {
  public final ConditionalEvent task;
  public final MeasurementService owner;
  public final ConfigResult callback;

  @Override
  public final void run() {
    owner.batchConfig.prepare();
    if (task.property.getValue() == null) {
      owner.batchConfig.notifyFailure(task, callback);
    } else {
      owner.batchConfig.notifySuccess(task, callback);
    }
  }

  public ConfigUploadTask(MeasurementService measurementService, ConditionalEvent task, ConfigResult callback) {
    this.owner = measurementService;
    this.task = task;
    this.callback = callback;
  }
}
