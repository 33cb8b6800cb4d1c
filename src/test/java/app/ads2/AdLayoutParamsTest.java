/*
 * Checks AdLayoutParams on a screen fixed at 360 by 640 dp with density 2. It covers three things:
 * a smart banner's size, the step function behind the auto height, and a full round trip through
 * CREATOR that includes a nested array of sizes. Because the density is 2, the pixel values
 * asserted are exactly double the dp ones.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.util.DisplayMetrics;

import app.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The xhdpi qualifier sets density 2, which is why minWidth and minHeight below are twice width
 * and height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class AdLayoutParamsTest {

    /** A smart banner takes the screen's width and the auto height for a 640 dp screen. */
    @Test
    public void smartBannerFillsWidthWithAutoHeight() {
        Context context = RuntimeEnvironment.getApplication();
        AdLayoutParams params = new AdLayoutParams(context, AdSize.SMART_BANNER);
        // width and height are in dp, while minWidth and minHeight are in pixels: 360 * 2 = 720
        // and 50 * 2 = 100.
        assertEquals(360, params.width);
        assertEquals(50, params.height);
        assertEquals(720, params.minWidth);
        assertEquals(100, params.minHeight);
        assertEquals("FULLxAUTO_as", params.sizeString);
        // getHeightInPixels must agree with minHeight, since both give the same banner height in
        // pixels.
        assertEquals(100, AdSize.SMART_BANNER.getHeightInPixels(context));
    }

    /** The auto height steps at 400 and 720 dp of screen height. */
    @Test
    public void autoHeightSteps() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2f;
        metrics.heightPixels = 800;
        // The screen height in dp is heightPixels / density. 800 / 2 = 400 gives 32 and 1440 / 2 =
        // 720 gives 50, so each boundary belongs to the lower step.
        assertEquals(32, AdLayoutParams.getAvailableWidth(metrics));
        metrics.heightPixels = 1440;
        assertEquals(50, AdLayoutParams.getAvailableWidth(metrics));
        metrics.heightPixels = 1442;
        // 1442 / 2 = 721 dp, just past the 720 boundary, moves to the top step of 90.
        assertEquals(90, AdLayoutParams.getAvailableWidth(metrics));
    }

    /** SettingsParcelCreator reads back every field written, nested sizes included. */
    @Test
    public void parcelRoundTrip() {
        AdLayoutParams inner = new AdLayoutParams(RuntimeEnvironment.getApplication(), AdSize.BANNER);
        // Only two of the eight trailing booleans are true, so a field swapped with a false
        // neighbour during writing or reading would fail the isFlexibleSize or isRewarded check.
        AdLayoutParams params = new AdLayoutParams("320x50_mb", 50, 100, false, 320, 640,
                new AdLayoutParams[] {inner}, false, false, false, false, true, false, false, true);
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdLayoutParams read = AdLayoutParams.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("320x50_mb", read.sizeString);
        assertEquals(100, read.minHeight);
        assertEquals(640, read.minWidth);
        assertTrue(read.isFlexibleSize);
        assertTrue(read.isRewarded);
        // The inner entry, built from AdSize.BANNER on this screen, carries its own sizeString and
        // a minWidth of 640, which is 320 dp at density 2.
        assertEquals(1, read.sizes.length);
        assertEquals("320x50_mb", read.sizes[0].sizeString);
        assertEquals(640, read.sizes[0].minWidth);
    }
}
