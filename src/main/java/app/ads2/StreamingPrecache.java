package app.ads2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Precaches a video by reading its URL into memory. The player view may take the buffer over
 * while it still fills (it flips it, under lock, and marks the precache complete); the reading
 * stops then, and preloaded tells whether the whole video was in it.
 */
public final class StreamingPrecache extends PrecacheTask {
    /** The most bytes a video may have to be kept in memory. */
    public static final int MAX_BYTES = 16 * 1024 * 1024;

    public final Object lock = new Object();
    public String url;
    public ByteBuffer buffer;
    public boolean flipped;
    public boolean complete;
    public boolean preloaded;

    public StreamingPrecache(AdView host) {
        super(host);
    }

    /** Nothing is started ahead: the reading runs in canPrecache. */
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
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) {
                postEvent(src, cachedSrc, "badUrl", "HTTP request failed. Code: " + code);
                return false;
            }
            int length = connection.getContentLength();
            if (length <= 0 || length > MAX_BYTES) {
                postEvent(src, cachedSrc, "sizeExceeded", "Stream size " + length + " is not in 1.." + MAX_BYTES);
                return false;
            }
            synchronized (this.lock) {
                this.url = src;
                this.buffer = ByteBuffer.allocate(length);
            }
            InputStream in = connection.getInputStream();
            byte[] chunk = new byte[16384];
            int total = 0;
            while (true) {
                int read = in.read(chunk);
                synchronized (this.lock) {
                    if (this.complete) {
                        // The player has the buffer now; what it holds so far is what it plays from.
                        return true;
                    }
                    if (read < 0) {
                        this.preloaded = true;
                        break;
                    }
                    if (read > this.buffer.remaining()) {
                        postEvent(src, cachedSrc, "sizeExceeded", "Stream is longer than its declared size.");
                        return false;
                    }
                    this.buffer.put(chunk, 0, read);
                }
                total += read;
            }
            Utils.mainHandler.post(new PrecacheCompleteNotifier(this, src, cachedSrc, total));
            return true;
        } catch (IOException | RuntimeException e) {
            postEvent(src, cachedSrc, "error", e.getClass().getName() + ": " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
