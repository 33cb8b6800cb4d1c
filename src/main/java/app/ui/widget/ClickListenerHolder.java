/*
 * Keeps one MediaPlayer and the views that drive it, for the whole process. setSource swaps the
 * track, the setters wire the buttons and the seek bar, and start, pause and stop change playback
 * and switch which of the two buttons shows. While a track plays, a main-thread runnable copies
 * the position to the seek bar every 500 ms. setSeekBar reads the duration when it is called, so
 * it belongs after setSource.
 */
package app.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.util.ArrayList;

/**
 * The audio player that the player dialog shares: one MediaPlayer, its play and pause buttons and
 * its seek bar. The play button's clicks go to {@link #listeners}, the pause button's to
 * {@link #clickListeners}.
 */
public class ClickListenerHolder {
    private static ClickListenerHolder instance;

    public MediaPlayer player;
    public View playButton;
    public View pauseButton;
    public SeekBar seekBar;
    public final ArrayList<View.OnClickListener> listeners = new ArrayList<>();
    public final ArrayList<View.OnClickListener> clickListeners = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            // It reposts only while playing, so a pause, the end of the track or a release ends
            // the chain, and start begins a new one.
            if (player != null && player.isPlaying()) {
                updateProgress(ClickListenerHolder.this, player.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Creates the holder on the first call and returns that same one afterwards.
     */
    public static ClickListenerHolder getInstance() {
        if (instance == null) {
            instance = new ClickListenerHolder();
        }
        return instance;
    }

    /**
     * Releases the track held before and prepares the new one.
     */
    public void setSource(Context context, Uri uri) {
        // Releasing first frees the previous player and cancels its updates; MediaPlayer.create
        // returns null when the uri cannot be prepared, and start then does nothing.
        release();
        player = MediaPlayer.create(context, uri);
    }

    public void setPlayButton(View button) {
        playButton = button;
        listeners.clear();
        listeners.add(new ControlClickListener(this));
        button.setOnClickListener(new ClickDispatcher(this));
    }

    public void setPauseButton(View button) {
        pauseButton = button;
        clickListeners.clear();
        clickListeners.add(new ToggleClickListener(this));
        button.setOnClickListener(new MultiClickListener(this));
    }

    public void setSeekBar(SeekBar bar) {
        seekBar = bar;
        // Max and progress are in milliseconds from the player; with no player both are 0, and the
        // max is not refreshed when the source changes later.
        bar.setMax(player != null ? player.getDuration() : 0);
        bar.setProgress(player != null ? player.getCurrentPosition() : 0);
        bar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    public void start() {
        if (player == null) {
            return;
        }
        player.start();
        showPlaying(true);
        // Removing before posting keeps a single update chain, even when start is called while
        // already playing.
        handler.removeCallbacks(progressUpdate);
        handler.post(progressUpdate);
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        showPlaying(false);
        handler.removeCallbacks(progressUpdate);
    }

    public void stop() {
        // The player is gone after this, so start does nothing until setSource is called again.
        release();
        showPlaying(false);
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
    }

    /** The play button: plays from where the track stands. */
    public void onControlClick() {
        start();
    }

    /** The pause button: pauses a playing track, plays a paused one. */
    public void onToggleClick() {
        if (player != null && player.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public static void updateProgress(ClickListenerHolder holder, int position) {
        if (holder.seekBar != null) {
            holder.seekBar.setProgress(position);
        }
    }

    private void release() {
        handler.removeCallbacks(progressUpdate);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void showPlaying(boolean playing) {
        if (playButton != null) {
            // Only one button shows at a time: pause while playing, play otherwise.
            playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
