/*
 * Runnable that tells the owner's video listener to notify when run, and does nothing if none is
 * set; that listener must be a SpinnerState.
 */
package app.ads2;

public final class CallbackRunner implements Runnable {
    public final AdMediaPlayerView owner;

    public CallbackRunner(AdMediaPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NonNullMarker nonNullMarker = owner.videoListener;
        if (nonNullMarker != null) {
            ((SpinnerState) nonNullMarker).notifyListener();
        }
    }
}
