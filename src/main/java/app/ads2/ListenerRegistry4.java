/*
 * Looks up deferred callback tasks by the ad view that owns them and starts the matching task's
 * target. The static lookups scan the global appStateTracker and compare views by identity. The
 * instance's own entries list is exposed only through iteration.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.signals.AdsComponents;

public final class ListenerRegistry4 implements Iterable<DeferredCallbackTask> {
  public final List<DeferredCallbackTask> entries = new ArrayList<>();

  /**
   * Returns the first entry whose owner is this exact view object, or null when none matches.
   */
  public static final DeferredCallbackTask findEntry(AdView view) {
    for (DeferredCallbackTask entry : AdsComponents.instance.appStateTracker) {
      if (entry.owner == view) {
        return entry;
      }
    }

    return null;
  }

  /**
   * Starts the matched entry's target. The return value tells the caller whether a matching entry
   * was found.
   */
  public static final boolean dispatchFor(AdView view) {
    DeferredCallbackTask entry = findEntry(view);

    if (entry != null) {
      entry.target.start();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final Iterator<DeferredCallbackTask> iterator() {
    return entries.iterator();
  }
}
