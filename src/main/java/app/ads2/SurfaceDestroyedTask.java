package app.ads2;

/** Tells the player view's listener that the surface is gone, as RefreshTask does for MediaPlayer. */
public final class SurfaceDestroyedTask implements Runnable {
    public final AdExoPlayerView owner;

    public SurfaceDestroyedTask(AdExoPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NonNullMarker listener = this.owner.eventListener;
        if (listener != null) {
            SpinnerState underlay = (SpinnerState) listener;
            underlay.clear();
            underlay.apply();
        }
    }
}
