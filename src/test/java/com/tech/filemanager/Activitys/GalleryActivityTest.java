/*
 * Drives the image albums screen under Robolectric against MediaImages, which is installed before
 * each test with four empty image files spread over three folders under the app's files dir. Each
 * test opens the screen through open, which stores the sort setting first and then waits for the
 * background load. Rows are read through row and text once the list has been laid out. The tests
 * tap, long-press and pick from dialogs, checking the album order, what opening an album starts,
 * and what delete, copy, share and info do to the selected album's files.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image albums screen: one album per folder with its cover and count, sorted, and opened. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Root of all test images, set before each test to the application's files dir, so each album
     * folder is a direct subfolder of it.
     */
    private File root;

    /**
     * Makes an empty file at the path under root, creating parent folders, and returns its
     * absolute path. For a file that already exists createNewFile just returns false, so tests
     * call this again to get expected paths without changing anything.
     */
    private String image(String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file.getAbsolutePath();
    }

    /**
     * Camera is the only folder with two images: new.jpg at modified time 300 and old.jpg at 200.
     * Pictures holds 100 and Download 50, so by newest image the albums run camera, Pictures,
     * Download.
     */
    @Before
    public void images() throws Exception {
        root = RuntimeEnvironment.getApplication().getFilesDir();
        MediaImages.install();
        MediaImages.add(1, image("Pictures/x.png"), 100);
        MediaImages.add(2, image("camera/new.jpg"), 300);
        MediaImages.add(3, image("camera/old.jpg"), 200);
        MediaImages.add(4, image("Download/d.jpg"), 50);
    }

    private GalleryActivity open(int sorting) throws InterruptedException {
        // The setting is saved before the activity is built, so the screen finds it while loading.
        // The tests use 0 for A to Z, 1 for Z to A and 2 for the loader's order.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", sorting).apply();
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Polls up to 6000 times at 10 ms, about a minute, until currentFolders is set. Idling the
        // main looper each time runs whatever the background load has posted back.
        for (int i = 0; i < 6000 && activity.currentFolders == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without an exact measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition in row would return null.
        RecyclerView list = activity.findViewById(R.id.rv_folder);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Needs the list laid out by open; a position with no bound row gives null, and the itemView
     * access then throws.
     */
    private View row(GalleryActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_folder);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void albumsShowNameAndCountSortedByNameAndOpenOnTap() throws Exception {
        GalleryActivity activity = open(0);

        // Three folders give three albums. With case ignored, camera sorts before Download and
        // Pictures, whereas plain String order would put both capitalized names first.
        assertEquals(3, activity.folderAdapter.getItemCount());
        // A to Z, ignoring case.
        assertEquals("camera", text(row(activity, 0), R.id.tv_name));
        assertEquals("2 Images", text(row(activity, 0), R.id.tv_count));
        // The album's cover is its newest image: new.jpg (300) beats old.jpg (200).
        assertEquals(image("camera/new.jpg"), activity.currentFolders.groups.get(0).title);
        assertEquals("Download", text(row(activity, 1), R.id.tv_name));

        // Tapping an album starts ShorcuteActivity with the folder's absolute path and its bare
        // name as extras.
        row(activity, 0).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShorcuteActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(new File(root, "camera").getAbsolutePath(), album.getStringExtra("ShorcutPath"));
        assertEquals("camera", album.getStringExtra("Foldername"));
    }

    @Test
    public void reverseSortAndUnknownSortKeepTheirOrders() throws Exception {
        // Z to A puts Pictures first. Each open call saves its setting and builds a fresh
        // activity.
        assertEquals("Pictures", text(row(open(1), 0), R.id.tv_name));
        // The default (2) keeps the loader's order: newest image first.
        assertEquals("camera", text(row(open(2), 0), R.id.tv_name));
    }

    @Test
    public void longPressSelectsAnAlbumAndDeleteRemovesItsImages() throws Exception {
        GalleryActivity activity = open(0);
        // A long press enters selection mode with only this album selected and shows the selection
        // menu.
        row(activity, 0).performLongClick();

        assertTrue(activity.selectionMode);
        assertEquals(View.VISIBLE, activity.selectionMenu.getVisibility());
        assertEquals(1, activity.folderAdapter.countSelected());

        activity.findViewById(R.id.lv_delete).performClick();
        // Idling lets the fragment transaction that shows DeleteDialog commit, so it is found
        // among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        app.dialog.DeleteDialog dialog = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.dialog.DeleteDialog) {
                dialog = (app.dialog.DeleteDialog) fragment;
            }
        }
        // If no DeleteDialog was attached, dialog stays null and this line throws.
        dialog.getDialog().findViewById(R.id.tv_delete).performClick();

        // Deleting the camera album removes both of its files from disk, Pictures keeps its file,
        // and selection mode ends.
        assertFalse(new File(root, "camera/new.jpg").exists());
        assertFalse(new File(root, "camera/old.jpg").exists());
        assertTrue(new File(root, "Pictures/x.png").exists());
        assertFalse(activity.selectionMode);
    }

    /**
     * Runs the main looper 30 times, 10 ms apart, so work finishing on other threads can post its
     * results before the next assertion.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Opens the sort dialog, taps the by option and the order option by view id, applies, then
     * settles. It takes the first fragment as the dialog, so no other fragment may be attached at
     * that moment.
     */
    private static void sortBy(GalleryActivity activity, int by, int order) throws InterruptedException {
        activity.findViewById(R.id.iv_sortby).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
        dialog.findViewById(by).performClick();
        dialog.findViewById(order).performClick();
        dialog.findViewById(R.id.btn_apply).performClick();
        settle();
    }

    @Test
    public void theSortDialogsOrdersReorderTheAlbumsAndAreSaved() throws Exception {
        GalleryActivity activity = open(0);

        sortBy(activity, R.id.rl_bg_name, R.id.rl_bg_dese);
        // Name with descending order is saved as 1: Pictures comes first and camera last.
        assertEquals(1, activity.getSharedPreferences("Sortby", 0).getInt("Sorting", -1));
        assertEquals("Pictures", text(row(activity, 0), R.id.tv_name));
        assertEquals("camera", text(row(activity, 2), R.id.tv_name));

        // By date (or size) the loader's order stays: the album of the newest image first.
        sortBy(activity, R.id.rl_bg_date, R.id.rl_bg_asce);
        // Date, even when ascending, is saved as 2, and the albums keep the loader's newest-first
        // order: camera (300), Pictures (100), Download (50).
        assertEquals(2, activity.getSharedPreferences("Sortby", 0).getInt("Sorting", -1));
        assertEquals("camera", text(row(activity, 0), R.id.tv_name));
        assertEquals("Download", text(row(activity, 2), R.id.tv_name));
    }

    @Test
    public void anOpenedAlbumShowsItsImagesNewestFirstAndATapOpensTheViewerAtIt() throws Exception {
        GalleryActivity gallery = open(0);
        row(gallery, 0).performClick();
        // Builds the album screen from the intent the gallery started, so it gets the same path
        // and name extras.
        ShorcuteActivity album = Robolectric.buildActivity(ShorcuteActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        settle();
        // Newest first within the album: new.jpg (300), then old.jpg (200).
        assertEquals(java.util.Arrays.asList(image("camera/new.jpg"), image("camera/old.jpg")), album.images);

        RecyclerView list = album.findViewById(R.id.rv_shorcute);
        // Raw ints serve as measure specs in UNSPECIFIED mode carrying those sizes.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Tapping the second image starts ImageViewrActivity, whose pager is expected to show that
        // image among the folder's two.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageViewrActivity viewer = Robolectric.buildActivity(ImageViewrActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(image("camera/old.jpg"), viewer.images.get(viewer.viewPager.getCurrentItem()).path);
        assertEquals(2, viewer.images.size());
    }

    /** Copies the selected album into target, picked in the folder dialog that copy opens. */
    private static void copyTo(GalleryActivity activity, File target) {
        // Copy opens the folder picker as a dialog fragment; idling commits it so the loop below
        // can find it.
        activity.findViewById(R.id.lv_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.dialog.FileManagerDialog picker = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.dialog.FileManagerDialog) {
                picker = (app.dialog.FileManagerDialog) fragment;
            }
        }
        // Sets the picker's path directly rather than browsing to it. Tapping tv_ok then pastes
        // there, and a null picker throws here.
        picker.currentPath = target.getAbsolutePath();
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void copyPutsTheAlbumsImagesInTheChosenFolderAndSaysSoOnlyWhenItDid() throws Exception {
        GalleryActivity activity = open(0);
        // The target folder is made first so the picker's path names an existing directory.
        File target = new File(android.os.Environment.getExternalStorageDirectory(), "Copies");
        target.mkdirs();
        // Camera is position 0 under the A to Z order set by open(0).
        row(activity, 0).performLongClick(); // camera
        copyTo(activity, target);
        assertTrue(new File(target, "new.jpg").exists());
        assertTrue(new File(target, "old.jpg").exists());
        // The success toast follows a copy that put both files in place.
        assertEquals("Paste Sucessfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // An image gone since it was listed can't be copied, and no success is shown.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        // toasts holds the count before the failing copy. The list is laid out again so row 1
        // still has a bound view holder after the first copy.
        RecyclerView list = activity.findViewById(R.id.rv_folder);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Download is row 1 in A to Z order. Its only file is deleted after selecting, so the
        // listed image is gone by the time the copy runs.
        row(activity, 1).performLongClick(); // Download
        assertTrue(new File(root, "Download/d.jpg").delete());
        copyTo(activity, target);
        assertFalse(new File(target, "d.jpg").exists());
        // An unchanged count shows the failed copy raised no toast at all.
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void theAlbumMenuSharesAndShowsInfoOfTheSelectedAlbum() throws Exception {
        GalleryActivity activity = open(0);
        // The long press selects camera, so the menu acts on its two images.
        row(activity, 0).performLongClick();
        activity.findViewById(R.id.lv_more).performClick();
        // ShadowPopupMenu returns the menu that lv_more showed, and its listener is called
        // directly with items from that menu.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();

        menu.onMenuItemClick(popup.getMenu().findItem(R.id.share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The share carries one stream per image in the album: two for camera.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        menu.onMenuItemClick(popup.getMenu().findItem(R.id.info));
        // Idles so the FileInfoDialog fragment is attached before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof app.dialog.FileInfoDialog);
    }
}
