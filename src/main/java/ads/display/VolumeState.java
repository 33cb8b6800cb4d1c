/*
 * Tracks a mute flag and a volume under the object's lock, and computes the device's current
 * media-stream volume as a fraction.
 */
package ads.display;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeState {
  public boolean muted = false;
  public float volume = 1.0f;

  public static float getVolumeRatio(Context context) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    if (audioManager == null) {
      // Without an audio service the ratio is reported as 0, the same as silence.
      return 0f;
    }

    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    // For example, volume 7 of max 15 gives about 0.467; a zero max returns 0 instead of dividing
    // by zero.
    return maxVolume != 0 ? (float) volume / maxVolume : 0;
  }

  public VolumeState() { }

  public final synchronized boolean isMuted() {
    return this.muted;
  }

  public final float getVolume() {
    synchronized (this) {
      // A negative stored volume reads as full volume 1.0.
      return this.volume >= 0.0f ? this.volume : 1.0f;
    }
  }
}
