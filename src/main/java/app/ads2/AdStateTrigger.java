/*
 * Fires a one-time report to the registered ResultListener2 listeners when an ad's next overlay is
 * of type 3. It is checked from two paths: as a task when the impression type is 1, and on a
 * package change when the impression type is 2, 4, 5 or 6. Both paths share the `triggered` flag,
 * so at most one notification is sent per instance.
 */
package app.ads2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdStateTrigger extends ListenerRegistry3<ResultListener2>
    implements PackageListener, Task {
  
  /**
   * One-shot latch shared by both trigger paths; once set, later calls to maybeNotify do nothing.
   */
  public final AtomicBoolean triggered = new AtomicBoolean();
  public final AdResponse adState;

  public AdStateTrigger(Set<TaskWithExecutor<ResultListener2>> listeners, AdResponse adState) {
    super(listeners);
    this.adState = adState;
  }

  @Override
  public final void execute2() {
    // The task path only reacts to impression type 1; other types are left to onPackageChanged.
    if (adState.impressionType == 1) {
      maybeNotify();
    }
  }

  public final void maybeNotify() {
    // The feature flag is checked before the compare-and-set, so while the flag is off the latch
    // is not used up and a later call can still fire once the flag is on.
    if (FlagsHolder.instance.flags.get(Flags2.reportOverlayEnabled) && triggered.compareAndSet(false, true)) {
      ResultData nextOverlay = adState.nextOverlay;
      // A missing overlay or any type other than 3 still sets the latch, so no later call can
      // notify.
      if (nextOverlay != null && nextOverlay.type == 3) {
        notifyListeners(new ReportListener(this));
      }
    }
  }

  @Override
  public final void onPackageChanged() {
    int impressionType = adState.impressionType;
    // Impression types 2, 4, 5 and 6 react to package changes; type 1 is handled only in execute2.
    if (impressionType == 2 || impressionType == 5 || impressionType == 4 || impressionType == 6) {
      maybeNotify();
    }
  }
}
