/*
 * Base for resources that hold a non-null Drawable. get hands out a drawable per call, and
 * initialize prepares bitmap pixels before the first draw.
 */
package app.drawables;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class WrappedResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public WrappedResource(T drawable) {
        // Rejects null with NullPointerException, so later methods dereference the drawable
        // without checks.
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override // resource.Resource
    public Object get() {
        // Hand out a fresh copy when the drawable can be rebuilt from its constant state.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // A drawable without constant state is returned as the same shared instance on every call.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override // resource.Initializable
    public void initialize() {
        T drawable = this.drawable;
        // prepareToDraw on the bitmap, or on the GIF's first frame, gets it ready ahead of
        // drawing; other drawable types get no preparation.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
