/*
 * Drives ShorcuteActivity, opened by intent on a folder of the emulated storage, against a
 * ContentProvider at the media authority that lists every .jpg found by walking that storage.
 * makeTree writes four images, each holding its own path as bytes, and resets the static pasteMode
 * that the activity keeps across instances. open waits until the folder's images arrive, select
 * lays out the grid and long-clicks a row to start selection, and shownDialog returns the dialog
 * of the last attached fragment. Delete, rename, copy and cut with paste, and share are then
 * driven by clicks and checked on disk or in the sent intent.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The gallery's folder shortcut on Pictures/{a.jpg, b.jpg, Sub/c.jpg} and Camera/{d.jpg}, with a
 * MediaStore stand-in that answers every image on the storage whatever the folder asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ShorcuteActivityTest {

    /**
     * Static so the provider, which Robolectric instantiates, can walk the same storage the test
     * writes to.
     */
    static File root;

    /** Answers every image on the emulated storage, as MediaStore would list them. */
    public static class Images extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores uri, selection and order and returns every image, Sub/c.jpg and Camera/d.jpg
         * included, so any narrowing to the opened folder is done by the activity.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            // try-with-resources closes the walk's stream; an IO failure is rethrown unchecked
            // because query cannot declare it.
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root.toPath())) {
                files.filter(f -> f.toString().endsWith(".jpg")).forEach(f -> c.addRow(new Object[]{f.toString()}));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void makeTree() throws IOException {
        root = Environment.getExternalStorageDirectory();
        for (String path : new String[]{"Pictures/a.jpg", "Pictures/b.jpg", "Pictures/Sub/c.jpg", "Camera/d.jpg"}) {
            File f = new File(root, path);
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Writing the path as contents gives each image distinct, non-empty bytes.
                out.write(path.getBytes());
            }
        }
        // The provider walks the tree on every query, so files a test creates or moves later are
        // listed too.
        Robolectric.setupContentProvider(Images.class, "media");
        // pasteMode is static, so resetting it keeps a copy or cut from an earlier test from
        // carrying over.
        ShorcuteActivity.pasteMode = 0;
    }

    ShorcuteActivity open(String folder) {
        // ShorcutPath is the absolute folder to list and Foldername the title shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShorcuteActivity.class)
                .putExtra("ShorcutPath", new File(root, folder).getAbsolutePath())
                .putExtra("Foldername", folder);
        ShorcuteActivity activity = Robolectric.buildActivity(ShorcuteActivity.class, intent).setup().get();
        waitForLoad(activity);
        return activity;
    }

    static void waitForLoad(ShorcuteActivity activity) {
        // Polls until images is non-empty, up to 6000 rounds of 10 ms; an interrupt ends the wait
        // early, and an empty folder would wait the full minute.
        for (int i = 0; i < 6000 && activity.images.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        // One more idle runs anything posted alongside the final results.
        ShadowLooper.idleMainLooper();
    }

    static void select(ShorcuteActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_shorcute);
        // Raw ints serve as measure specs; the layout binds rows so a holder exists for the
        // position.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
    }

    static Dialog shownDialog(ShorcuteActivity activity) {
        ShadowLooper.idleMainLooper();
        // Keeps the last fragment in the manager's list as the dialog just shown; the cast fails
        // if that fragment is not a DialogFragment.
        Fragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            last = f;
        }
        return ((DialogFragment) last).getDialog();
    }

    @Test
    public void opensTheNamedFolderWithItsOwnImagesOnly() {
        ShorcuteActivity activity = open("Pictures");
        assertEquals("Pictures", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, activity.images.size());
        // Load order is not fixed, so a.jpg may be at either index.
        assertTrue(activity.images.get(0).endsWith("Pictures/a.jpg") || activity.images.get(1).endsWith("Pictures/a.jpg"));
        // Sub/c.jpg and Camera/d.jpg come back from the provider and must be filtered out.
        assertFalse(activity.images.toString().contains("c.jpg"));
        assertFalse(activity.images.toString().contains("d.jpg"));
    }

    @Test
    public void deleteRemovesOnlyAfterConfirmAndCancelKeeps() {
        ShorcuteActivity activity = open("Pictures");
        select(activity, 0);
        // Which image lands at position 0 varies, so the test follows the selected path.
        File chosen = new File(activity.getSelectedPaths().get(0));
        activity.findViewById(R.id.lv_delete).performClick();
        // Cancel keeps the file; the second delete relies on the selection still standing.
        shownDialog(activity).findViewById(R.id.tv_cancle).performClick();
        assertTrue(chosen.exists());

        activity.findViewById(R.id.lv_delete).performClick();
        shownDialog(activity).findViewById(R.id.tv_delete).performClick();
        assertFalse(chosen.exists());
    }

    @Test
    public void renameRefusesATakenNameAndKeepsTheExtension() {
        ShorcuteActivity activity = open("Pictures");
        select(activity, 0);
        File chosen = new File(activity.getSelectedPaths().get(0));
        // Picks the other image's base name so the rename collides.
        String other = chosen.getName().equals("a.jpg") ? "b" : "a";
        activity.findViewById(R.id.lv_rename).performClick();
        Dialog dialog = shownDialog(activity);
        ((EditText) dialog.findViewById(R.id.ed_foldername)).setText(other);
        dialog.findViewById(R.id.tv_ok).performClick();
        // A taken name leaves the file in place and the dialog open for another attempt.
        assertTrue(chosen.exists());

        ((EditText) dialog.findViewById(R.id.ed_foldername)).setText("renamed");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(chosen.exists());
        // The .jpg extension is added back to renamed.
        assertTrue(new File(root, "Pictures/renamed.jpg").exists());
    }

    @Test
    public void copyThenPasteInAnotherFolderCopiesAndCutMoves() throws Exception {
        ShorcuteActivity pictures = open("Pictures");
        select(pictures, 0);
        File chosen = new File(pictures.getSelectedPaths().get(0));
        pictures.findViewById(R.id.lv_copy).performClick();

        ShorcuteActivity camera = open("Camera");
        camera.findViewById(R.id.iv_copy_paste).performClick();
        File copied = new File(root, "Camera/" + chosen.getName());
        // The paste finishes asynchronously; the loop waits for pasteMode to return to 0, for
        // about a minute at most.
        for (int i = 0; i < 6000 && ShorcuteActivity.pasteMode != 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(copied.exists());
        // Copy leaves the source in Pictures.
        assertTrue(chosen.exists());

        // Cut moves the Camera image back into Pictures.
        File d = new File(root, "Camera/d.jpg");
        // Fills the static clipboard by hand; mode 2 is what this test treats as cut.
        ShorcuteActivity.pastePaths = new java.util.ArrayList<>(java.util.Collections.singletonList(d.getAbsolutePath()));
        ShorcuteActivity.pasteMode = 2;
        ShorcuteActivity back = open("Pictures");
        back.findViewById(R.id.iv_copy_paste).performClick();
        for (int i = 0; i < 6000 && ShorcuteActivity.pasteMode != 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(d.exists());
        assertTrue(new File(root, "Pictures/d.jpg").exists());
        // The folder is queried again and lists the moved image.
        String moved = new File(root, "Pictures/d.jpg").getAbsolutePath();
        for (int i = 0; i < 6000 && !back.images.contains(moved); i++) {
            Thread.sleep(10);
            // Advances the looper clock 10 ms per round so a delayed reload of the folder can run.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(back.images.contains(moved));
    }

    @Test
    public void shareSendsEverySelectedImage() {
        ShorcuteActivity activity = open("Pictures");
        select(activity, 0);
        // Select all extends the one selected image to both images in Pictures.
        activity.findViewById(R.id.iv_selection_all).performClick();
        android.view.MenuItem share = new org.robolectric.fakes.RoboMenuItem(R.id.share);
        // Calls the menu handler directly with a RoboMenuItem carrying the share id.
        activity.onMoreItem(share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        // Two uris, one per image in Pictures.
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
