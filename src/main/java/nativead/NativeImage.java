package nativead;

import android.graphics.drawable.Drawable;

/** An image asset of a native ad (its icon or one of its images). */
public abstract class NativeImage {
    /** The image itself; null when the ad sent none. */
    public abstract Drawable getDrawable();
}
