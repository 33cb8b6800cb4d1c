package app.ads2;

/**
 * Tells the player view's listener that playback started, on the main thread, as
 * AdMediaPlayerView's play does with CallbackRunner.
 */
public final class PlaybackStartTask implements Runnable {
    public final AdExoPlayerView owner;

    public PlaybackStartTask(AdExoPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NonNullMarker listener = this.owner.eventListener;
        // Without a listener the start is not reported; a listener must be a SpinnerState.
        if (listener != null) {
            ((SpinnerState) listener).notifyListener();
        }
    }
}
