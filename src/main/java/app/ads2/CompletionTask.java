package app.ads2;

/** Tells the player view's video listener, on the main thread, that playback reached its end. */
public final class CompletionTask implements Runnable {
    public final AdMediaPlayerView owner;

    public CompletionTask(AdMediaPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NonNullMarker videoListener = this.owner.videoListener;
        if (videoListener != null) {
            ((SpinnerState) videoListener).onCompletion();
        }
    }
}
