/*
 * Posts view-update values, together with the listener, to the Handler's thread as a
 * ViewUpdateTask.
 */
package app.ads2;

import android.os.Handler;

public final class HandlerDispatcher {
  public final Handler handler;
  public final SignalsMarker listener;

  public HandlerDispatcher(Handler handler, SignalsMarker listener) {
    if (handler == null) {
      // A null handler fails at once with NullPointerException.
      throw null;
    }
    this.handler = handler;
    this.listener = listener;
  }

  public final void dispatch(int mode, int score, int height, float density) {
    handler.post(new ViewUpdateTask(this, mode, score, height, density));
  }
}
