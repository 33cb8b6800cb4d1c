package app.ads2;

/**
 * Tells the player view's listener, when it runs, the window visibility captured at creation.
 */
public final class VisibilityChangedTask implements Runnable {
    public final AdExoPlayerView host;
    public final int visibility;

    public VisibilityChangedTask(AdExoPlayerView host, int visibility) {
        this.host = host;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs; without one nothing happens.
        NonNullMarker listener = this.host.eventListener;
        if (listener != null) {
            ((SpinnerState) listener).onWindowVisibilityChanged(this.visibility);
        }
    }
}
