/*
 * Reads a file from the player's cache as a DataSource2; CachingDataSource uses it on a cache hit.
 * The calls go open, then reads, then close. open seeks to the DataSpec's position and records how
 * many bytes may still be read. Each read is capped at that count and lowers it, and returns -1
 * once the count reaches zero. close lets go of the file handle and the URI.
 */
package app.ads2;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads a stream that the player's cache holds as a file, from the position a DataSpec asks. */
public final class CacheReader implements DataSource2 {
    public final File file;
    public RandomAccessFile input;
    public Uri uri;
    public long bytesRemaining;

    public CacheReader(File file) {
        this.file = file;
    }

    /** The cached stream's whole length in bytes. */
    public final long length() {
        return this.file.length();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        this.input = new RandomAccessFile(this.file, "r");
        this.input.seek(dataSpec.position);
        // A length of -1 means reading to the end of the file: a 1000-byte file opened at position
        // 200 leaves 800 bytes to read.
        this.bytesRemaining = dataSpec.length != -1 ? dataSpec.length : this.input.length() - dataSpec.position;
        // A position past the end of the file gives a negative count, and open fails with
        // EOFException instead of returning it.
        if (this.bytesRemaining < 0) {
            throw new java.io.EOFException();
        }
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // A zero-length request returns 0, even when nothing is left, rather than signalling the
        // end of the stream.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        // Taking the minimum with an int length keeps the cast within int range, and the read
        // never goes past the bytes allowed.
        int read = this.input.read(buffer, offset, (int) Math.min(length, this.bytesRemaining));
        // The -1 that marks the end of the file is not subtracted from the count.
        if (read > 0) {
            this.bytesRemaining -= read;
        }
        return read;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws IOException {
        this.uri = null;
        if (this.input != null) {
            try {
                this.input.close();
            } finally {
                // The handle is cleared even if closing it throws, so a later close does not try
                // it again.
                this.input = null;
            }
        }
    }
}
