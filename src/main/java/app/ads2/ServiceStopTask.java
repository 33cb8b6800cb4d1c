package app.ads2;

/**
 * Calls the owner's video listener, if one is set.
 */
public final class ServiceStopTask implements Runnable {
  public final AdMediaPlayerView owner;

  public ServiceStopTask(AdMediaPlayerView owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Read once into a local, so the null check and the call use the same reference.
    NonNullMarker videoListener = this.owner.videoListener;
    if (videoListener != null) {
      ((SpinnerState) videoListener).onFinished();
    }
  }
}
