package app.ads2;

import android.net.Uri;

import java.io.IOException;

/** A data source over bytes already in memory: opening selects the DataSpec's range of them. */
public final class ByteArrayDataSource implements DataSource2 {
    public final byte[] data;
    public Uri uri;
    public int readPosition;
    public int bytesRemaining;

    public ByteArrayDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        this.readPosition = (int) dataSpec.position;
        long length = dataSpec.length == -1 ? this.data.length - dataSpec.position : dataSpec.length;
        if (length <= 0 || dataSpec.position + length > this.data.length) {
            throw new IOException("Unsatisfiable range: [" + dataSpec.position + ", " + dataSpec.length + "], length: " + this.data.length);
        }
        this.bytesRemaining = (int) length;
        return length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int count = Math.min(length, this.bytesRemaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, count);
        this.readPosition += count;
        this.bytesRemaining -= count;
        return count;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        this.uri = null;
    }
}
