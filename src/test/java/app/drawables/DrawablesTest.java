/*
 * Tests the drawable pieces used with Glide. DrawableDecoder wraps a drawable as a Resource.
 * DrawableResource hands out a new drawable through the constant state, or the same object when
 * there is none. DrawableLoader resolves resource ids with or without a theme. A bare Application
 * is configured, so no app startup code runs.
 */
package app.drawables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import app.keys.Options;

import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrawablesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decoderWrapsADrawableAndHandsOutFreshCopies() throws Exception {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        DrawableDecoder decoder = new DrawableDecoder();
        assertTrue(decoder.handles(drawable, new Options()));
        Resource resource = decoder.decode(drawable, 10, 10, new Options());
        Object copy = resource.get();
        assertTrue(copy instanceof BitmapDrawable);
        // The copy is a new drawable object that shares the original bitmap, so handing out copies
        // does not duplicate pixel data.
        assertNotSame(drawable, copy);
        assertSame(drawable.getBitmap(), ((BitmapDrawable) copy).getBitmap());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        assertEquals(drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4, resource.getSize());
        // A null drawable decodes to a null resource rather than throwing.
        assertNull(decoder.decode(null, 10, 10, new Options()));
    }

    @Test
    public void drawableWithoutConstantStateIsSharedAndSizeIsAtLeastOne() {
        // This anonymous Drawable overrides nothing about constant state, so the base class gives
        // none and the resource must return the same instance.
        Drawable plain = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
        assertSame(plain, new DrawableResource(plain).get());
        // A ShapeDrawable has no bitmap and no intrinsic size, yet the reported size is 1, not 0.
        assertEquals(1, new DrawableResource(new ShapeDrawable()).getSize());
    }

    @Test(expected = NullPointerException.class)
    public void resourceRefusesNull() {
        new DrawableResource(null);
    }

    @Test
    public void loaderLoadsWithAndWithoutATheme() {
        int id = android.R.drawable.ic_delete;
        assertNotNull(DrawableLoader.loadDrawable(context, context, id, null));
        assertNotNull(DrawableLoader.loadDrawable(context, context, id, context.getTheme()));
        // useThemeApi is still true after both loads, so the themed path worked on this runtime.
        assertTrue(DrawableLoader.useThemeApi);
    }

    @Test(expected = Resources.NotFoundException.class)
    public void loaderFallsBackToResourcesAndThrowsForAnUnknownId() {
        // The test expects no drawable under this id, so the fallback through Resources ends in
        // NotFoundException.
        DrawableLoader.loadDrawable(context, context, 0x7f7fffff, null);
    }
}
