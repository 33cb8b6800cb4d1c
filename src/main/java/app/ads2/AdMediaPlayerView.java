/*
 * Wraps an Android MediaPlayer in a TextureView that can play ad video. loadUrl and the arrival of
 * the texture surface both call initPlayer, which builds a player, can route its output through a
 * spherical renderer, and prepares it asynchronously. The field state follows what the player is
 * doing, while targetState holds what callers asked for, so play and seek requests made before
 * preparation take effect in onPrepared. Most events are passed on as tasks posted to
 * ConfigManager.handler. When the surface is destroyed, the position is saved in pendingSeek and
 * the player is released.
 */
package app.ads2;

import ads.display.ConfigManager;
import ads.overlay.EmptyOverlayHolder;
import ads.overlay.OverlayUtils;
import ads.signals.AdsComponents;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@TargetApi(14)
public final class AdMediaPlayerView extends VideoTextureView
    implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

  /**
   * Maps MediaPlayer error and info codes to names for log text. Key 1 is put twice, so the later
   * value MEDIA_INFO_UNKNOWN replaces MEDIA_ERROR_UNKNOWN. Codes not listed map to null.
   */
  public static final Map<Integer, String> codeNames = new HashMap<>();

  static {
    codeNames.put(-1004, "MEDIA_ERROR_IO");
    codeNames.put(-1007, "MEDIA_ERROR_MALFORMED");
    codeNames.put(-1010, "MEDIA_ERROR_UNSUPPORTED");
    codeNames.put(-110, "MEDIA_ERROR_TIMED_OUT");
    codeNames.put(3, "MEDIA_INFO_VIDEO_RENDERING_START");
    codeNames.put(100, "MEDIA_ERROR_SERVER_DIED");
    codeNames.put(1, "MEDIA_ERROR_UNKNOWN");
    codeNames.put(1, "MEDIA_INFO_UNKNOWN");
    codeNames.put(700, "MEDIA_INFO_VIDEO_TRACK_LAGGING");
    codeNames.put(701, "MEDIA_INFO_BUFFERING_START");
    codeNames.put(702, "MEDIA_INFO_BUFFERING_END");
    codeNames.put(800, "MEDIA_INFO_BAD_INTERLEAVING");
    codeNames.put(801, "MEDIA_INFO_NOT_SEEKABLE");
    codeNames.put(802, "MEDIA_INFO_METADATA_UPDATE");
    codeNames.put(901, "MEDIA_INFO_UNSUPPORTED_SUBTITLE");
    codeNames.put(902, "MEDIA_INFO_SUBTITLE_TIMED_OUT");
  }

  /**
   * When false, nudgeMediaPlayer returns at once.
   */
  public final boolean nudgeEnabled;

  public Uri videoUri;

  public MediaPlayer mediaPlayer;
  // Player states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 started, 4 paused, 5 completed.
  public int state = 0;
  /**
   * Uses the same codes as state. play, pause, completion and error set it even when the player
   * cannot act yet, and onPrepared and onSurfaceTextureSizeChanged start playback when it is 3.
   */
  public int targetState = 0;
  public int videoWidth;
  public int videoHeight;
  public int bufferPercent;
  /**
   * Position in ms to seek to once the player is prepared. 0 means none, so a request to seek to 0
   * is not remembered.
   */
  public int pendingSeek;
  /**
   * Nothing in this class assigns it, and while it is null getDurationMs and getBufferedPosition
   * return -1.
   */
  public Integer bitrate = null;
  public NonNullMarker videoListener;
  public SphericalVideoProcessor sphericalRenderer;

  public final boolean spherical;
  public final AdView mediaPlayerHost;
  public final VideoMetrics viewController;

  public AdMediaPlayerView(
          Context context, AdView host, boolean spherical, boolean nudge, VideoMetrics controller) {
    super(context);
    setSurfaceTextureListener(this);
    mediaPlayerHost = host;
    viewController = controller;
    this.spherical = spherical;
    nudgeEnabled = nudge;
    viewController.attachPlayer(this);
  }

  @Override
  public long getBufferedDuration() {
    return 0;
  }

  @Override
  public long getBufferedPosition() {
    // Takes bufferPercent, from onBufferingUpdate, of getDurationMs. For example, 40 percent of
    // 30000 gives 12000.
    return bitrate == null ? -1 : getDurationMs() * bufferPercent / 100;
  }

  @Override
  public long getDurationMs() {
    // Multiplies the player duration, or -1 when not prepared, by bitrate, with the duration
    // widened to long before the product.
    return bitrate == null
        ? -1
        : ((long) (isPlayerPrepared() ? mediaPlayer.getDuration() : -1) * bitrate);
  }

  /**
   * Plays muted until the position advances (at most 250 ms), then pauses and restores the volume.
   */
  public void nudgeMediaPlayer() {
    if (!nudgeEnabled) {
      return;
    }
    // Acts only on a prepared player that is already past position 0 and has no play request. When
    // play is requested, onPrepared starts playback itself.
    if (isPlayerPrepared() && mediaPlayer.getCurrentPosition() > 0 && targetState != 3) {
      Logger2.logger.debug("AdMediaPlayerView nudging MediaPlayer");
      if (mediaPlayer != null) {
        try {
          mediaPlayer.setVolume(0f, 0f);
        } catch (IllegalStateException e) { }
      } else {
        Preconditions.warn("AdMediaPlayerView setMediaPlayerVolume() called before onPrepared().");
      }
      mediaPlayer.start();
      int progress = mediaPlayer.getCurrentPosition();
      long now = AdsComponents.instance.appExecutor.now();
      // Busy-waits on the calling thread until the position moves, the player leaves the prepared
      // states, or 250 ms pass by appExecutor's clock.
      while (isPlayerPrepared() && mediaPlayer.getCurrentPosition() == progress &&
              AdsComponents.instance.appExecutor.now() - now <= 250);
      mediaPlayer.pause();
      // Re-applies the volume from the player settings, undoing the mute above.
      updateVolume();
    }
  }

  public void setState(int value) {
    // Entering state 3 marks a frame ready and starts the inherited player. Leaving state 3 clears
    // frameReady and stops it, which is checked against the old state before it is overwritten.
    // Other changes only store the value.
    if (value == 3) {
      viewController.markFrameReady();
      player.playRequested = true;
      player.start();
    } else if (state == 3) {
      viewController.frameReady = false;
      player.stop();
    }
    state = value;
  }

  @Override
  public void play() {
    Logger2.logger.debug("AdMediaPlayerView play");
    if (isPlayerPrepared()) {
      mediaPlayer.start();
      setState(3);
      touchState.firstFrame = true;
      ConfigManager.handler.post(new CallbackRunner(this));
    }
    // Set even when not prepared, so onPrepared starts playback once preparation ends.
    targetState = 3;
  }

  @Override
  public void updateVolume() {
    float volume = 0f;
    // Volume is 0 when muted or when volumeEnabled is false. For example, volume 0.5, not muted
    // and enabled gives 0.5 on both channels.
    float requested = player.muted ? 0f : player.volume;
    if (player.volumeEnabled) {
      volume = requested;
    }
    if (mediaPlayer != null) {
      try {
        mediaPlayer.setVolume(volume, volume);
      } catch (IllegalStateException e) { }
    } else {
      Preconditions.warn("AdMediaPlayerView setMediaPlayerVolume() called before onPrepared().");
    }
  }

  @Override
  public void pause() {
    Logger2.logger.debug("AdMediaPlayerView pause");
    // Only a playing player is paused, but targetState becomes 4 in every case, which stops
    // onPrepared from starting playback.
    if (isPlayerPrepared() && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      setState(4);
      ConfigManager.handler.post(new ServiceStopTask(this));
    }
    targetState = 4;
  }

  @Override
  public void release() {
    Logger2.logger.debug("AdMediaPlayerView stop");
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
      setState(0);
      targetState = 0;
    }
    // Metrics are sent even when there is no player to stop.
    viewController.sendMetrics();
  }

  /**
   * Unlike release(), this resets rather than stops the player and also frees the spherical
   * renderer. With reset false, targetState survives, so initPlayer can rebuild the player and
   * still carry out an earlier play request.
   */
  public void release(boolean reset) {
    Logger2.logger.debug("AdMediaPlayerView release");
    if (sphericalRenderer != null) {
      sphericalRenderer.release();
      sphericalRenderer = null;
    }
    if (mediaPlayer != null) {
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
      setState(0);
      if (reset) {
        targetState = 0;
      }
    }
  }

  @Override
  public void seekTo(int msec) {
    Logger2.logger.debug("AdMediaPlayerView seek " + msec);
    // Before preparation the position is only stored; onPrepared or a matching surface size change
    // applies it later.
    if (isPlayerPrepared()) {
      mediaPlayer.seekTo(msec);
      pendingSeek = 0;
    } else {
      pendingSeek = msec;
    }
  }

  @Override
  public int getCurrentPosition() {
    return isPlayerPrepared() ? mediaPlayer.getCurrentPosition() : 0;
  }

  @Override
  public int getDuration() {
    return isPlayerPrepared() ? mediaPlayer.getDuration() : -1;
  }

  @Override
  public int getBufferingState() {
    // Returns the dropped-frame count from the player metrics on API 26 and above with a prepared
    // player, otherwise -1.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        && (isPlayerPrepared()) ) {
      return mediaPlayer.getMetrics()
          .getInt(MediaPlayer.MetricsConstants.FRAMES_DROPPED);
    }
    return -1;
  }

  @Override
  public int getVideoWidth() {
    return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
  }

  @Override
  public int getVideoHeight() {
    return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
  }

  @Override
  public void setEventListener(NonNullMarker videoListener) {
    this.videoListener = videoListener;
  }

  @Override
  public void setVolume(float yaw, float pitch) {
    // Passes the two values as view angles to the spherical renderer. Without a renderer the call
    // does nothing.
    if (sphericalRenderer != null) {
      sphericalRenderer.adjustViewAngles(yaw, pitch);
    }
  }

  public void initPlayer() {
    Logger2.logger.debug("AdMediaPlayerView init MediaPlayer");
    SurfaceTexture surface = getSurfaceTexture();
    // Needs both a URI from loadUrl and a surface from onSurfaceTextureAvailable. Both call here,
    // so the player is built by whichever of them comes second.
    if ((videoUri == null) || (surface == null) ) {
      return;
    }
    // Drops any previous player but keeps targetState.
    release(false);
    try {
      EmptyOverlayHolder storageBackend = AdsComponents.instance.keyValueCache;
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setOnBufferingUpdateListener(this);
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setOnInfoListener(this);
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnVideoSizeChangedListener(this);
      bufferPercent = 0;
      if (spherical) {
        sphericalRenderer = new SphericalVideoProcessor(getContext());
        sphericalRenderer.viewportWidth = getWidth();
        sphericalRenderer.viewportHeight = getHeight();
        // The renderer draws onto the view's texture (its outputTexture) and exposes
        // surfaceTexture, which the player then draws into.
        sphericalRenderer.outputTexture = surface;
        sphericalRenderer.start();
        // The player draws into the renderer's input texture, waiting on readyLatch for the
        // renderer to provide it. An interrupt is ignored. If no texture results, the renderer is
        // released and the player draws straight to the view's texture.
        SurfaceTexture sphericalSurface;
        if (sphericalRenderer.outputTexture == null) {
          sphericalSurface = null;
        } else {
          try {
            sphericalRenderer.readyLatch.await();
          } catch (InterruptedException e) { }
          sphericalSurface = sphericalRenderer.surfaceTexture;
        }
        if (sphericalSurface != null) {
          surface = sphericalSurface;
        } else {
          sphericalRenderer.release();
          sphericalRenderer = null;
        }
      }
      mediaPlayer.setDataSource(getContext(), videoUri);
      OverlayUtils scheduler = AdsComponents.instance.scheduler;
      mediaPlayer.setSurface(new Surface(surface));
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setScreenOnWhilePlaying(true);
      mediaPlayer.prepareAsync();
      // State 1 means preparing; onPrepared moves it to 2.
      setState(1);
    }
    catch (IOException | IllegalArgumentException | IllegalStateException e) {
      Preconditions.error("Failed to initialize MediaPlayer at " + videoUri, e);
      // A setup failure goes through onError, leaving state and targetState at -1 and posting an
      // error task.
      onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture st, int i1, int i2) {
    Logger2.logger.debug("AdMediaPlayerView surface created");
    initPlayer();
    ConfigManager.handler.post(new PostRunnable2(this));
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
    Logger2.logger.debug("AdMediaPlayerView surface destroyed");
    // Keeps the current position for the next player unless a seek is already pending, so a
    // recreated surface resumes where playback stopped.
    if (mediaPlayer != null && pendingSeek == 0) {
      pendingSeek = mediaPlayer.getCurrentPosition();
    }
    if (sphericalRenderer != null) {
      sphericalRenderer.release();
    }
    ConfigManager.handler.post(new RefreshTask(this));
    release(true);
    // Returning true lets the TextureView release the SurfaceTexture.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture st, int i, int i2) {
    Logger2.logger.debug("AdMediaPlayerView surface changed");
    // Resumes, applying any pending seek, only when play was requested and the new surface size
    // equals the video size.
    int state = targetState;
    boolean same = (videoWidth == i) && (videoHeight == i2);
    if (mediaPlayer != null &&  state == 3 && same) {
      if (pendingSeek != 0) {
        seekTo(pendingSeek);
      }
      play();
    }
    if (sphericalRenderer != null) {
      sphericalRenderer.setViewSize(i, i2);
    }
    ConfigManager.handler.post(new SizeChangedTask(this, i, i2));
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture st) {
    // Runs on every new frame.
    viewController.onFrameRendered(this);
    touchState.onFrameAvailable(st, videoListener);
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    bufferPercent = percent;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    Logger2.logger.debug("AdMediaPlayerView completion");
    setState(5);
    targetState = 5;
    ConfigManager.handler.post(new CompletionTask(this));
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getDefaultSize(videoWidth, widthMeasureSpec);
    int height = getDefaultSize(videoHeight, heightMeasureSpec);
    // Aspect fitting waits until the video size is known and is skipped while a spherical renderer
    // exists. In those cases the default size is used.
    if (videoWidth > 0
        && videoHeight > 0
        && sphericalRenderer == null) {

      int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

      if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
        // Compares aspect ratios by cross-multiplying. For example, video 1920x1080 in an exact
        // 1000x1000 gives w = 1,920,000 and h = 1,080,000, so w > h and the view is 1000 wide and
        // 1,080,000 / 1920 = 562 high.
        int w = videoWidth * heightSpecSize;
        int h = widthSpecSize * videoHeight;
        if (w < h) {
          width = w / videoHeight;
          height = heightSpecSize;
        } else if (w > h) {
          width = widthSpecSize;
          height = h / videoWidth;
        } else {
          width = widthSpecSize;
          height = heightSpecSize;
        }
      } else if (widthSpecMode == MeasureSpec.EXACTLY) {
        // Only the width is fixed, so the height follows the video ratio. It is kept unless it
        // exceeds an AT_MOST height, in which case the default size stays.
        int w = widthSpecSize;
        int h = w * videoHeight / videoWidth;
        if ((heightSpecMode != MeasureSpec.AT_MOST) || (h <= heightSpecSize)) {
          width = w;
          height = h;
        }
      } else if (heightSpecMode == MeasureSpec.EXACTLY) {
        // Mirror of the width case, with the height fixed.
        int h = heightSpecSize;
        int w = h * videoWidth / videoHeight;
        if ((widthSpecMode != MeasureSpec.AT_MOST) || (w <= widthSpecSize)) {
          width = w;
          height = h;
        }
      } else {
        // Neither side is fixed: start at the video size and shrink, first to an AT_MOST height
        // and then to an AT_MOST width, keeping the ratio.
        int w = videoWidth;
        int h = videoHeight;
        if (heightSpecMode == MeasureSpec.AT_MOST && h > heightSpecSize) {
          h = heightSpecSize;
          w = heightSpecSize * videoWidth / videoHeight;
        }
        if (widthSpecMode == MeasureSpec.AT_MOST && w > widthSpecSize) {
          w = widthSpecSize;
          h = widthSpecSize * videoHeight / videoWidth;
        }
        width = w;
        height = h;
      }
    }
    setMeasuredDimension(width, height);
    if (sphericalRenderer != null) {
      sphericalRenderer.setViewSize(width, height);
    }
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    Logger2.logger.debug("AdMediaPlayerView prepared");
    // State 2 is set first so the seek and nudge below see a prepared player.
    setState(2);
    viewController.reportSourceReady();
    ConfigManager.handler.post(new PreparedTask(this, player));
    videoWidth = player.getVideoWidth();
    videoHeight = player.getVideoHeight();
    if (pendingSeek != 0) {
      seekTo(pendingSeek);
    }
    nudgeMediaPlayer();
    Preconditions.info("AdMediaPlayerView stream dimensions: " + videoWidth + " x " + videoHeight);
    if (targetState == 3) {
      play();
    }
    // Applies the configured volume to the new player.
    updateVolume();
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mediaPlayer, int w, int h) {
    Logger2.logger.debug("AdMediaPlayerView size changed: " + w + " x " + h);
    // Reads the size back from the player rather than from the arguments. The layout is redone
    // only when both values are nonzero, so onMeasure can fit the ratio.
    videoWidth = mediaPlayer.getVideoWidth();
    videoHeight = mediaPlayer.getVideoHeight();
    if ((videoWidth != 0) && (videoHeight != 0)) {
      requestLayout();
    }
  }

  @Override
  public boolean onError(MediaPlayer ignored, int what, int extra) {
    String statusCode =
        what == MediaPlayer.MEDIA_ERROR_UNKNOWN ? "MEDIA_ERROR_UNKNOWN" : codeNames.get(what);
    String errorName = codeNames.get(extra);
    Preconditions.warn("AdMediaPlayerView MediaPlayer error: " + statusCode + ":" + errorName);
    setState(-1);
    targetState = -1;
    ConfigManager.handler.post(new DispatchTask2(this, statusCode, errorName));
    // Returning true tells MediaPlayer the error was handled, so OnCompletionListener is not
    // called.
    return true;
  }

  @Override
  public boolean onInfo(MediaPlayer ignored, int what, int extra) {
    // Only logs the codes.
    String infoName = codeNames.get(what);
    String info2Name = codeNames.get(extra);
    Logger2.logger.debug("AdMediaPlayerView MediaPlayer info: " + infoName + ":" + info2Name);
    return true;
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    Logger2.logger.debug("AdMediaPlayerView window visibility changed to " + visibility);
    ConfigManager.handler.post(new WindowVisibilityTask(this, visibility));
    super.onWindowVisibilityChanged(visibility);
  }

  @Override
  public void loadUrl(String url) {
    Uri source = Uri.parse(url);
    CacheRequest parsed = CacheRequest.fromUri(source);
    // A cache request without a URL stops the load and leaves the current video. Otherwise the
    // cache request's URL, or the raw URL when fromUri returns null, becomes the source.
    if (parsed != null && parsed.url == null) {
      return;
    }
    videoUri = parsed != null ? Uri.parse(parsed.url) : source;
    // A new source discards any pending seek.
    pendingSeek = 0;
    initPlayer();
    requestLayout();
    invalidate();
  }

  public boolean isPlayerPrepared() {
    // True in states 2 to 5: prepared, started, paused and completed.
    return (mediaPlayer != null
            && state != -1
            && state != 0
            && state != 1);
  }

  @Override
  public String getUrl() {
    // Returns a label for the player type, not the video URL.
    return "MediaPlayer" + (spherical ? " spherical" : "");
  }

  @Override
  public String toString() {
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
