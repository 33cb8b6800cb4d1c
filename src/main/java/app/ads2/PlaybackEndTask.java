/*
 * Runnable run at playback end; it does nothing when the owner has no event listener.
 */
package app.ads2;

/** Propagates the End event to the eventListener. */
public final class PlaybackEndTask implements Runnable {
  public final AdExoPlayerView owner;

  public PlaybackEndTask(AdExoPlayerView owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    NonNullMarker eventListener = owner.eventListener;
    if (eventListener != null) {
      // The listener must be a SpinnerState; any other NonNullMarker type throws
      // ClassCastException.
      SpinnerState listener = (SpinnerState) eventListener;
      listener.sendEvent("ended");
      listener.finish();
    }
  }
}
