/*
 * Reads an image's orientation value from a file descriptor. It rewinds the descriptor, wraps it
 * in a pooled buffered stream, parses, closes the stream and rewinds again, and it does so whether
 * parsing succeeds or throws.
 */
package app.keys;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public class FileDescriptorOrientationReader implements OrientationParser {
    public final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
        this.parcelFileDescriptorRewinder = parcelFileDescriptorRewinder;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableStream = null;
        int orientation;
        try {
            recyclableStream = new RecyclableBufferedInputStream(new FileInputStream(this.parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            // The same array pool that backs the stream's buffer is also lent to the parser for
            // its own scratch arrays.
            orientation = imageHeaderParser.getOrientation(recyclableStream, this.byteArrayPool);
        } catch (Throwable th) {
            if (recyclableStream != null) {
                try {
                    recyclableStream.close();
                } catch (IOException ignored) {
                }
            }
            // After a failure the stream is closed with errors ignored and the descriptor is
            // rewound, so the next reader still starts at the beginning before the original
            // exception propagates.
            this.parcelFileDescriptorRewinder.rewindAndGet();
            throw th;
        }
        try {
            recyclableStream.close();
        } catch (IOException ignored) {
        }
        this.parcelFileDescriptorRewinder.rewindAndGet();
        return orientation;
    }
}
