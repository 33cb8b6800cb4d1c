/*
 * Byte source contract: open from a DataSpec, read into buffer ranges, report a URI, and close.
 */
package app.ads2;

import android.net.Uri;

import java.io.IOException;

public interface DataSource2 {
    void close() throws IOException;

    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    int read(byte[] buffer, int offset, int length) throws IOException;
}
