/*
 * Wraps a Drawable as a cache resource that reports its runtime class and an estimated byte size.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends WrappedResource<Drawable> {
    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override // resource.Resource
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    /**
     * Width 100 by height 50 gives 20000; a missing intrinsic size such as 100 by -1 gives -400,
     * which is raised to 1.
     */
    @Override // resource.Resource
    public int getSize() {
        // Approximate size in bytes, assuming four bytes per pixel.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override // resource.Resource
    public void recycle() {
    }
}
