/*
 * Drives the image viewers under Robolectric against MediaImages, which is filled before each test
 * with three files in Pictures under the app's files dir. Their names, sizes and modified times
 * each give a different order. Each test builds a viewer from an intent made by at and waits with
 * settle for the background load. It then checks the pager's current item, the slideshow timing,
 * the order per sort setting, and what swipe, share, set as, info, delete and edit do. Two helpers
 * read state: shown gives the path on the current page, and shownDialog finds an attached dialog
 * fragment by type.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.editor.ImageEditActivity;
import com.tech.filemanager.R;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;

/** The image viewer of a folder: its order by the sort setting, and the slideshow's seconds. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewrActivityTest {
    /**
     * Pictures under the application's files dir; every image the tests make is written here.
     */
    private File folder;

    /**
     * Writes the given number of zero bytes, so a by-size sort compares file lengths. Calling it
     * again with the same size to get an expected path leaves the length unchanged.
     */
    private String image(String name, int bytes) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new byte[bytes]);
        return file.getAbsolutePath();
    }

    /**
     * Row id, bytes and time: b is 1, 30, 300; a is 2, 10, 200; c is 3, 20, 100. That gives a, b,
     * c by name, b, c, a by size (largest first) and c, a, b by time (oldest first).
     */
    @Before
    public void images() throws Exception {
        folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Pictures");
        MediaImages.install();
        MediaImages.add(1, image("b.jpg", 30), 300);
        MediaImages.add(2, image("a.jpg", 10), 200);
        MediaImages.add(3, image("c.jpg", 20), 100);
    }

    /**
     * Runs the main looper 50 times, 10 ms apart, about half a second, so background loading can
     * post its results.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The position extra is always 0; the assertions expect the viewer to land on the image named
     * by the path.
     */
    private static Intent at(String path) {
        return new Intent().putExtra("currentImagePath", path).putExtra("currentposition", 0);
    }

    @Test
    public void opensAtTheImageAndTheSlideshowTakesTheChosenSeconds() throws Exception {
        ImageViewrActivity activity = Robolectric.buildActivity(ImageViewrActivity.class, at(image("b.jpg", 30))).setup().get();
        settle();
        // Sort setting unset (2): oldest first.
        assertEquals(image("c.jpg", 20), activity.images.get(0).path);
        // b is newest, so in the oldest-first order c, a, b it sits at index 2, even though the
        // intent said position 0.
        assertEquals(2, activity.viewPager.getCurrentItem());

        // Starting the slideshow and tapping the seconds icon shows the list of durations.
        activity.findViewById(R.id.lv_bottom_slidShow).performClick();
        activity.secondsIcon.performClick();
        assertEquals(View.VISIBLE, activity.durationList.getVisibility());
        RecyclerView durations = activity.durationList;
        // Exact 1080 by 200 layout so the duration rows get view holders.
        durations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        durations.layout(0, 0, 1080, 200);
        // Position 2 of the durations is the three-second entry.
        TextView threeSeconds = durations.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text1_chechk);
        assertEquals("3 Sec.", threeSeconds.getText().toString());
        threeSeconds.performClick();
        // Picking a duration stores it in seconds as slideDelay and hides the list.
        assertEquals(3f, activity.slideDelay, 0f);
        assertEquals(View.GONE, activity.durationList.getVisibility());

        // The first slide was already set for one second; after it, slides come every three.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Worked timing: by 1 s the pager shows item 0. It is still 0 at 3 s, and the next move
        // comes at 4 s, three seconds after the first.
        assertEquals(0, activity.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(0, activity.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Closing brings back the top bar and stops the slideshow: five more seconds leave the
        // pager on item 1.
        activity.closeIcon.performClick();
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void folderViewerSortsByNameOrSizeAsSet() throws Exception {
        // The sort setting is saved before each viewer is built. 0 orders by name, a, b, c, which
        // puts b at index 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", 0).apply();
        ImageViewrActivity1 byName = Robolectric.buildActivity(ImageViewrActivity1.class, at(image("b.jpg", 30))).setup().get();
        settle();
        assertEquals(image("a.jpg", 10), byName.images.get(0).path);
        assertEquals(1, byName.viewPager.getCurrentItem());

        // 4 orders by size, largest first: b (30), c (20), a (10).
        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", 4).apply();
        ImageViewrActivity1 bySize = Robolectric.buildActivity(ImageViewrActivity1.class, at(image("b.jpg", 30))).setup().get();
        settle();
        // Largest first.
        assertEquals(image("b.jpg", 30), bySize.images.get(0).path);
        assertEquals(image("a.jpg", 10), bySize.images.get(2).path);
    }

    /**
     * Opens at a, which is index 1 in the default oldest-first order c, a, b.
     */
    private ImageViewrActivity openAtA() throws Exception {
        ImageViewrActivity activity = Robolectric.buildActivity(ImageViewrActivity.class, at(image("a.jpg", 10))).setup().get();
        settle();
        return activity;
    }

    /**
     * Idles first so pending fragment transactions commit, then returns the first fragment of the
     * type. If there is none, it fails with an AssertionError naming the type.
     */
    private static <T> T shownDialog(ImageViewrActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Path of the image on the pager's current page.
     */
    private static String shown(ImageViewrActivity activity) {
        return activity.images.get(activity.viewPager.getCurrentItem()).path;
    }

    @Test
    public void swipingMovesToTheNextImageAndShareAndSetAsSendItsMediaUri() throws Exception {
        ImageViewrActivity activity = openAtA();
        // The pager needs a laid-out width for fake dragging. Dragging 700 px to the left then
        // moves from a at index 1 to the next page, b.
        activity.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.viewPager.layout(0, 0, 1080, 1920);
        activity.viewPager.beginFakeDrag();
        activity.viewPager.fakeDragBy(-700);
        activity.viewPager.endFakeDrag();
        assertEquals(image("b.jpg", 30), shown(activity));

        activity.findViewById(R.id.lv_share).performClick();
        // Share and set as each start a chooser, and the intent they carry sits in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The image is sent as its MediaStore uri, built from b's row id 1, rather than as a file
        // path.
        assertEquals("content://media/external/images/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        activity.findViewById(R.id.lv_set_as_wallpapers).performClick();
        Intent setAs = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("content://media/external/images/media/1", setAs.getData().toString());

        activity.findViewById(R.id.lv_info).performClick();
        // Info opens FileInfoDialog for the image shown after the swipe.
        assertEquals(image("b.jpg", 30), shownDialog(activity, FileInfoDialog.class).filePath);
    }

    @Test
    public void deleteDropsTheShownImageAndShowsTheNextOne() throws Exception {
        ImageViewrActivity activity = openAtA();
        activity.findViewById(R.id.lv_delete).performClick();
        // The delete goes through DeleteDialog's confirm button, then settles for the reload.
        shownDialog(activity, DeleteDialog.class).getDialog().findViewById(R.id.tv_delete).performClick();
        settle();

        // The provider logs the uri it was asked to delete, built from a's row id 2.
        assertEquals("content://media/external/images/media/2", MediaImages.deleted.get(0).toString());
        // a was index 1 of c, a, b. Removing it leaves two images, and b moves into index 1, so b
        // is shown.
        assertEquals(2, activity.images.size());
        assertEquals(image("b.jpg", 30), shown(activity));
    }

    @Test
    public void editOpensTheEditorOnTheImageAndItsSavedImageIsShownAfter() throws Exception {
        ImageViewrActivity activity = openAtA();
        // The archive is created before tapping edit, and the editor intent is then expected at
        // once.
        new File(activity.getFilesDir(), "stiker.zip").createNewFile();
        activity.findViewById(R.id.lv_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(image("a.jpg", 10), edit.getStringExtra("EXTRA_IMAGE_PATH"));

        // The editor saved its image beside the original, and MediaStore knows it.
        String saved = image("a_1.jpg", 10);
        // The saved image gets id 4 and time 400, the newest of all, so a reload lists four
        // images.
        MediaImages.add(4, saved, 400);
        // Feeds the editor's result back as the activity would receive it; the viewer is expected
        // to show the saved path.
        shadowOf(activity).receiveResult(edit, android.app.Activity.RESULT_OK, new Intent().putExtra("EXTRA_IMAGE_PATH", saved));
        settle();
        assertEquals(4, activity.images.size());
        assertEquals(saved, shown(activity));
    }

    @Test
    public void aFailedStickerFetchEndsItsProgressAndEditFetchesAgainAndOpensTheEditor() throws Exception {
        // Runs the same steps on a.jpg for both viewer classes.
        for (Class<? extends Activity> type : Arrays.asList(ImageViewrActivity.class, ImageViewrActivity1.class)) {
            Activity viewer = Robolectric.buildActivity(type, at(image("a.jpg", 10))).setup().get();
            settle();
            // The failing fetch comes first, and edit must still reach the editor with a's path.
            StickerArchive.editFails(viewer);
            Intent edit = StickerArchive.edit(viewer).intent;
            assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals(image("a.jpg", 10), edit.getStringExtra("EXTRA_IMAGE_PATH"));
            // Deleting the archive, and asserting it existed, makes the next viewer class start
            // without it as the first one did.
            assertTrue(new File(viewer.getFilesDir(), "stiker.zip").delete());
        }
    }
}
