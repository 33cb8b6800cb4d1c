/*
 * When run, calls onFinished on the player view's event listener, or does nothing if no listener
 * is set. A listener that is not a SpinnerState makes the cast throw.
 */
package app.ads2;

public final class NotifyRunnable implements Runnable {
    public final AdExoPlayerView owner;

    public NotifyRunnable(AdExoPlayerView owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NonNullMarker videoStateHolder = this.owner.eventListener;
        if (videoStateHolder != null) {
            ((SpinnerState) videoStateHolder).onFinished();
        }
    }
}
