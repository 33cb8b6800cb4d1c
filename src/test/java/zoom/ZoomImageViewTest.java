/*
 * Checks the zoomable image view as a viewer page sets it up: a 200×100 bitmap in a 400×400 view
 * inside a ViewPager, with a maximum zoom of 6 and a double-tap zoom of 3. page() measures and
 * lays out the view, so the fit has a size to work from. tap() sends a down and an up 20 ms apart
 * at the centre, and two taps 100 ms apart make a double tap.
 */
package zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page of the image viewers: the picture fitted, zoomed by double tap, and its pager. */
@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {
    private ViewPager pager;
    private ZoomImageView view;

    @Before
    public void page() {
        pager = new ViewPager(RuntimeEnvironment.getApplication());
        view = new ZoomImageView(RuntimeEnvironment.getApplication());
        // As the viewers set each page up.
        view.getController().builder.setMaxZoom(6.0F).setTapsEnabled(true).setFlingEnabled(true).setDoubleTapZoom(3.0F);
        view.getController().setViewPager(pager);
        pager.addView(view);
        view.setImageDrawable(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Layout gives the view its 400×400 bounds, and the fitted rect is worked out from them.
        view.layout(0, 0, 400, 400);
    }

    private void tap(long time) {
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 200, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 200, 200, 0);
        view.onTouchEvent(down);
        view.onTouchEvent(up);
    }

    @Test
    public void pictureIsFittedAndDoubleTapZoomsInThenBack() {
        RectF fitted = view.getDisplayRect();
        // Fitting to the width scales the bitmap by 2, to 400×200, centred from top 100 to bottom
        // 300.
        assertEquals(new RectF(0, 100, 400, 300), fitted);

        long now = SystemClock.uptimeMillis();
        tap(now);
        tap(now + 100);
        // getScale is relative to the fit, so 3 is the configured double-tap zoom.
        assertEquals(3f, view.getScale(), 0.01f);
        // While zoomed past the view's sides, a drag moves the picture, not the page.
        assertTrue(view.canMoveHorizontally());

        // A second double tap, well after the first, returns to the fitted scale and rect.
        tap(now + 1000);
        tap(now + 1100);
        assertEquals(1f, view.getScale(), 0.01f);
        assertEquals(fitted, view.getDisplayRect());
        assertFalse(view.canMoveHorizontally());
    }

    @Test
    public void zoomStaysBetweenFitAndTheLargestZoom() {
        // A factor of 10 is clamped to the maximum of 6.
        view.zoomBy(10f, 200, 200);
        assertEquals(6f, view.getScale(), 0.01f);
        // A factor of 0.01 is clamped at the fit, scale 1.
        view.zoomBy(0.01f, 200, 200);
        assertEquals(1f, view.getScale(), 0.01f);
        // Back at the fit, the picture is centred again, with its top at 100.
        assertEquals(100f, view.getDisplayRect().top, 0.01f);
    }

    @Test
    public void doubleTapDoesNothingWhenTheViewerTurnedTapsOff() {
        // Turning taps off after setup still takes effect for the next taps.
        view.getController().builder.setTapsEnabled(false);
        long now = SystemClock.uptimeMillis();
        tap(now);
        tap(now + 100);
        assertEquals(1f, view.getScale(), 0.01f);
    }
}
