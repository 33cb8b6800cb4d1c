/*
 * Drives a CropImageView directly under native graphics, with no activity around it. Each test
 * loads a generated red/blue PNG through LoadBitmapTask on the view's own executor and idles the
 * main looper until the view reports a crop rectangle. It then checks rotation, ratio-locked frame
 * dragging, output size with a circle mask, and the error path for a file that is not an image.
 * Crop rectangles are read in image pixels, while drags are given in view pixels. The conversion
 * is x times 2, and y times 2 plus 100, from the fit scale and the top offset.
 */
package com.editor;

import static com.editor.EditorTestSupport.drag;
import static com.editor.EditorTestSupport.near;
import static com.editor.EditorTestSupport.redBluePng;
import static com.editor.EditorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.editor.crop.CropImageView;
import com.tech.filemanager.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.crop.task.LoadBitmapTask;
import editor.crop.CropFragment;

/** The crop view's rules: rotation, frame ratios, output size, circle, and a source that is no image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {
    /**
     * redBluePng always writes photo.png into this folder, so each test's picture replaces the
     * previous one.
     */
    private final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop");

    /** A 400x400 crop view showing a 200x100 picture, red left and blue right (fit: scale 2). */
    private CropImageView loaded(File source) throws Exception {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        // The 400x400 size sets the fit: a 200x100 picture scales by 2 to 400x200, centred
        // vertically, so its top lies at (400 - 200) / 2 = 100.
        view.layout(0, 0, 400, 400);
        // get() waits only for the task on the executor; waitFor then idles the main looper
        // between checks until the crop rectangle exists.
        view.executor.submit(new LoadBitmapTask(view, Uri.fromFile(source), null, true, null)).get();
        waitFor("the image", () -> view.getActualCropRect() != null);
        return view;
    }

    @Test
    public void rotationTurnsTheCropAndOutputSizeAndCircleShapeIt() throws Exception {
        CropImageView view = loaded(redBluePng(dir, 200, 100));
        view.rotateImage(CropImageView.RotateDirection.ROTATE_90D);
        // 500 ms of looper time lets the rotation animation run out; the animating check confirms
        // it before the output is decoded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(view.animating);
        // Turned right, the left (red) half is on top; the fit frame takes it whole.
        Bitmap turned = CropImageView.decodeSource(view);
        // Turning 90 degrees swaps the sides of the full-image frame: 200x100 becomes 100x200.
        assertEquals(100, turned.getWidth());
        assertEquals(200, turned.getHeight());
        assertTrue(near(turned.getPixel(50, 20), Color.RED));
        assertTrue(near(turned.getPixel(50, 180), Color.BLUE));

        view.setCropMode(CropImageView.CropMode.CIRCLE);
        // Output width and height are set straight on the fields, after the circle mode, so the
        // decoded result is scaled to 40x40.
        view.outputWidth = 40;
        view.outputHeight = 40;
        Bitmap round = CropImageView.decodeSource(view);
        assertEquals(40, round.getWidth());
        assertEquals(40, round.getHeight());
        // Pixel (0, 0) lies outside the inscribed circle and must come out fully transparent,
        // while the centre (20, 20) stays opaque.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(255, Color.alpha(round.getPixel(20, 20)));
    }

    @Test
    public void framesKeepTheirRatioAndStayOnTheImage() throws Exception {
        CropImageView view = loaded(redBluePng(dir, 200, 100));
        view.setCropMode(CropImageView.CropMode.RATIO_4_3);
        RectF frame = view.getActualCropRect();
        assertEquals(4 / 3f, frame.width() / frame.height(), 0.01);
        // The right-bottom corner (view = 2 x image, image top at 100) pushed in, then pulled far out.
        drag(view, frame.right * 2, 100 + frame.bottom * 2, frame.right * 2 - 100, 100 + frame.bottom * 2 - 100);
        RectF smaller = view.getActualCropRect();
        assertEquals(4 / 3f, smaller.width() / smaller.height(), 0.01);
        assertTrue(smaller.width() < frame.width() - 40);
        // 900, 900 lies beyond the 400x400 view. The frame stops at the image edge, bottom 100,
        // and stays inside the 200-pixel width.
        drag(view, smaller.right * 2, 100 + smaller.bottom * 2, 900, 900);
        frame = view.getActualCropRect();
        assertEquals(4 / 3f, frame.width() / frame.height(), 0.01);
        assertEquals(100, frame.bottom, 0.01);
        assertTrue(frame.right <= 200);

        // The crop screen's custom button always sets 7:5.
        CropFragment crop = new CropFragment();
        // The fragment is never attached; only its cropImageView field and click listener are
        // used, so the listener is fed a bare View carrying the custom button's id.
        crop.cropImageView = view;
        View button = new View(RuntimeEnvironment.getApplication());
        button.setId(R.id.buttonCustom);
        crop.clickListener.onClick(button);
        frame = view.getActualCropRect();
        assertEquals(7 / 5f, frame.width() / frame.height(), 0.01);
    }

    @Test
    public void aSourceThatIsNoImageGoesToTheLoadCallback() throws Exception {
        dir.mkdirs();
        // The name ends in .png but the bytes are text, so the file is rejected on its contents
        // rather than its extension.
        File text = new File(dir, "notes.png");
        Files.write(text.toPath(), "not a picture".getBytes("UTF-8"));
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        List<Throwable> errors = new ArrayList<>();
        // errors::add is the load callback; the failure is expected there rather than as an
        // exception out of get().
        view.executor.submit(new LoadBitmapTask(view, Uri.fromFile(text), null, true, errors::add)).get();
        // The decoding flag must be cleared even though the load failed.
        assertFalse(view.decoding.get());
        waitFor("the error", () -> !errors.isEmpty());
        assertEquals("Not an image: " + Uri.fromFile(text), errors.get(0).getMessage());
        // A failed load leaves the view without a drawable.
        assertEquals(null, view.getDrawable());
    }
}
