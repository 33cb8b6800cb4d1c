package app.measurement;

import app.common.Preconditions;

public final class ConfigDispatchTask implements Runnable {
  public final AppState task;
  public final MeasurementService owner;

  @Override
  public final void run() {
    // The store is prepared before the pending record is looked up.
    owner.store.prepare();
    // A null result is reported as failure, and anything else as success. The record is found by
    // appId either way.
    if (task.resultHolder.getValue() == null) {
      StoreContext serviceStore = owner.store;
      AppState store = task;
      String packageName = store.appId;
      // appId is required for the lookup.
      Preconditions.checkNotNull(packageName);
      ConfigResult recordTransaction = serviceStore.lookup(packageName);
      // If no record exists for the package, nothing is reported.
      if (recordTransaction != null) {
        serviceStore.notifyFailure(store, recordTransaction);
		}
    } else {
      StoreContext serviceStore2 = owner.store;
      AppState store2 = task;
      String packageName2 = store2.appId;
      Preconditions.checkNotNull(packageName2);
      ConfigResult recordTransaction2 = serviceStore2.lookup(packageName2);
      if (recordTransaction2 != null) {
        serviceStore2.notifySuccess(store2, recordTransaction2);
		}
    }
  }

  public ConfigDispatchTask(MeasurementService measurementService, AppState task) {
    this.owner = measurementService;
    this.task = task;
  }
}
