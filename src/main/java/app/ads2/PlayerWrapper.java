package app.ads2;

import android.content.Context;
import android.media.AudioManager;

/**
 * The audio side of a video view: holds the requested volume and mute, takes audio focus while
 * the view plays with sound, and tells the view to apply its volume whenever the focus changes.
 * volumeEnabled is true while the view holds audio focus.
 */
public final class PlayerWrapper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public final VideoTextureView view;
    public boolean playRequested;
    public boolean started;
    public boolean muted;
    public float volume = 1.0f;
    public boolean volumeEnabled;

    public PlayerWrapper(Context context, VideoTextureView view) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.view = view;
    }

    public final void start() {
        this.started = true;
        updateFocus();
    }

    public final void stop() {
        this.started = false;
        updateFocus();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Gains are positive, losses negative.
        this.volumeEnabled = focusChange > 0;
        this.view.updateVolume();
    }

    private void updateFocus() {
        boolean wantsSound = this.playRequested && this.started && !this.muted && this.volume > 0.0f;
        if (wantsSound && !this.volumeEnabled) {
            this.volumeEnabled = this.audioManager != null && this.audioManager.requestAudioFocus(
                    this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else if (!wantsSound && this.volumeEnabled) {
            if (this.audioManager != null) {
                this.audioManager.abandonAudioFocus(this);
            }
            this.volumeEnabled = false;
        }
        this.view.updateVolume();
    }
}
