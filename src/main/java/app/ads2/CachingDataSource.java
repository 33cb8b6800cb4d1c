package app.ads2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The player's caching source. A stream whose whole body is in the cache (a file per URI in the
 * app's cache folder, gcache) is read from there (a hit); any other is read from upstream, and a
 * read from its start to its end leaves the body in the cache for the next time (downloaded).
 */
public final class CachingDataSource implements DataSource2 {
    public final Context context;
    public final DataSource2 upstream;
    /** Of the host view that made the player (its user agent and ad index). */
    public final String userAgent;
    public final int adIndex;
    public final TransferListener listener;
    public final LoadListener loadListener;
    /** Whether the cache could be looked in; hit and the counts mean nothing otherwise. */
    public boolean valid;
    /** Set once a lookup has been made, so hit and downloaded can be reported. */
    public boolean reportable;
    public boolean hit;
    public boolean downloaded;
    /** Length of the cached body found, 0 on a miss. */
    public long cachedBytes;
    /** Reader of the cached body on a hit, else null. */
    public CacheReader reader;
    public final AtomicLong knownLength = new AtomicLong(-1L);
    public Future<Long> lengthFuture;
    public DataSource2 source;
    public File cacheFile;
    public File partFile;
    public OutputStream partOutput;
    public boolean endReached;

    public CachingDataSource(Context context, DataSource2 upstream, String userAgent, int adIndex, TransferListener listener, LoadListener loadListener) {
        this.context = context;
        this.upstream = upstream;
        this.userAgent = userAgent;
        this.adIndex = adIndex;
        this.listener = listener;
        this.loadListener = loadListener;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        File folder = new File(this.context.getCacheDir(), "gcache");
        this.valid = folder.isDirectory() || folder.mkdirs();
        this.cacheFile = new File(folder, keyOf(dataSpec.uri));
        this.endReached = false;
        long length;
        if (this.valid && this.cacheFile.isFile()) {
            this.hit = true;
            this.cachedBytes = this.cacheFile.length();
            this.reader = new CacheReader(this.cacheFile);
            this.source = this.reader;
            length = this.reader.open(dataSpec);
        } else {
            this.hit = false;
            this.cachedBytes = 0;
            this.reader = null;
            this.source = this.upstream;
            length = this.upstream.open(dataSpec);
            // Only a read of the whole body can be kept.
            if (this.valid && dataSpec.position == 0 && dataSpec.length == -1) {
                this.partFile = new File(folder, this.cacheFile.getName() + ".part");
                this.partOutput = new FileOutputStream(this.partFile);
            }
        }
        this.reportable = this.valid;
        if (this.listener != null) {
            this.listener.onTransferStart(this, dataSpec);
        }
        return length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.source.read(buffer, offset, length);
        if (read == -1) {
            this.endReached = true;
        } else if (this.partOutput != null && read > 0) {
            this.partOutput.write(buffer, offset, read);
        }
        return read;
    }

    @Override
    public final Uri getUri() {
        return this.source == null ? null : this.source.getUri();
    }

    /** Keeps the body read from upstream only when the read reached its end. */
    @Override
    public final void close() throws IOException {
        try {
            if (this.source != null) {
                this.source.close();
            }
        } finally {
            this.source = null;
            if (this.partOutput != null) {
                this.partOutput.close();
                this.partOutput = null;
                if (this.endReached && this.partFile.renameTo(this.cacheFile)) {
                    this.downloaded = true;
                } else {
                    this.partFile.delete();
                }
            }
        }
    }

    /** The cache file name of a URI: the hex SHA-1 of its text. */
    public static String keyOf(Uri uri) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(uri.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (byte b : digest) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
