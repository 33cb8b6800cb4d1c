/*
 * A Runnable that forwards a touch event to the shared ViewSignals listener. Any exception is
 * logged with event code 2022, so run always returns normally.
 */
package app.ads2;

import android.view.MotionEvent;

public final class MotionEventDispatchTask implements Runnable {
  public final MotionEvent event;

  public MotionEventDispatchTask(MotionEvent event) {
    this.event = event;
  }

  @Override
  public final void run() {
    try {
      ViewSignals.listener.onTouchEvent(event);
    } catch (Exception e) {
      ViewSignals.networkHelper.logEvent(2022, -1L, e);
    }
  }
}
