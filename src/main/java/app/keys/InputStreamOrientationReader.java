/*
 * Reads an image's orientation from an already-open stream and then resets the stream, whether
 * parsing succeeds or throws.
 */
package app.keys;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class InputStreamOrientationReader implements OrientationParser {
    public final InputStream inputStream;
    public final ArrayPool byteArrayPool;

    public InputStreamOrientationReader(InputStream inputStream, ArrayPool arrayPool) {
        this.inputStream = inputStream;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(this.inputStream, this.byteArrayPool);
        } finally {
            // Reset returns the stream to the caller's earlier mark, so the caller must mark it
            // before this call for the next parser to read the same header bytes again.
            this.inputStream.reset();
        }
    }
}
