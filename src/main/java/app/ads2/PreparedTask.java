package app.ads2;

import android.media.MediaPlayer;

/**
 * Posted when the media player is prepared: tells the view's listener, read when the task runs,
 * as ReleaseRunnable does for the ExoPlayer view.
 */
public final class PreparedTask implements Runnable {
    public final AdMediaPlayerView owner;
    public final MediaPlayer player;

    public PreparedTask(AdMediaPlayerView owner, MediaPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void run() {
        NonNullMarker videoListener = this.owner.videoListener;
        if (videoListener != null) {
            ((SpinnerState) videoListener).onPrepared();
        }
    }
}
