/*
 * Abstract TextureView-based video surface: subclasses supply playback, seeking, buffering and
 * volume control. The base class creates a PlayerWrapper with this view and a
 * ThrottledFrameListener. The buffer-tuning setters default to no-ops, and loadUrlWithHeaders
 * falls back to loadUrl, so subclasses that ignore them still work.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.TextureView;

/**
 * Base class for a video view drawn on a {@link TextureView}.
 */
@TargetApi(14) // Uses TextureView, which is available with API >= 14.
public abstract class VideoTextureView extends TextureView implements VideoSurface {
  public final ThrottledFrameListener touchState = new ThrottledFrameListener();

  public final PlayerWrapper player;

  /**
   * Creates a new player view with the specified context.
   */
  public VideoTextureView(Context context) {
    super(context);

    // The wrapper receives this view during construction, before any subclass fields are
    // initialized.
    this.player = new PlayerWrapper(context, this);
  }

  public abstract void setEventListener(NonNullMarker eventListener);
  public abstract int getDuration();
  public abstract int getCurrentPosition();
  public abstract String getUrl();
  public abstract int getVideoHeight();
  public abstract int getVideoWidth();
  public abstract void play();
  public abstract void pause();
  public abstract void loadUrl(String url);
  /**
   * Headers are dropped unless a subclass overrides this method.
   */
  public void loadUrlWithHeaders(String url, String[] headers) {
    loadUrl(url);
  }

  public abstract void release();
  public abstract void seekTo(int timeMs);

  public abstract long getDurationMs();
  public abstract int getBufferingState();
  public abstract long getBufferedDuration();
  public abstract long getBufferedPosition();
  public abstract void setVolume(float left, float right);
  /**
   * Each buffer-tuning call does nothing unless a subclass overrides it.
   */
  public void setBufferForPlaybackMs(int durationMs) { }
  public void setMinBufferMs(int durationMs) { }
  public void setMaxBufferMs(int durationMs) { }
  public void setBufferDurationMs(int durationMs) { }
  public void setSocketBufferSize(int newSize) { }
  public void setBufferAfterRebufferMs(int durationMs) { }
  @Override
  public abstract void updateVolume();
}
