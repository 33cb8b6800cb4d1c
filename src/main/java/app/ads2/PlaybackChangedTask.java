package app.ads2;

/** Tells the player view's host that playback readiness or duration changed. */
public final class PlaybackChangedTask implements Runnable {
    public final AdExoPlayerView view;
    public final boolean ready;
    public final long duration;

    public PlaybackChangedTask(AdExoPlayerView view, boolean ready, long duration) {
        this.view = view;
        this.ready = ready;
        this.duration = duration;
    }

    @Override
    public final void run() {
        this.view.hostView.setCloseDelay(this.ready, this.duration);
    }
}
