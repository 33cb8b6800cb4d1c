/*
 * Runs ImageEditActivity from the Intent that the image viewer's Edit action produces, on a
 * 200x100 red/blue PNG, and checks what the user sees and what is saved. The helpers chain: edit
 * builds and sets up the activity, open waits for EditorFragment's bitmap and filter list,
 * openCrop taps Crop and waits for CropFragment's frame, and save taps Save and reads the path
 * returned in the result. Work on the editor's threads is awaited with waitFor, which idles the
 * main looper until a condition holds. Cropping, recreation, a vanished crop source, text,
 * stickers, painting and a non-image file are each covered.
 */
package com.editor;

import static com.editor.EditorTestSupport.decode;
import static com.editor.EditorTestSupport.drag;
import static com.editor.EditorTestSupport.near;
import static com.editor.EditorTestSupport.redBluePng;
import static com.editor.EditorTestSupport.viewerEditIntent;
import static com.editor.EditorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.robolectric.RuntimeEnvironment;

import com.editor.crop.CropImageView;
import com.editor.views.AutofitTextView;
import com.editor.views.PhotoEditorView;
import com.tech.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import editor.crop.CropFragment;
import editor.crop.EditorFragment;

/** The editor as the image viewer starts it (its Edit button), on a PNG made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {
    /**
     * Cache folder the pictures are written to; the saved image is expected to land beside the
     * source, here too.
     */
    private final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");

    /** The editor, started with the Intent of the viewer's Edit button on the image. */
    private static ActivityController<ImageEditActivity> edit(File image, File... stickers) throws Exception {
        // The Intent comes from the viewer itself, so the editor starts with exactly the extras
        // the viewer sends; setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(ImageEditActivity.class, viewerEditIntent(image, stickers)).setup();
    }

    private static EditorFragment open(ImageEditActivity activity) throws InterruptedException {
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag("EditorFragment");
        // Both the decoded bitmap and at least one filter preview must be in, since the tests read
        // the list and the image right after this returns.
        waitFor("the image", () -> editor.mainBitmap != null && editor.listView.getAdapter().getItemCount() > 0);
        return editor;
    }

    /** Taps Crop; the crop screen once its image is in. */
    private static CropFragment openCrop(ImageEditActivity activity) throws InterruptedException {
        // The crop button lives in the editor fragment's view, so the editor must be open first.
        open(activity).getView().findViewById(R.id.edit_crop).performClick();
        waitFor("the crop screen", () -> activity.getSupportFragmentManager().findFragmentByTag("CropFragment") != null);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("CropFragment");
        // A non-null rectangle is not enough; the test also waits for it to have width before any
        // frame button or drag is used.
        waitFor("the crop image", () -> crop.cropImageView.getActualCropRect() != null && crop.cropImageView.getActualCropRect().width() > 0);
        return crop;
    }

    private static File save(ImageEditActivity activity, EditorFragment editor) throws InterruptedException {
        editor.getView().findViewById(R.id.edit_save).performClick();
        // Saving ends by finishing the activity, so isFinishing is the signal that the write is
        // done.
        waitFor("the save", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved file's path comes back in the result Intent under EXTRA_IMAGE_PATH.
        return new File(shadowOf(activity).getResultIntent().getStringExtra("EXTRA_IMAGE_PATH"));
    }

    @Test
    public void opensTheImageWithItsFilterPreviews() throws Exception {
        File png = redBluePng(dir, 200, 100);
        ImageEditActivity activity = edit(png).get();
        EditorFragment editor = open(activity);
        assertEquals(200, editor.mainBitmap.getWidth());
        assertEquals(100, editor.mainBitmap.getHeight());
        // The image view shows the very bitmap the fragment holds, not a copy.
        assertEquals(editor.mainBitmap, ((android.graphics.drawable.BitmapDrawable) editor.mainImage.getDrawable()).getBitmap());
        // The editor offers four filter previews for this image.
        assertEquals(4, editor.listView.getAdapter().getItemCount());
        // The picture lies fit-centre: 2:1 across the editor's width.
        PhotoEditorView photo = editor.photoEditorView;
        // A 2:1 picture fitted to the view fills its width and half that in height, so
        // displayBounds is width by width / 2.
        assertEquals(photo.getWidth(), photo.displayBounds.width());
        assertEquals(photo.getWidth() / 2, photo.displayBounds.height());
    }

    @Test
    public void cropsTheChosenAreaAndSavesIt() throws Exception {
        File png = redBluePng(dir, 200, 100);
        ImageEditActivity activity = edit(png).get();
        EditorFragment editor = open(activity);
        CropFragment crop = openCrop(activity);
        CropImageView cropView = crop.cropImageView;
        // Square frame, centred; then dragged to the left end: the red half.
        crop.getView().findViewById(R.id.button1_1).performClick();
        // The 1:1 button makes the largest square that fits, 100x100 on a 200x100 image, centred
        // at left 50.
        float cx = cropView.getWidth() / 2f;
        float cy = cropView.getHeight() / 2f;
        // A drag from the frame's centre moves the whole frame; 1000 view pixels left is far past
        // the edge, so it stops at left 0 with its width of 100 unchanged.
        drag(cropView, cx, cy, cx - 40, cy, cx - 1000, cy);
        assertEquals(0, cropView.getActualCropRect().left, 0.5);
        assertEquals(100, cropView.getActualCropRect().width(), 0.5);
        crop.getView().findViewById(R.id.buttonDone).performClick();
        // Done removes the crop fragment once the cropped bitmap is handed back, so its absence
        // marks the end.
        waitFor("the cropped image", () -> activity.getSupportFragmentManager().findFragmentByTag("CropFragment") == null);
        // The progress dialog was shown for the crop, and is gone.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        // The crop's progress dialog must have been dismissed, not left showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The editor holds the square at its own width.
        int width = editor.mainImage.getWidth();
        // The cropped square is scaled to the width of the editor's image view, which is also its
        // height.
        assertEquals(width, editor.mainBitmap.getWidth());
        assertEquals(width, editor.mainBitmap.getHeight());

        File saved = save(activity, editor);
        // The result is saved in the source's folder.
        assertEquals(png.getParentFile(), saved.getParentFile());
        Bitmap result = decode(saved);
        assertEquals(width, result.getWidth());
        assertEquals(width, result.getHeight());
        // Both corners of the saved square are red, so only the left half of the picture was kept.
        assertTrue(near(result.getPixel(2, 2), Color.RED));
        assertTrue(near(result.getPixel(width - 3, width - 3), Color.RED));
        // The saved file is passed to the media scanner and a toast confirms the save.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals("Save Sucessfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenCropAreaOutlivesARecreatedScreen() throws Exception {
        ActivityController<ImageEditActivity> controller = edit(redBluePng(dir, 200, 100));
        CropFragment crop = openCrop(controller.get());
        crop.getView().findViewById(R.id.button1_1).performClick();
        float cx = crop.cropImageView.getWidth() / 2f;
        float cy = crop.cropImageView.getHeight() / 2f;
        // Dragged 1000 view pixels right, the square stops at the right edge, left 100, covering
        // the blue half.
        drag(crop.cropImageView, cx, cy, cx + 1000, cy);
        // The rectangle is kept before recreation, to compare with what the new fragment restores.
        android.graphics.RectF chosen = crop.cropImageView.getActualCropRect();

        // recreate() destroys and rebuilds the activity; the crop fragment found by tag afterwards
        // is a new instance.
        controller.recreate();
        CropFragment again = (CropFragment) controller.get().getSupportFragmentManager().findFragmentByTag("CropFragment");
        waitFor("the crop image again", () -> again.cropImageView.getActualCropRect() != null && again.cropImageView.getActualCropRect().width() > 0);
        // The restored frame must equal the chosen one exactly, not only match in ratio.
        assertEquals(chosen, again.cropImageView.getActualCropRect());
        assertEquals(100, chosen.left, 0.5);
    }

    @Test
    public void aCropWhoseSourceWentAwayEndsItsProgressAndKeepsTheScreen() throws Exception {
        File png = redBluePng(dir, 200, 100);
        ImageEditActivity activity = edit(png).get();
        EditorFragment editor = open(activity);
        // The editor's current bitmap is kept to check that a failed crop leaves it in place.
        Bitmap shown = editor.mainBitmap;
        CropFragment crop = openCrop(activity);
        // Deleting the source before Done makes the crop's reading of it fail.
        assertTrue(png.delete());
        crop.getView().findViewById(R.id.buttonDone).performClick();
        // The wait needs a dialog that exists and is no longer showing, so a crop that never
        // started the progress would time out here.
        waitFor("the progress to end", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        // The crop screen stays open and the editor's bitmap is the same instance as before.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CropFragment"));
        assertEquals(shown, editor.mainBitmap);
    }

    @Test
    public void addsEditsAndRemovesAText() throws Exception {
        ImageEditActivity activity = edit(redBluePng(dir, 200, 100)).get();
        EditorFragment editor = open(activity);
        PhotoEditorView photo = editor.photoEditorView;
        editor.getView().findViewById(R.id.edit_text).performClick();
        // Tapping the text tool shows the input field.
        assertEquals(View.VISIBLE, photo.editText.getVisibility());
        photo.editText.setText("Hello");
        // IME_ACTION_DONE commits the typed words as a new AutofitTextView in the container and
        // hides the field.
        photo.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, photo.container.getChildCount());
        AutofitTextView text = (AutofitTextView) photo.container.getChildAt(0);
        assertEquals("Hello", text.getText().toString());
        assertEquals(View.INVISIBLE, photo.editText.getVisibility());
        // Laid out at its fitted size (50 sp here), the text shows whole.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After 100 ms of looper time the fitted size has been applied: 50, and the view is wide
        // enough for the whole measured word.
        assertEquals(50f, text.getTextSize(), 0.01);
        assertTrue(text.getWidth() >= text.getPaint().measureText("Hello"));

        // A tap opens it in the field; Done writes the new words into the same view.
        drag(text, 5, 5, 5, 5);
        // Down and up at the same point is a tap, which loads the text back into the field.
        assertEquals("Hello", photo.editText.getText().toString());
        photo.editText.setText("World");
        photo.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Committing again changes the existing view's text and adds no second child.
        assertEquals(1, photo.container.getChildCount());
        assertEquals("World", text.getText().toString());

        // Dropped off the picture, it is gone.
        drag(text, 5, 5, 5, 5 + photo.getHeight());
        // A drag of the full editor height moves the text off the picture, which removes it and
        // clears the selection.
        assertEquals(0, photo.container.getChildCount());
        assertNull(photo.selectedView);
    }

    @Test
    public void listsTheFetchedStickersAndPlacesSelectsRemovesAndSavesOne() throws Exception {
        // A 40x40 all-green sticker, passed to the viewer's Edit step, is packed into the sticker
        // archive the editor receives.
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File sticker = new File(dir, "star.png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditActivity activity = edit(redBluePng(dir, 200, 100), sticker).get();
        EditorFragment editor = open(activity);
        PhotoEditorView photo = editor.photoEditorView;
        editor.getView().findViewById(R.id.edit_sticker).performClick();
        shadowOf(activity.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = photo.findViewById(R.id.editor_sticker_list);
        // Exactly one sticker is listed, the one from the archive.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(1, photo.container.getChildCount());
        // Placing a sticker hides the placeholder view.
        assertEquals(View.GONE, photo.placeholderView.getVisibility());
        shadowOf(activity.getMainLooper()).idle();

        View placed = photo.container.getChildAt(0);
        drag(placed, 5, 5, 5, 5);
        // A tap on the placed sticker makes it the selected view.
        assertEquals(placed, photo.selectedView);
        // Dragging it one editor width to the left takes it off the picture: it is removed and the
        // selection cleared.
        drag(placed, 5, 5, 5 - photo.getWidth(), 5);
        assertEquals(0, photo.container.getChildCount());
        assertNull(photo.selectedView);

        // Placed again, in the middle, it is in the saved image.
        list.getChildAt(0).performClick();
        // Placed again it sits in the middle, so the saved pixel (100, 50) at the image's centre
        // is green while (10, 50) keeps the red.
        shadowOf(activity.getMainLooper()).idle();
        Bitmap result = decode(save(activity, editor));
        assertTrue(near(result.getPixel(100, 50), Color.GREEN));
        assertTrue(near(result.getPixel(10, 50), Color.RED));
    }

    @Test
    public void paintsStrokesThatTheSavedImageKeeps() throws Exception {
        File png = redBluePng(dir, 200, 100);
        ImageEditActivity activity = edit(png).get();
        EditorFragment editor = open(activity);
        PhotoEditorView photo = editor.photoEditorView;
        editor.getView().findViewById(R.id.edit_paint).performClick();
        // The paint tool enables drawing on the paint view.
        assertTrue(photo.paintView.paintEnabled);
        // A stroke across the picture's middle row, in the blue half.
        android.graphics.Rect shown = photo.displayBounds;
        // The stroke runs along the displayed picture's middle row, from 0.6 to 0.9 of its shown
        // width, all within the blue half.
        float y = shown.exactCenterY();
        drag(photo.paintView, shown.left + shown.width() * 0.6f, y, shown.left + shown.width() * 0.75f, y, shown.left + shown.width() * 0.9f, y);
        assertNotNull(photo.paintView.paintBitmap);
        // The paint bitmap is read at view coordinates, so the stroke's red shows at the 0.75
        // point in the view.
        assertTrue(near(photo.paintView.paintBitmap.getPixel((int) (shown.left + shown.width() * 0.75f), (int) y), Color.RED));

        Bitmap result = decode(save(activity, editor));
        // The saved image keeps the picture's own 200-pixel width, not the view's.
        assertEquals(200, result.getWidth());
        // 0.75 of 200 is x = 150 and the middle row is y = 50, so the stroke is red there while
        // row 10 above it stays blue.
        assertTrue(near(result.getPixel(150, 50), Color.RED));
        assertTrue(near(result.getPixel(150, 10), Color.BLUE));
    }

    @Test
    public void aFileThatIsNoImageIsReportedAndClosesTheEditor() throws Exception {
        dir.mkdirs();
        // Text bytes under a .jpg name: the editor must find out from the contents that it is not
        // an image.
        File text = new File(dir, "notes.jpg");
        java.nio.file.Files.write(text.toPath(), "not a picture".getBytes("UTF-8"));
        ActivityController<ImageEditActivity> controller = edit(text);
        waitFor("the error", () -> controller.get().isFinishing());
        // The toast names the file path, and the editor finishes.
        assertEquals("Not an image: " + text.getPath(), ShadowToast.getTextOfLatestToast());
    }
}
