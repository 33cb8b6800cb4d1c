/*
 * Wraps a ByteBuffer so an image header parser can read the image type from it on demand. The
 * buffer goes straight to the parser, and nothing here rewinds or resets it afterwards.
 */
package app.keys;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferImageTypeParser implements TypeParser {
    public final ByteBuffer byteBuffer;

    public ByteBufferImageTypeParser(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    @Override
    public ImageType getImageType(ImageHeaderParser imageHeaderParser) throws IOException {
        return imageHeaderParser.getType(this.byteBuffer);
    }
}
