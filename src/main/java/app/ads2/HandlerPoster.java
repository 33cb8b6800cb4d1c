/*
 * Posts the shared hide runnable at once and the show runnable 200 ms later on the shared handler,
 * and does nothing when no handler is set.
 */
package app.ads2;

import android.os.Handler;

public final class HandlerPoster implements Runnable {

  @Override
  public final void run() {
    Handler handler = PosterState.handler;
    if (handler != null) {
      handler.post(PosterState.hideRunnable);
      PosterState.handler.postDelayed(PosterState.showRunnable, 200);
    }
  }
}
