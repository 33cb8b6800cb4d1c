/*
 * On the worker thread, removes any pending deferred task from the main handler. When the
 * CLEAR_SESSION_ON_CANCEL flag is on, it also sets the lifecycle handler's appBackgrounded value
 * to false.
 */
package app.measurement;

public final class PendingTaskCanceller {
  public final ServiceHelper owner;
  public DeferredTask pendingTask;

  public final void cancel() {
    owner.checkOnWorkerThread();
    DeferredTask deferredTask = this.pendingTask;
    if (deferredTask != null) {
      owner.mainHandler.removeCallbacks(deferredTask);
    }
    // The flag check runs even when no task was pending.
    if (owner.manager.settings.getBooleanFlag(null, ConfigFlags.CLEAR_SESSION_ON_CANCEL)) {
      owner.manager.getLifecycleHandler().appBackgrounded.setValue(false);
    }
  }

  public PendingTaskCanceller(ServiceHelper serviceHelper) {
    this.owner = serviceHelper;
  }
}
