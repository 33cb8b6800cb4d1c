package app.ads2;

import android.net.Uri;
import android.os.SystemClock;

/**
 * Precaches a video by letting a player load it. The player view may take the player over (it
 * sets handedOff and wakes the waiting precache); until then the precache waits for the whole
 * video to be loaded, for a failure, or for its time to run out.
 */
public final class CompletedPrecache extends PrecacheTask implements PlaybackListener {
    /** How long a precache may take before it is given up. */
    public static final long TIMEOUT_MS = 60000;
    /** How often the loaded bytes are checked while waiting. */
    public static final long POLL_MS = 100;

    public final CacheSettings settings;
    public ExoPlayerAdapter player;
    public boolean handedOff;
    /** The player's failure, once it reported one. */
    public String error;

    public CompletedPrecache(AdView host, CacheSettings settings) {
        super(host);
        this.settings = settings;
    }

    /** Nothing is started ahead: the loading runs in canPrecache. */
    @Override
    public final void start() {
    }

    @Override
    public final boolean canPrecache(String src) {
        String hash = Utils.md5(src);
        AdView host = this.hostRef.get();
        if (host != null && hash != null) {
            host.dispatchMessage(hash, this);
        }
        String cachedSrc = "cache:" + hash;
        ExoPlayerAdapter loader = new ExoPlayerAdapter(this.context, this.settings, host);
        loader.listener = this;
        synchronized (this) {
            this.player = loader;
        }
        loader.setSources(new Uri[] {Uri.parse(src)}, this.cacheKey, null, false);
        long deadline = SystemClock.elapsedRealtime() + TIMEOUT_MS;
        while (true) {
            synchronized (this) {
                if (this.handedOff) {
                    // The player view plays from the player now.
                    return true;
                }
                if (this.error != null) {
                    postEvent(src, cachedSrc, "error", this.error);
                    release();
                    return false;
                }
            }
            long length = loader.getContentLength();
            long loaded = loader.isCacheEnabled() ? loader.getCacheBytesLoaded() : loader.bytesLoaded;
            if (length > 0 && loaded >= length) {
                Utils.mainHandler.post(new PrecacheCompleteNotifier(this, src, cachedSrc, (int) length));
                return true;
            }
            if (SystemClock.elapsedRealtime() > deadline) {
                postEvent(src, cachedSrc, "downloadTimeout", "Timeout reached. Limit: " + TIMEOUT_MS + " ms");
                release();
                return false;
            }
            synchronized (this) {
                try {
                    wait(POLL_MS);
                } catch (InterruptedException e) {
                    postEvent(src, cachedSrc, "interrupted", "Precache was interrupted.");
                    release();
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
    }

    /** Releases the player unless the player view took it over. */
    private synchronized void release() {
        if (this.player != null && !this.handedOff) {
            this.player.listener = null;
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public final void onCode(int status) {
    }

    @Override
    public final void onSize(int height, int width) {
    }

    @Override
    public final void onWarning(String errorCode, Exception cause) {
    }

    @Override
    public final synchronized void onFailure(String errorCode, Exception cause) {
        this.error = cause == null ? errorCode : errorCode + ": " + cause.getMessage();
        notify();
    }

    @Override
    public final void onPlaybackChanged(boolean ready, long duration) {
    }
}
