/*
 * Bridges a broadcast to the visibility tracker. Any intent it receives triggers
 * updateVisibilityState, and the intent's contents are ignored.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverAdapter extends BroadcastReceiver {
  public final ActivityVisibilityTracker tracker;

  public ReceiverAdapter(ActivityVisibilityTracker tracker) {
    super();
    this.tracker = tracker;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    tracker.updateVisibilityState();
  }
}
