/*
 * Adapts an already-loaded Drawable to the Decoder contract by wrapping it in a DrawableResource,
 * with no decoding or resizing.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

import java.io.IOException;

import app.keys.Decoder;
import app.keys.Options;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements Decoder {
    @Override // app.keys.Decoder
    public boolean handles(Object source, Options options) throws IOException {
        // The cast rejects a non-Drawable source with ClassCastException; every Drawable, null
        // included, is reported as handled.
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Override // app.keys.Decoder
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }
}
