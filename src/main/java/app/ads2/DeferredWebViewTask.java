/*
 * When the owner has an eventListener, treats it as a SpinnerState, flushes its viewController,
 * then posts a SpinnerTask for it on ConfigManager's handler; otherwise does nothing.
 */
package app.ads2;

import ads.display.ConfigManager;

public final class DeferredWebViewTask implements Runnable {
  public final AdExoPlayerView owner;
  public DeferredWebViewTask(AdExoPlayerView owner) {
    this.owner = owner;
  }
  @Override
  public void run() {
    NonNullMarker eventListener = owner.eventListener;
    if (eventListener != null) {
      SpinnerState cb = (SpinnerState) eventListener;
      SpinnerState spinnerState = cb;
      spinnerState.viewController.flush();

      ConfigManager.handler.post(new SpinnerTask(spinnerState));
    }
  }
}
