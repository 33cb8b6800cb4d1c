/*
 * After preparing the batch config, looks up the stored result for the event's name. It reports
 * the event as failed when its property value is null and as succeeded otherwise.
 */
package app.measurement;

import app.common.Preconditions;

public final class ConfigDispatchTask implements Runnable {
  public final ConditionalEvent task;
  public final MeasurementService owner;

  @Override
  public final void run() {
    owner.batchConfig.prepare();
    // On both paths nothing is reported when lookup finds no result for the name. A null name
    // fails the precondition check before lookup.
    if (task.property.getValue() == null) {
      BatchConfig serviceStore = owner.batchConfig;
      ConditionalEvent store = task;
      String packageName = store.name;
      Preconditions.checkNotNull(packageName);
      ConfigResult recordTransaction = serviceStore.lookup(packageName);
      if (recordTransaction != null) {
        serviceStore.notifyFailure(store, recordTransaction);
		}
    } else {
      BatchConfig serviceStore2 = owner.batchConfig;
      ConditionalEvent store2 = task;
      String packageName2 = store2.name;
      Preconditions.checkNotNull(packageName2);
      ConfigResult recordTransaction2 = serviceStore2.lookup(packageName2);
      if (recordTransaction2 != null) {
        serviceStore2.notifySuccess(store2, recordTransaction2);
		}
    }
  }

  public ConfigDispatchTask(MeasurementService measurementService, ConditionalEvent task) {
    this.owner = measurementService;
    this.task = task;
  }
}
