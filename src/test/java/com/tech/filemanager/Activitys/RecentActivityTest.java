/*
 * Tests the screen that lists one folder's images newest first, opened either with a folder path
 * and name or from the main screen's recent section. Before each test MediaImages holds three
 * empty files in DCIM/Camera under the app's files dir, plus one row whose path lies elsewhere.
 * open builds the screen with the path and name extras, waits, and lays out the list so row can
 * return item views. The tests check the order, what a tap starts, the title, deletion of selected
 * images, and how the main screen groups recent images.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.DeleteDialog;

/** A folder's images, newest first, as the recent entry and the albums open it. */
@RunWith(RobolectricTestRunner.class)
public class RecentActivityTest {
    /**
     * Folder that image writes into. The last test repoints it so the same helper fills DCIM and
     * Pictures in external storage.
     */
    private File camera;

    /**
     * Makes an empty file, creating parent folders, and returns its path; a second call for the
     * same name only returns the path.
     */
    private String image(String name) throws Exception {
        File file = new File(camera, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file.getAbsolutePath();
    }

    /**
     * Times are old 100, mid 200 and new 300. The 400 row is newest overall, but it lies outside
     * the folder and has no file, so only new, mid and old are listed.
     */
    @Before
    public void images() throws Exception {
        camera = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera");
        MediaImages.install();
        MediaImages.add(1, image("old.jpg"), 100);
        MediaImages.add(2, image("new.jpg"), 300);
        MediaImages.add(3, "/sdcard/Pictures/elsewhere.jpg", 400);
        MediaImages.add(4, image("mid.jpg"), 200);
    }

    private RecentActivity open(String name) throws InterruptedException {
        // The same extras the albums screen sends; a null name leaves the title to the screen's
        // default.
        Intent intent = new Intent().putExtra("ShorcutPath", camera.getAbsolutePath()).putExtra("Foldername", name);
        RecentActivity activity = Robolectric.buildActivity(RecentActivity.class, intent).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_shorcute);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * 50 looper passes 10 ms apart, about half a second, so the background load can post back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Needs the layout done in open; an unbound position gives null and then throws.
     */
    private static View row(RecentActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rv_shorcute)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheFoldersImagesNewestFirstAndOpensTheTappedOne() throws Exception {
        RecentActivity activity = open("Camera");

        assertEquals("Camera", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Three items, not four, since elsewhere.jpg lies outside the folder.
        assertEquals(3, activity.items.size());
        assertEquals(image("new.jpg"), activity.items.get(0).path);
        assertEquals(image("old.jpg"), activity.items.get(2).path);

        // Row 1 is mid.jpg, so the viewer gets its path and position 1.
        row(activity, 1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecentImageViewrActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(image("mid.jpg"), viewer.getStringExtra("currentImagePath"));
        assertEquals(1, viewer.getIntExtra("currentposition", -1));
    }

    @Test
    public void withoutAFolderNameTheTitleIsRecent() throws Exception {
        // With a null name the title falls back to Recent.
        assertEquals("Recent", ((TextView) open(null).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deletingTheSelectedImagesRemovesTheirFiles() throws Exception {
        RecentActivity activity = open("Camera");
        // The long press on row 0 selects new.jpg only.
        row(activity, 0).performLongClick();
        assertTrue(activity.selectionMode);

        activity.findViewById(R.id.lv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps delete in each attached DeleteDialog; if there is none, nothing is deleted and the
        // checks below fail.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeleteDialog) {
                ((DeleteDialog) fragment).getDialog().findViewById(R.id.tv_delete).performClick();
            }
        }

        // Only the selected file is removed; selection mode ends and the selection menu is hidden.
        assertFalse(new File(camera, "new.jpg").exists());
        assertTrue(new File(camera, "mid.jpg").exists());
        assertFalse(activity.selectionMode);
        assertEquals(View.GONE, activity.selectionMenu.getVisibility());
    }

    @Test
    public void theMainScreenGroupsRecentImagesByFolderNewestFirstAndATapListsThatFolder() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // initializeApp is called only when no app exists yet, since a second default FirebaseApp
        // cannot be initialized in the same process.
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(context);
        }
        // A helper config is set before MainActivity is built.
        com.tech.filemanager.MyApplication.sharedHelper = new config.UpdateConfig("", 0, "", 0);
        File storage = android.os.Environment.getExternalStorageDirectory();
        // The setup places DCIM d1 at 100, Pictures p1 at 300 and p2 at 50, Other o.jpg at 400
        // with no file, and DCIM d2 at 200. Pictures then has the newest image (300) among the
        // listed folders, and DCIM follows at 200.
        camera = new File(storage, "DCIM");
        MediaImages.install();
        MediaImages.add(1, image("d1.jpg"), 100);
        camera = new File(storage, "Pictures");
        MediaImages.add(2, image("p1.jpg"), 300);
        MediaImages.add(3, image("p2.jpg"), 50);
        MediaImages.add(4, new File(storage, "Other/o.jpg").getPath(), 400);
        // Points camera back at DCIM, so image("d2.jpg") in the checks below gives the DCIM path.
        camera = new File(storage, "DCIM");
        MediaImages.add(5, image("d2.jpg"), 200);

        com.tech.filemanager.MainActivity main = Robolectric.buildActivity(com.tech.filemanager.MainActivity.class).setup().get();
        // Advances the main looper's clock by a second for anything posted with a delay, then
        // settles for background work.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        // The newest image's folder first, each with its images newest first; Other is no default folder.
        assertEquals(2, main.folders.size());
        assertEquals("Pictures", main.folders.get(0).name);
        assertEquals("DCIM", main.folders.get(1).name);
        // DCIM's images are newest first: d2 (200) before d1 (100).
        assertEquals(image("d2.jpg"), main.folders.get(1).files.get(0).path);

        RecyclerView home = main.findViewById(R.id.rv_recent);
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 1920);
        // Row 1 of the home list is DCIM, and its own nested rv_recent holds the thumbnails.
        RecyclerView thumbnails = home.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_recent);
        // Tapping thumbnail 1 starts the folder list, and the test builds that screen from the
        // started intent.
        thumbnails.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent recent = shadowOf(main).getNextStartedActivity();
        RecentActivity activity = Robolectric.buildActivity(RecentActivity.class, recent).setup().get();
        settle();
        // Reached this way, the title reads Recent, and the list holds DCIM's two images newest
        // first.
        assertEquals("Recent", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(image("d2.jpg"), activity.items.get(0).path);
        assertEquals(image("d1.jpg"), activity.items.get(1).path);
        assertEquals(2, activity.items.size());
        // Clears the static helper so later tests don't see this config.
        com.tech.filemanager.MyApplication.sharedHelper = null;
    }
}
