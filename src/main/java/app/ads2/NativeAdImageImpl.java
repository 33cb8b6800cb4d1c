package app.ads2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import nativead.NativeImage;

/**
 * A native ad image held in the app: the drawable, its URI, its scale and its two sizes in pixels
 * (height, options), in the order NativeAdImageStub takes them.
 */
public final class NativeAdImageImpl extends NativeImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int height;
    public final int options;

    public NativeAdImageImpl(Drawable drawable, Uri uri, double scale, int height, int options) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.height = height;
        this.options = options;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
