package app.ads2;

import ads.signals.AdsComponents;

/** Posted to the main thread once a DeferredCallbackTask has run: the task leaves the pending list. */
public final class DeferredCallbackCompletion implements Runnable {
  public final DeferredCallbackTask task;

  public DeferredCallbackCompletion(DeferredCallbackTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    AdsComponents.instance.appStateTracker.entries.remove(task);
  }
}
