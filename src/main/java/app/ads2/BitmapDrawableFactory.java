/*
 * Turns a Bitmap into a native ad image stub. It pairs a BitmapDrawable built on system resources
 * with the stored URI string, scale and pixel size.
 */
package app.ads2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapDrawableFactory implements Transformer {
    @Override
    public final Object apply(Object obj) {
        return new NativeAdImageStub(new BitmapDrawable(Resources.getSystem(), (Bitmap) obj), Uri.parse(this.uriString), this.scale, this.width, this.height);
    }

    public final String uriString;
    public final double scale;
    public final int width;
    public final int height;

    public BitmapDrawableFactory(String uriString, double scale, int width, int height) {
        this.uriString = uriString;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
