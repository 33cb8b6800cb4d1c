/*
 * Yields an image's type from some source via a supplied header parser, with implementations
 * differing by source kind.
 */
package app.keys;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

public interface TypeParser {
    ImageType getImageType(ImageHeaderParser imageHeaderParser) throws IOException;
}
