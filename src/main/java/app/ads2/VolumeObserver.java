/*
 * On each content-change notification, works out the music-stream volume as a fraction of its
 * maximum. When the fraction differs from the last stored one, it stores it and pushes it to the
 * listener and to each active session's web view holder. The stored volume starts at 0, so the
 * first nonzero reading always triggers a push.
 */
package app.ads2;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public final class VolumeObserver extends ContentObserver {

  public final Context context;
  public final AudioManager audioManager;
  public final VolumeListener listener;
  public float volume;

  public VolumeObserver(
      Handler handler, Context context, VolumeSource volumeSource, VolumeListener listener) {
    super(handler);
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.listener = listener;
  }

  public final float currentVolume() {
    int volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int maxVol = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // A zero or negative maximum, or a silent stream, returns 0 and so never divides by zero.
    if (maxVol <= 0 || volume <= 0) {
      return 0;
    }
    // For example, level 7 of a maximum of 15 gives about 0.467.
    float currentVolume = (float) volume / (float) maxVol;
    // Avoid accidentally reporting >100% volume.
    return currentVolume > 1 ? 1 : currentVolume;
  }

  public final void notifyVolumeChanged() {
    VolumeListener listener = this.listener;
    float volume = listener.volume = this.volume;
    // The registry is filled in lazily with the shared PendingEvents instance on the first push.
    if (listener.registry == null) {
      listener.registry = PendingEvents.INSTANCE;
    }
    // Push the new device volume to every active session.
    for (WebRequest session : listener.registry.getActive()) {
      session.webViewHolder.setDeviceVolume(volume);
    }
  }

  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);

    float volume = this.currentVolume();
    // Exact float comparison, so repeated notifications at the same level send nothing.
    if (volume != this.volume) {
      this.volume = volume;
      this.notifyVolumeChanged();
    }
  }
}
