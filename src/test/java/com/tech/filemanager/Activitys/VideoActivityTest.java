/*
 * Tests the videos tile end to end: the folder list, sorting it, opening a folder's videos,
 * starting the player, and renaming, deleting and inspecting selected folders. Before each test
 * four empty video files are created on disk and registered through MediaRows, with the sort
 * preference set to 0. The screens load on background work, so tests poll with await(), which
 * idles the main looper until a field such as folders is set. row() lays out a list so that its
 * view holders exist. dialog() finds a shown DialogFragment by type after letting pending fragment
 * transactions run.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The videos tile's screens: the folders holding videos, then a folder's videos, then the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * The test environment's external storage, the root that all video paths are built from.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Creates an empty file at path under root and adds a media row for it. The row has a 65 000
     * ms duration, a size of 1000 * id, and time as both its added and modified dates. Returns the
     * file's absolute path.
     */
    private String video(long id, String path, long time) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        MediaRows.add(id, file.getAbsolutePath(), MediaStore.Video.Media.TITLE, file.getName(), MediaStore.Video.Media.DURATION, 65000L,
                MediaStore.Video.Media.SIZE, 1000 * id, MediaStore.Video.Media.DATE_ADDED, time, MediaStore.Video.Media.DATE_MODIFIED, time);
        return file.getAbsolutePath();
    }

    @Before
    public void videos() throws Exception {
        MediaRows.install();
        // Movies gets two videos, camera and DCIM one each, so three folders.
        video(1, "Movies/b.mp4", 300);
        video(2, "Movies/a.mp4", 200);
        video(3, "camera/c.mp4", 100);
        video(4, "DCIM/d.mp4", 50);
        // Sort preference 0; the tests below show it lists folders by name, ascending.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", 0).apply();
    }

    /**
     * Polls up to 6000 times, 10 ms apart, which is about 60 seconds. Each round idles the main
     * looper so results posted from background threads are delivered. It returns quietly on
     * timeout, so the assertions that follow are what fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A RecyclerView creates no rows until it is measured and laid out. This lays it out at 1080
     * by 1920, so rows at low positions get view holders. A position outside that space has none,
     * and reading its itemView then throws.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so the dialog fragment's pending transaction has been committed. Throws an
     * AssertionError when no fragment of that type is present.
     */
    private static Dialog dialog(FragmentActivity activity, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private VideoActivity openFolders() throws InterruptedException {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // folders stays null until the background load has finished.
        await(() -> activity.folders != null);
        return activity;
    }

    @Test
    public void foldersShowTheirCountsSortByNameAndOpenTheirVideosInThePlayer() throws Exception {
        VideoActivity activity = openFolders();
        assertEquals(3, activity.adapter.getItemCount());
        // camera comes before DCIM and Movies, so the name sort ignores case; a plain
        // case-sensitive order would put camera last.
        assertEquals("camera", text(row(activity, R.id.rv_folder, 0), R.id.tv_name));
        assertEquals("Movies", text(row(activity, R.id.rv_folder, 2), R.id.tv_name));
        // Movies holds a.mp4 and b.mp4.
        assertEquals("2 Videos", text(row(activity, R.id.rv_folder, 2), R.id.tv_count));

        // Sort by name, descending.
        activity.findViewById(R.id.iv_sortby).performClick();
        Dialog sort = dialog(activity, app.dialog.SortDialog.class);
        sort.findViewById(R.id.rl_bg_name).performClick();
        sort.findViewById(R.id.rl_bg_dese).performClick();
        sort.findViewById(R.id.btn_apply).performClick();
        // Waits for the list to be set again after the new sort is applied.
        await(() -> activity.folders != null);
        assertEquals("Movies", text(row(activity, R.id.rv_folder, 0), R.id.tv_name));
        // Descending and ignoring case: Movies, DCIM, camera.
        assertEquals("DCIM", text(row(activity, R.id.rv_folder, 1), R.id.tv_name));

        row(activity, R.id.rv_folder, 0).performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), folder.getComponent().getClassName());
        // The folder's absolute path travels in the ShorcutPath extra.
        assertEquals(new File(root, "Movies").getAbsolutePath(), folder.getStringExtra("ShorcutPath"));

        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, folder).setup().get();
        // The folder's videos also load in the background.
        await(() -> list.videoItems != null && !list.videoItems.isEmpty());
        assertEquals("Movies", list.titleText.getText().toString());
        assertEquals(2, list.adapter.getItemCount());
        // By title, descending; 65 s shows as 1:5.
        assertEquals("b.mp4", text(row(list, R.id.rv_shorcute, 0), R.id.tv_videoname));
        // Seconds are not zero-padded: 65 000 ms is 1 minute and 5 seconds, shown as 1:5.
        assertEquals("1:5", text(row(list, R.id.rv_shorcute, 0), R.id.tv_duration));

        row(list, R.id.rv_shorcute, 1).performClick();
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(ZoomablePlayerScreenActivity2.class.getName(), player.getComponent().getClassName());
        assertEquals(new File(root, "Movies/a.mp4").getAbsolutePath(), player.getStringExtra("path"));
        // The player gets the clicked file and every video of the folder in the order shown: b.mp4
        // first, then a.mp4.
        assertEquals(Arrays.asList(new File(root, "Movies/b.mp4").getAbsolutePath(), new File(root, "Movies/a.mp4").getAbsolutePath()),
                player.getStringArrayListExtra("list"));
    }

    @Test
    public void theListScrollsWhileItReloadsOnReturningToTheScreen() throws Exception {
        // A fifth video in its own folder, making four folders.
        video(5, "Music/e.mp4", 40);
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
        VideoActivity activity = controller.get();
        await(() -> activity.folders != null);
        // Laid out short, so that a scroll brings in rows not shown yet.
        RecyclerView list = activity.findViewById(R.id.rv_folder);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
        // Pausing and resuming makes the screen load its folders again.
        controller.pause().resume();
        // The scroll comes while that load may still be pending; rows scrolled in must bind
        // without error.
        list.scrollBy(0, 5000);
        await(() -> activity.folders != null);
        // camera, DCIM, Movies and Music.
        assertEquals(4, activity.adapter.getItemCount());
    }

    @Test
    public void aSelectedFolderIsRenamedOrDeletedWithItsVideos() throws Exception {
        VideoActivity activity = openFolders();
        // Rename: the folder's videos move to a sibling folder of the typed name.
        row(activity, R.id.rv_folder, 0).performLongClick();
        activity.findViewById(R.id.lv_rename).performClick();
        Dialog rename = dialog(activity, app.dialog.CreateFolderDialog.class);
        assertEquals("camera", ((TextView) rename.findViewById(R.id.ed_foldername)).getText().toString());
        ((TextView) rename.findViewById(R.id.ed_foldername)).setText("Trip");
        rename.findViewById(R.id.tv_ok).performClick();
        // The rename runs in the background; this waits until c.mp4 sits only under Trip, a folder
        // next to camera under root.
        await(() -> new File(root, "Trip/c.mp4").exists() && !new File(root, "camera/c.mp4").exists());
        assertTrue(new File(root, "Trip/c.mp4").exists());
        assertFalse(new File(root, "camera/c.mp4").exists());
        // Selection mode ends once the rename is done.
        await(() -> !activity.selectionMode);

        // The assertions below show that row 2 is the Movies folder.
        row(activity, R.id.rv_folder, 2).performLongClick();
        assertTrue(activity.selectionMode);
        assertEquals(View.VISIBLE, activity.selectionMenu.getVisibility());

        activity.findViewById(R.id.lv_delete).performClick();
        dialog(activity, app.dialog.DeleteDialog.class).findViewById(R.id.tv_delete).performClick();
        // Checked straight after the confirm click, with no wait, so the deletion is over by the
        // time the click returns.
        assertFalse(new File(root, "Movies/a.mp4").exists());
        assertFalse(new File(root, "Movies/b.mp4").exists());
        // The renamed folder's video is untouched.
        assertTrue(new File(root, "Trip/c.mp4").exists());
        assertFalse(activity.selectionMode);
    }

    @Test
    public void infoOnSelectedFoldersCountsEachFolderItWalksAndEachFile() throws Exception {
        // An empty subfolder with no media row, so it appears only when a folder's contents are
        // walked on disk.
        new File(root, "Movies/Clips").mkdirs();
        VideoActivity activity = openFolders();
        // A long click starts selection mode; after it, a plain click adds a row to the selection
        // instead of opening the folder.
        row(activity, R.id.rv_folder, 1).performLongClick(); // DCIM: d.mp4
        row(activity, R.id.rv_folder, 2).performClick(); // Movies: a.mp4, b.mp4 and Clips
        activity.findViewById(R.id.lv_more).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The shadow records the popup and its listener, so the Info item is chosen by calling the
        // listener directly.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.info));
        Dialog info = dialog(activity, app.dialog.FolderInfoDialog.class);
        // Folders walked: DCIM, Movies and Clips, so 3. Files: d.mp4, a.mp4 and b.mp4, so 3.
        assertEquals("Folder is (3) ,file is (3)", ((TextView) info.findViewById(R.id.tv_date)).getText().toString());
    }
}
