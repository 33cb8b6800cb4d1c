/*
 * Shows an ad video on a TextureView, playing it through an ExoPlayerAdapter held in player2. A
 * video can start only when both a source URL and a Surface exist: loadUrl and
 * onSurfaceTextureAvailable each call prepareSource, and whichever comes second builds or takes
 * over the player. The player calls back through onCode, onSize, onWarning and onFailure. State 3
 * from onCode runs initializePlayer, which starts any play requested too early. Most UI-facing
 * events are posted to ConfigManager.handler as small tasks. release tears the player down and
 * resets the flags so that a later load can prepare again.
 */
package app.ads2;

import ads.signals.AdsComponents;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import app.adsapi.Preconditions;
import app.common.Checks;
import ads.display.ConfigManager;

@TargetApi(16)
public final class AdExoPlayerView extends VideoTextureView implements TextureView.SurfaceTextureListener, PlaybackListener {
    /**
     * Width divided by height of the video. It stays 0 until the first size is known, and
     * onMeasure leaves the view unconstrained while it is 0.
     */
    public float aspectRatio;
    public final boolean cacheType;
    /**
     * Set by onWarning. It makes isPlayerReady false, so playback controls do nothing until
     * release clears it.
     */
    public boolean errored;
    public NonNullMarker eventListener;
    /**
     * Records a play() call made before the player was ready. initializePlayer replays it once.
     */
    public boolean playPending;
    /**
     * Last state reported by the player session. 1 is the reset value, and isReady treats it as
     * not ready.
     */
    public int playerState = 1;
    /**
     * Guards initializePlayer so that it runs once per player. release clears it.
     */
    public boolean prepared;
    public ExoPlayerAdapter player2;
    public final AdView hostView;
    public final boolean spherical;
    /**
     * The main URL, checked for the "cache:" prefix. sourceUrls is the list handed to a fresh
     * player when that prefix is absent.
     */
    public String sourceUrl;
    public String[] sourceUrls;
    public SphericalVideoProcessor textureThread;
    public Surface surface;
    public final VideoMetrics playerController;
    public final CacheSettings videoOptions;
    public int videoWidth;
    public int videoHeight;

    /**
     * Registers this view as its own surface listener and attaches it to the metrics controller,
     * so surface and frame callbacks start flowing.
     */
    public AdExoPlayerView(Context context, VideoMetrics programAdapter, AdView adView, boolean z, boolean z2, CacheSettings cacheSettings) {
        super(context);
        this.cacheType = z2;
        this.hostView = adView;
        this.playerController = programAdapter;
        this.spherical = z;
        this.videoOptions = cacheSettings;
        setSurfaceTextureListener(this);
        this.playerController.attachPlayer(this);
    }

    /**
     * Does nothing unless there is no player yet, a URL is set and a surface exists. This lets the
     * load call and the surface callback run in either order. A "cache:" URL takes its player from
     * the host's precache task; any other URL gets a new adapter fed with every entry of
     * sourceUrls.
     */
    public final void prepareSource() {
        if (this.player2 == null) {
            String str = this.sourceUrl;
            if (str != null) {
                if (this.surface != null) {
                    if (str.startsWith("cache:")) {
                        PrecacheTask precacheTask = this.hostView.getPrecacheListener(this.sourceUrl);
                        Uri url;
                        // A finished precache already owns a prepared player. Setting handedOff
                        // and notifying under its monitor wakes whatever waits on it, and clearing
                        // its listener and player field moves ownership here.
                        if (precacheTask instanceof CompletedPrecache) {
                            CompletedPrecache completedPrecache = (CompletedPrecache) precacheTask;
                            synchronized (completedPrecache) {
                                completedPrecache.handedOff = true;
                                completedPrecache.notify();
                            }
                            ExoPlayerAdapter precachedPlayer = completedPrecache.player;
                            precachedPlayer.listener = null;
                            completedPrecache.player = null;
                            this.player2 = precachedPlayer;
                            // player2 stays assigned even on this path, so later prepareSource
                            // calls return at the first check.
                            if (precachedPlayer.session == null) {
                                Preconditions.logMessage("Precached video player has been released.");
                                return;
                            }
                        } else if (precacheTask instanceof StreamingPrecache) {
                            String userAgent = getUserAgent();
                            StreamingPrecache streamingPrecache = (StreamingPrecache) precacheTask;
                            // Under the task's lock the buffer is flipped at most once, turning it
                            // from written to readable, and complete is set. The buffer is then
                            // read outside the lock.
                            synchronized (streamingPrecache.lock) {
                                ByteBuffer byteBuffer = streamingPrecache.buffer;
                                if (!(byteBuffer == null || streamingPrecache.flipped)) {
                                    byteBuffer.flip();
                                    streamingPrecache.flipped = true;
                                }
                                streamingPrecache.complete = true;
                            }
                            ByteBuffer byteBuffer2 = streamingPrecache.buffer;
                            boolean z = streamingPrecache.preloaded;
                            String str2 = streamingPrecache.url;
                            if (str2 == null) {
                                Preconditions.logMessage("Stream cache URL is null.");
                                return;
                            }
                            url = Uri.parse(str2);
                            this.player2 = new ExoPlayerAdapter(this.hostView.getContext(), this.videoOptions, this.hostView);
                            ExoPlayerAdapter exoPlayerAdapter = this.player2;
                            exoPlayerAdapter.setSources(new Uri[]{url}, userAgent, byteBuffer2, z);
                        } else {
                            String str3 = "Stream cache miss: ";
                            String valueOf = String.valueOf(this.sourceUrl);
                            Preconditions.logMessage(valueOf.length() != 0 ? str3.concat(valueOf) : new String(str3));
                            return;
                        }
                    } else {
                        this.player2 = new ExoPlayerAdapter(this.hostView.getContext(), this.videoOptions, this.hostView);
                        String userAgent2 = getUserAgent();
                        Uri[] uriArr = new Uri[this.sourceUrls.length];
                        int i = 0;
                        while (i < uriArr.length) {
                            uriArr[i] = Uri.parse(this.sourceUrls[i]);
                            i++;
                        }
                        ExoPlayerAdapter exoPlayerAdapter = this.player2;
                        // Plain URLs come with an empty buffer and preloaded set to false, so the
                        // adapter has no bytes to reuse.
                        exoPlayerAdapter.setSources(uriArr, userAgent2, ByteBuffer.allocate(0), false);
                    }
                    // Attaches this view as listener and sends the surface without waiting. It
                    // then copies the session's current state. Since onCode ignores a value equal
                    // to playerState, a session already at state 3 must be initialized here or it
                    // never would be.
                    this.player2.listener = this;
                    setSurfaceInternal(this.surface, false);
                    MediaSession session = this.player2.session;
                    if (session != null && (this.playerState = session.playbackState) == 3) {
                        initializePlayer();
                    }
                }
            }
        }
    }

    /**
     * Sends the surface to the video renderer as request code 1. The flag chooses sendRequest over
     * sendRequestAsync: surface-available, destroy and release pass true, prepareSource passes
     * false. With a player but no session the call does nothing; only a missing player is logged.
     */
    public final void setSurfaceInternal(Surface surface, boolean z) {
        if (this.player2 != null) {
            MediaSession childSession = this.player2.session;
            if (childSession != null) {
                RequestCodeTag requestCodeTag = new RequestCodeTag(this.player2.videoRenderer, 1, surface);
                if (z) {
                    this.player2.session.sendRequest(requestCodeTag);
                } else {
                    this.player2.session.sendRequestAsync(requestCodeTag);
                }
            }
            return;
        }
        Preconditions.logMessage("Trying to set surface before player is initialized.");
    }

    /**
     * Same pattern as setSurfaceInternal, but it sends the volume as request code 2 to the audio
     * renderer.
     */
    public final void setVolumeInternal(float f, boolean z) {
        if (this.player2 != null) {
            MediaSession childSession = this.player2.session;
            if (childSession != null) {
                RequestCodeTag requestCodeTag = new RequestCodeTag(this.player2.audioRenderer, 2, Float.valueOf(f));
                if (z) {
                    this.player2.session.sendRequest(requestCodeTag);
                } else {
                    this.player2.session.sendRequestAsync(requestCodeTag);
                }
            }
            return;
        }
        Preconditions.logMessage("Trying to set volume before player is initialized.");
    }

    /**
     * For example, 1920×1080 gives 1.777… A height of 0 or less would give an infinite or NaN
     * quotient, so the ratio falls back to 1.0. Layout is requested only when the value changes.
     */
    public final void updateAspectRatio(int i, int i2) {
        float f = ((float) i) / ((float) i2);
        if (i2 <= 0) {
            f = 1.0f;
        }
        if (this.aspectRatio != f) {
            this.aspectRatio = f;
            requestLayout();
        }
    }

    /**
     * Produces "prefix/fully.qualified.ExceptionClass:message". A null message is appended by
     * StringBuilder as the text "null".
     */
    public static String buildErrorMessage(String str, Exception exception) {
        String canonicalName = exception.getClass().getCanonicalName();
        String message = exception.getMessage();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str).append("/").append(canonicalName).append(":");
        stringBuilder.append(message);
        return stringBuilder.toString();
    }

    public final boolean isPlayerReady() {
        // False when there is no player, its session is gone, or an error was reported.
        return (this.player2 == null || this.player2.session == null || this.errored) ? false : true;
    }

    public final boolean isReady() {
        // Also requires that the session has reported a state other than 1. Position, duration,
        // seek, play and pause all depend on this.
        return isPlayerReady() && this.playerState != 1;
    }

    @Override
    public final int getBufferingState() {
        // Returns the adapter's retryCount, or -1 when there is no player.
        return this.player2 != null ? this.player2.retryCount : -1;
    }

    @Override
    public final long getBufferedPosition() {
        // Returns -1 with no player and 0 when the adapter's cache is enabled. Otherwise it
        // returns the adapter's bytesLoaded count.
        if (this.player2 == null) {
            return -1;
        }
        if (this.player2.isCacheEnabled()) {
            return 0;
        }
        return this.player2.bytesLoaded;
    }

    @Override
    public final long getBufferedDuration() {
        return this.player2 != null ? this.player2.getCacheBytesLoaded() : -1;
    }

    @Override
    public final long getDurationMs() {
        return this.player2 != null ? this.player2.getContentLength() : -1;
    }

    @Override
    public final int getCurrentPosition() {
        // Returns 0 until ready. The session's long position is narrowed to int.
        return isReady() ? (int) this.player2.session.positionMs() : 0;
    }

    @Override
    public final int getDuration() {
        return isReady() ? (int) this.player2.session.getDuration() : 0;
    }

    @Override
    public final int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public final int getVideoHeight() {
        return this.videoHeight;
    }

    @Override
    public final void loadUrl(String str) {
        if (str != null) {
            this.sourceUrl = str;
            this.sourceUrls = new String[]{str};
            prepareSource();
        }
    }

    /**
     * A non-null array becomes the whole source list for the non-cache path, copied so that later
     * changes by the caller have no effect. sourceUrl is still str, and only str is checked for
     * "cache:".
     */
    @Override
    public final void loadUrlWithHeaders(String str, String[] strArr) {
        if (str != null) {
            if (strArr == null) {
                this.sourceUrl = str;
                this.sourceUrls = new String[]{str};
                prepareSource();
                return;
            }
            this.sourceUrl = str;
            this.sourceUrls = Arrays.copyOf(strArr, strArr.length);
            prepareSource();
        }
    }

    /**
     * Only acts when ready. It stops the session and the inherited wrapper, clears frameReady so
     * the controller stops counting frames, and posts the pause notification to the UI handler.
     */
    @Override
    public final void pause() {
        if (isReady()) {
            if (this.videoOptions.reuseSurface) {
                muteAudio();
            }
            this.player2.session.setPlaying(false);
            this.playerController.frameReady = false;
            // player here is the inherited PlayerWrapper, distinct from player2.
            this.player.stop();
            ConfigManager.handler.post(new NotifyRunnable(this));
        }
    }

    @Override
    public final void play() {
        // If the player is not ready, only playPending is recorded, and initializePlayer calls
        // play() again later. When reuseSurface is on, the adapter is unpaused before the session
        // resumes, undoing what muteAudio did in pause.
        if (isReady()) {
            if (this.videoOptions.reuseSurface && this.player2 != null) {
                this.player2.setPaused(false);
            }
            this.player2.session.setPlaying(true);
            this.playerController.markFrameReady();
            PlayerWrapper videoPlayer = this.player;
            videoPlayer.playRequested = true;
            videoPlayer.start();
            // Flags the first frame for touchState, so the next frame update is handled as the
            // first one.
            this.touchState.firstFrame = true;
            ConfigManager.handler.post(new PlaybackStartTask(this));
            return;
        }
        this.playPending = true;
    }

    /**
     * Calls setPaused(true) on the adapter. It does not touch the volume.
     */
    public final void muteAudio() {
        if (this.player2 != null) {
            this.player2.setPaused(true);
        }
    }

    /**
     * Sends 0 when the wrapper is muted or volumeEnabled is false, and the wrapper's volume
     * otherwise. For example, a volume of 0.5 with muted false and volumeEnabled true sends 0.5.
     */
    @Override
    public final void updateVolume() {
        float f = 0.0f;
        float f2 = this.player.muted ? 0.0f : this.player.volume;
        PlayerWrapper videoPlayer = this.player;
        if (videoPlayer.volumeEnabled) {
            f = f2;
        }
        setVolumeInternal(f, false);
    }

    /**
     * Seeks only on an empty timeline or one with at least one period; otherwise it throws
     * InvalidStateException. A seek counts it, stores the millisecond target, posts message 3 to
     * the worker with the timeline and converted position, then calls onClear on every session
     * listener.
     */
    @Override
    public final void seekTo(int i) {
        if (isReady()) {
            MediaSession childSession = this.player2.session;
            long j = (long) i;
            childSession.ensureReady();
            if (childSession.requestMeta.isEmpty() || childSession.requestMeta.getPeriodCount() > 0) {
                childSession.seekCount++;
                if (!childSession.requestMeta.isEmpty()) {
                    childSession.requestMeta.setRequestSource(0, childSession.startPosition);
                    long nanos = Constants.toNanos(j);
                    long position = childSession.requestMeta.getPeriod(0, childSession.seekTarget, false).durationUs;
                    int comparison = position < -9223372036854775807L ? -1 : (position == -9223372036854775807L ? 0 : 1);
                }
                childSession.position = j;
                childSession.worker.handler.obtainMessage(3, new TimestampedValue(childSession.requestMeta, Constants.toNanos(j))).sendToTarget();
                for (EventListener2 onClear : childSession.listeners) {
                    onClear.onClear();
                }
                return;
            }
            throw new InvalidStateException(childSession.requestMeta);
        }
    }

    /**
     * Forwards both values to the spherical processor's adjustViewAngles. It does nothing unless a
     * spherical processor is running.
     */
    @Override
    public final void setVolume(float f, float f2) {
        if (this.textureThread != null) {
            SphericalVideoProcessor sphericalVideoProcessor = this.textureThread;
            sphericalVideoProcessor.adjustViewAngles(f, f2);
        }
    }

    /**
     * Goes through every weakly held session of the adapter and skips those already collected.
     * Each session stores the value, and it is applied as the receive buffer size of every socket
     * still open. A SocketException on one socket is logged, and the loop continues with the rest.
     */
    @Override
    public final void setSocketBufferSize(int i) {
        if (this.player2 != null) {
            for (WeakReference<ChildSession> weakReference : this.player2.sessionRefs) {
                ChildSession dataSource = weakReference.get();
                if (dataSource != null) {
                    dataSource.maxRedirects = i;
                    for (Socket socket : dataSource.openSockets) {
                        if (!socket.isClosed()) {
                            try {
                                socket.setReceiveBufferSize(dataSource.maxRedirects);
                            } catch (SocketException e) {
                                Preconditions.logWarning("Failed to update receive buffer size.", e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the four timeout setters multiplies the int by 1000 under the config's monitor, so
     * 2500 becomes 2,500,000. This one sets longTimeout, and the others set idleTimeout,
     * shortTimeout and mediumTimeout.
     */
    @Override
    public final void setBufferDurationMs(int i) {
        if (this.player2 != null) {
            TimeoutConfig timeoutConfig = this.player2.loadState;
            synchronized (timeoutConfig) {
                timeoutConfig.longTimeout = ((long) i) * 1000;
            }
        }
    }

    @Override
    public final void setMinBufferMs(int i) {
        if (this.player2 != null) {
            TimeoutConfig timeoutConfig = this.player2.loadState;
            synchronized (timeoutConfig) {
                timeoutConfig.idleTimeout = ((long) i) * 1000;
            }
        }
    }

    @Override
    public final void setBufferForPlaybackMs(int i) {
        if (this.player2 != null) {
            TimeoutConfig timeoutConfig = this.player2.loadState;
            synchronized (timeoutConfig) {
                timeoutConfig.shortTimeout = ((long) i) * 1000;
            }
        }
    }

    @Override
    public final void setEventListener(NonNullMarker nonNullMarker) {
        this.eventListener = nonNullMarker;
    }

    /**
     * Marks the view errored, which makes isPlayerReady false. It pauses the adapter when
     * reuseSurface is on and posts the error text to the UI handler.
     */
    @Override
    public final void onWarning(String str, Exception exception) {
        String buildErrorMessage = buildErrorMessage(str, exception);
        String str2 = "ExoPlayerAdapter error: ";
        String valueOf = String.valueOf(buildErrorMessage);
        Preconditions.logMessage(valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2));
        this.errored = true;
        if (this.videoOptions.reuseSurface) {
            muteAudio();
        }
        ConfigManager.handler.post(new ExoPlayerErrorTask(this, buildErrorMessage));
    }

    /**
     * Uses the fixed prefix "onLoadException" and ignores str. Unlike onWarning, it leaves errored
     * unset, so playback stays possible.
     */
    @Override
    public final void onFailure(String str, Exception exception) {
        String buildErrorMessage = buildErrorMessage("onLoadException", exception);
        String str2 = "ExoPlayerAdapter exception: ";
        String valueOf = String.valueOf(buildErrorMessage);
        Preconditions.logMessage(valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2));
        ConfigManager.handler.post(new ExoPlayerExceptionTask(this, buildErrorMessage));
    }

    /**
     * Stores the reported video size, and onSurfaceTextureAvailable later prefers it over the view
     * size. It also updates the aspect ratio.
     */
    @Override
    public final void onSize(int i, int i2) {
        this.videoWidth = i;
        this.videoHeight = i2;
        updateAspectRatio(i, i2);
    }

    @Override
    public final void setBufferAfterRebufferMs(int i) {
        if (this.player2 != null) {
            TimeoutConfig timeoutConfig = this.player2.loadState;
            synchronized (timeoutConfig) {
                timeoutConfig.mediumTimeout = ((long) i) * 1000;
            }
        }
    }

    @Override
    public final void onPlaybackChanged(boolean z, long j) {
        // Runs the change on the serial pool, so these tasks execute one after another in order of
        // arrival.
        if (this.hostView != null) {
            ThreadPools.SERIAL.execute(new PlaybackChangedTask(this, z, j));
        }
    }

    /**
     * Reacts only to a change. State 3 runs initializePlayer. State 4 pauses the adapter when
     * reuseSurface is on, stops frame tracking and the wrapper, and posts PlaybackEndTask. Every
     * other state is only recorded.
     */
    @Override
    public final void onCode(int i) {
        if (this.playerState != i) {
            this.playerState = i;
            if (i != 3) {
                if (i == 4) {
                    if (this.videoOptions.reuseSurface) {
                        muteAudio();
                    }
                    this.playerController.frameReady = false;
                    this.player.stop();
                    ConfigManager.handler.post(new PlaybackEndTask(this));
                }
            } else {
                initializePlayer();
            }
        }
    }

    @Override
    public final String getUrl() {
        // Gives "ExoPlayer/3", with " spherical" added for a spherical view.
        String str = "ExoPlayer/3";
        String str2 = this.spherical ? " spherical" : "";
        return str2.length() != 0 ? str.concat(str2) : new String(str);
    }

    /**
     * When the player is ready, it posts message 5 to the session worker, detaches the surface and
     * waits for that to finish, unhooks and releases the adapter, and resets the state flags so a
     * new load can prepare. The last three steps run in every case, even with no player.
     */
    @Override
    public final void release() {
        if (isPlayerReady()) {
            this.player2.session.worker.handler.sendEmptyMessage(5);
            if (this.player2 != null) {
                setSurfaceInternal(null, true);
                if (this.player2 != null) {
                    ExoPlayerAdapter exoPlayerAdapter = this.player2;
                    exoPlayerAdapter.listener = null;
                    exoPlayerAdapter.release();
                    this.player2 = null;
                }
                this.playerState = 1;
                this.errored = false;
                this.prepared = false;
                this.playPending = false;
            }
        }
        this.playerController.frameReady = false;
        this.player.stop();
        this.playerController.sendMetrics();
    }

    /**
     * Posts ReleaseRunnable, applies the current volume, reports the source as ready, and then
     * starts playback if play() was called earlier.
     */
    public final void initializePlayer() {
        if (!this.prepared) {
            this.prepared = true;
            ConfigManager.handler.post(new ReleaseRunnable(this));
            updateVolume();
            this.playerController.reportSourceReady();
            if (this.playPending) {
                play();
            }
        }
    }

    public final String getUserAgent() {
        // Asks the shared data store for a user agent keyed by the host view's context and ad unit
        // id.
        return AdsComponents.instance.dataStore.getUserAgent(this.hostView.getContext(), this.hostView.getAdVersion().adUnitId);
    }

    /**
     * A spherical view puts a SphericalVideoProcessor between player and screen. The video then
     * renders into the processor's own SurfaceTexture once readyLatch opens. If no texture is
     * produced, the processor is dropped and the view's texture is used directly. An interrupted
     * wait is ignored and the texture is read anyway.
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        SurfaceTexture texture;
        if (this.spherical) {
            this.textureThread = new SphericalVideoProcessor(getContext());
            SphericalVideoProcessor sphericalVideoProcessor = this.textureThread;
            sphericalVideoProcessor.viewportWidth = i;
            sphericalVideoProcessor.viewportHeight = i2;
            sphericalVideoProcessor.outputTexture = surfaceTexture;
            sphericalVideoProcessor.start();
            SphericalVideoProcessor sphericalVideoProcessor2 = this.textureThread;
            if (sphericalVideoProcessor2.outputTexture == null) {
                texture = null;
            } else {
                try {
                    sphericalVideoProcessor2.readyLatch.await();
                } catch (InterruptedException e) {
                }
                texture = sphericalVideoProcessor2.surfaceTexture;
            }
            if (texture != null) {
                surfaceTexture = texture;
            } else {
                this.textureThread.release();
                this.textureThread = null;
            }
        }
        this.surface = new Surface(surfaceTexture);
        // Without a player this is the second half of the load-then-surface order. With a player,
        // the new surface is attached synchronously, and the adapter is unpaused unless
        // reuseSurface is on.
        if (this.player2 == null) {
            prepareSource();
        } else {
            setSurfaceInternal(this.surface, true);
            if (!this.videoOptions.reuseSurface && this.player2 != null) {
                this.player2.setPaused(false);
            }
        }
        // Uses the video size once known and the view size until then. For example, 0×0 video on a
        // 1080×607 view gives 1080/607.
        if (this.videoWidth == 0 || this.videoHeight == 0) {
            updateAspectRatio(i, i2);
        } else {
            updateAspectRatio(this.videoWidth, this.videoHeight);
        }
        ConfigManager.handler.post(new DeferredWebViewTask(this));
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        // Keeps the spherical renderer's viewport in step with the view before the UI task is
        // posted.
        if (this.textureThread != null) {
            this.textureThread.setViewSize(i, i2);
        }
        ConfigManager.handler.post(new SizeChangedTask(this, i, i2));
    }

    /**
     * Pauses first so playback stops before the surface goes away. The player gets a null surface
     * synchronously so it no longer draws into the released one. Returning true tells TextureView
     * to release the SurfaceTexture itself.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        pause();
        if (this.textureThread != null) {
            this.textureThread.release();
            this.textureThread = null;
        }
        if (this.player2 != null) {
            muteAudio();
            if (this.surface != null) {
                this.surface.release();
            }
            this.surface = null;
            setSurfaceInternal(null, true);
        }
        ConfigManager.handler.post(new SurfaceDestroyedTask(this));
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Called once per rendered frame. It feeds the metrics controller and passes the texture
        // and current event listener to touchState.
        this.playerController.onFrameRendered(this);
        this.touchState.onFrameAvailable(surfaceTexture, this.eventListener);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        String str = "AdExoPlayerView3 window visibility changed to ";
        StringBuilder stringBuilder = new StringBuilder(57);
        stringBuilder.append(str).append(i);
        Checks.logInfo(stringBuilder.toString());
        // Posts the visibility change to the UI handler before letting TextureView handle it.
        ConfigManager.handler.post(new VisibilityChangedTask(this, i));
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Letterboxes inside the measured box only when a ratio is known and no spherical
        // processor is running. For example, 1000×1000 with a ratio of 1.777 is taller than the
        // video, so height becomes 562. A wider box narrows the width instead.
        if (this.aspectRatio != 0.0f && this.textureThread == null) {
            float f = (float) measuredWidth;
            float f2 = f / ((float) measuredHeight);
            if (this.aspectRatio > f2) {
                measuredHeight = (int) (f / this.aspectRatio);
            }
            if (this.aspectRatio < f2) {
                measuredWidth = (int) (((float) measuredHeight) * this.aspectRatio);
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
        // The spherical processor always gets the final measured size, because its viewport must
        // match the view.
        if (this.textureThread != null) {
            this.textureThread.setViewSize(measuredWidth, measuredHeight);
        }
    }
}
