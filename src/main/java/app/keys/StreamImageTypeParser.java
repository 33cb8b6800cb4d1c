/*
 * Reads the image type from an open stream and resets the stream afterwards, even on failure. The
 * caller must therefore have marked the stream, so the header bytes can be read again by the next
 * parser.
 */
package app.keys;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;

public class StreamImageTypeParser implements TypeParser {
    public final InputStream inputStream;

    public StreamImageTypeParser(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public ImageType getImageType(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getType(this.inputStream);
        } finally {
            this.inputStream.reset();
        }
    }
}
