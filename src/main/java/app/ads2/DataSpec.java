package app.ads2;

import android.net.Uri;

/**
 * What a data source is to read: the uri, and the range from position, length bytes long
 * (-1 for up to the end).
 */
public final class DataSpec {
    public final Uri uri;
    public final byte[] postBody;
    /** Position of the range in the whole stream, which may differ from position in the uri's data. */
    public final long absoluteStreamPosition;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, byte[] postBody, long absoluteStreamPosition, long position, long length) {
        this.uri = uri;
        this.postBody = postBody;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
    }
}
