/*
 * Yields an image's orientation value from some source, using a supplied header parser.
 */
package app.keys;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface OrientationParser {
    int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
}
