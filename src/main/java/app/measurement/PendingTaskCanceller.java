package app.measurement;

public final class PendingTaskCanceller {
  public final ServiceHelper owner;
  public DeferredTask pendingTask;

  public final void cancel() {
    // The task was posted on mainHandler, so cancelling happens on the main thread.
    owner.assertMainThread();
    DeferredTask deferredTask = this.pendingTask;
    if (deferredTask != null) {
      owner.mainHandler.removeCallbacks(deferredTask);
    }
    // The session is marked inactive only when CLEAR_SESSION_ON_CANCEL is enabled.
    if (owner.analytics.flags.isEnabled(null, ConfigFlags.CLEAR_SESSION_ON_CANCEL)) {
      owner.analytics.getSessionState().sessionActive.setValue(false);
    }
  }

  public PendingTaskCanceller(ServiceHelper serviceHelper) {
    this.owner = serviceHelper;
  }
}
