/*
 * Runnable that, when run, calls onPrepared on the host view's event listener, cast to
 * SpinnerState, if one is set.
 */
package app.ads2;

public final class ReleaseRunnable implements Runnable {

  public final AdExoPlayerView playerHostView;

  public ReleaseRunnable(AdExoPlayerView playerHost) {
    playerHostView = playerHost;
  }

  @Override
  public void run() {
    NonNullMarker listener = playerHostView.eventListener;
    if (listener != null) {
      ((SpinnerState) listener).onPrepared();
    }
  }
}
