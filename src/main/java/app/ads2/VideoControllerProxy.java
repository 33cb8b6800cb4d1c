/*
 * Wraps a possibly null VideoController and RemoteCallbacks behind the VideoControllerStub
 * interface. Lifecycle callbacks are set on and read from the controller under a shared lock, and
 * duration and current time come from the metrics provider. Every other playback, volume and mute
 * method throws RemoteException, so callers must catch it.
 */
package app.ads2;

import android.os.RemoteException;

import javax.annotation.Nullable;

public final class VideoControllerProxy extends VideoControllerStub {

  /** The {@link VideoController} to proxy. */
  @Nullable
  public final VideoController videoController;

  /** Source of the duration and current time values. */
  @Nullable
  public final RemoteCallbacks metricsProvider;

  /**
   * Guards both lifecycle-callback accesses so that a set and a get on different threads do not
   * interleave on the controller.
   */
  public final Object lock = new Object();

  /**
   * Makes a new instance associated with the given {@link VideoController}.
   * @param videoController associated {@link VideoController}. {@code null} if not available.
   * @param metricsProvider associated {@link RemoteCallbacks}. {@code null} if not available.
   */
  public VideoControllerProxy(@Nullable VideoController videoController,
                       @Nullable RemoteCallbacks metricsProvider) {
    this.videoController = videoController;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public final void setVideoLifecycleCallbacks(VideoCallback videoLifecycleCallbacksParcel) throws RemoteException {
    synchronized (lock) {
      // With no controller the callbacks are silently dropped, and getVideoLifecycleCallbacks then
      // returns null.
      if (videoController != null) {
        videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacksParcel);
      }
    }
  }

  @Override
  public final void play() throws RemoteException {
    // Playback control is not served through this proxy; throwing is the only outcome.
    throw new RemoteException();
  }

  @Override
  public final void pause() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final void stop() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final boolean isPlaying() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final int getPlaybackState() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final void setMuted(boolean mute) throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final float getVolume() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final boolean isMuted() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final float getDuration() throws RemoteException {
    // Without a provider, both duration and current time read 0 instead of throwing, unlike the
    // control methods.
    return metricsProvider != null ? metricsProvider.getDuration() : 0;
  }

  @Override
  public final float getCurrentTime() throws RemoteException {
    return metricsProvider != null ? metricsProvider.getCurrentTime() : 0;
  }

  @Override
  public final boolean isCustomControlsEnabled() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final VideoCallback getVideoLifecycleCallbacks() throws RemoteException {
    synchronized (lock) {
      return videoController != null ? videoController.getVideoLifecycleCallbacks() : null;
    }
  }
}
