/*
 * When the owner view has a video listener, treats it as a SpinnerState, flushes its view
 * controller and posts a SpinnerTask for it to ConfigManager's handler.
 */
package app.ads2;

import ads.display.ConfigManager;

public final class PostRunnable2 implements Runnable {

  public PostRunnable2(AdMediaPlayerView owner) {
    this.owner = owner;
  }

  public final AdMediaPlayerView owner;

  @Override
  public final void run() {
    NonNullMarker videoListener = this.owner.videoListener;
    if (videoListener != null) {
      // The cast assumes any non-null listener is a SpinnerState; any other NonNullMarker type
      // throws a ClassCastException here.
      SpinnerState spinnerState = (SpinnerState) videoListener;
      spinnerState.viewController.flush();
      ConfigManager.handler.post(new SpinnerTask(spinnerState));
    }
  }
}
