/*
 * Drives the recent-image viewer under Robolectric on a Camera folder of three empty images plus
 * one image in another folder, each registered with MediaImages under an id and an ordering
 * number. Before every test, open builds the viewer on c.jpg, and settle pumps the main looper so
 * the background listing lands. Two helpers serve the checks: shown reads the path at the pager's
 * current page, and shownDialog finds an attached dialog fragment by class. The tests check the
 * listing, share and wallpaper intents, the info and delete dialogs, the edit round trip and the
 * slideshow.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.editor.ImageEditActivity;
import com.tech.filemanager.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;

/** A recent image opened full screen: the images of its folder, newest first, and its actions. */
@RunWith(RobolectricTestRunner.class)
public class RecentImageViewrActivityTest {
    /**
     * Recreated by open before each test; the tests read its imageList, viewPager and topBar
     * fields directly.
     */
    private RecentImageViewrActivity activity;
    /**
     * The folder under the app's files directory that holds a.jpg, b.jpg, c.jpg and later c_1.jpg.
     */
    private File camera;

    /**
     * Creates an empty file in the camera folder, making parent folders first, and returns its
     * absolute path; calling it again for an existing name leaves the file as it is and yields the
     * same path, which is how c.jpg is named more than once.
     */
    private String image(String name) throws Exception {
        File file = new File(camera, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file.getAbsolutePath();
    }

    @Before
    public void open() throws Exception {
        camera = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera");
        MediaImages.install();
        // Numbers are a 100, b 300 and c 200, so newest first lists b, c, a; id 3 lies outside the
        // Camera folder and must not be listed even though its 400 is the highest.
        MediaImages.add(1, image("a.jpg"), 100);
        MediaImages.add(2, image("b.jpg"), 300);
        MediaImages.add(3, "/sdcard/Pictures/other.jpg", 400);
        MediaImages.add(4, image("c.jpg"), 200);
        // currentposition is 0 yet c.jpg is expected at index 1 of b, c, a, so the viewer must
        // find the image by its path.
        Intent intent = new Intent().putExtra("currentImagePath", image("c.jpg")).putExtra("currentposition", 0);
        ActivityController<RecentImageViewrActivity> controller = Robolectric.buildActivity(RecentImageViewrActivity.class, intent);
        activity = controller.setup().get();
        // setup only starts the listing; without settle, imageList could still be empty when a
        // test reads it.
        settle();
    }

    /**
     * Sleeps 10 ms and drains the main looper 50 times, about half a second in all, so results
     * posted from other threads get run; it has no completion check, so slower work would be
     * missed.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Idles the looper first so a dialog committed by the preceding click is attached, then
     * returns the first fragment of the class or fails the test.
     */
    private <T> T shownDialog(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private String shown() {
        // Indexes imageList with the pager's current item, so the two must stay in step for this
        // to name the visible image.
        return activity.imageList.get(activity.viewPager.getCurrentItem()).path;
    }

    @Test
    public void opensOnTheImageAmongItsFolderNewestFirstAndSwipes() {
        // Three images, because other.jpg is not in the Camera folder.
        assertEquals(3, activity.imageList.size());
        assertEquals(new File(camera, "b.jpg").getAbsolutePath(), activity.imageList.get(0).path);
        assertEquals(new File(camera, "c.jpg").getAbsolutePath(), shown());
        // Index 2 is a.jpg, the oldest at 100.
        activity.viewPager.setCurrentItem(2);
        assertEquals(new File(camera, "a.jpg").getAbsolutePath(), shown());
    }

    @Test
    public void shareAndSetAsWallpaperSendTheImagesMediaUri() {
        activity.findViewById(R.id.lv_share).performClick();
        // Both actions start a chooser, so the actual intent is read from EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // 4 is the id c.jpg was added with, so the shown image is sent by its media uri rather
        // than a file path.
        assertEquals("content://media/external/images/media/4", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        activity.findViewById(R.id.lv_set_as_wallpapers).performClick();
        Intent setAs = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("content://media/external/images/media/4", setAs.getData().toString());
    }

    @Test
    public void infoShowsTheImagesDetails() {
        activity.findViewById(R.id.lv_info).performClick();
        assertNotNull(shownDialog(FileInfoDialog.class));
    }

    @Test
    public void editFetchesTheStickersOpensTheEditorOnTheShownImageAndShowsTheSavedOne() throws Exception {
        // A failed fetch leaves the viewer usable: the next Edit fetches again.
        StickerArchive.editFails(activity);
        // The intent that started the editor; its path extra must be the image on screen.
        Intent edit = StickerArchive.edit(activity).intent;
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(image("c.jpg"), edit.getStringExtra("EXTRA_IMAGE_PATH"));

        // The editor saved its image beside the original, and MediaStore knows it: it is shown.
        MediaImages.add(5, image("c_1.jpg"), 500);
        // The returned intent carries the saved path; id 5 at 500 makes c_1.jpg the newest image
        // in the folder.
        shadowOf(activity).receiveResult(edit, android.app.Activity.RESULT_OK, new Intent().putExtra("EXTRA_IMAGE_PATH", image("c_1.jpg")));
        settle();
        // After the reload the viewer moves to the saved copy instead of staying on c.jpg.
        assertEquals(image("c_1.jpg"), shown());
    }

    @Test
    public void deleteRemovesTheShownImageAndShowsItsNeighbour() throws Exception {
        activity.findViewById(R.id.lv_delete).performClick();
        DeleteDialog dialog = shownDialog(DeleteDialog.class);
        // tv_delete is the confirming button inside the dialog's own view.
        dialog.getDialog().findViewById(R.id.tv_delete).performClick();
        settle();

        // The delete is recorded against c.jpg's media uri, id 4.
        assertEquals("content://media/external/images/media/4", MediaImages.deleted.get(0).toString());
        assertEquals(2, activity.imageList.size());
        // c.jpg sat at index 1; once removed, index 1 holds a.jpg, the next older image.
        assertEquals(new File(camera, "a.jpg").getAbsolutePath(), shown());
    }

    @Test
    public void slideshowGoesThroughTheFolderAndStopsOnBack() {
        activity.findViewById(R.id.lv_bottom_slidShow).performClick();
        // The top bar hides while the slideshow runs.
        assertEquals(View.GONE, activity.topBar.getVisibility());

        // Each second of looper time advances one page: from c at index 1 to a at 2, then wrapping
        // to b at 0.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(new File(camera, "a.jpg").getAbsolutePath(), shown());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(new File(camera, "b.jpg").getAbsolutePath(), shown());

        // The first back ends the slideshow without leaving; three more seconds of looper time
        // prove no page change is still scheduled.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(new File(camera, "b.jpg").getAbsolutePath(), shown());
        assertFalse(activity.isFinishing());
        // Outside the slideshow, back leaves the viewer.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
